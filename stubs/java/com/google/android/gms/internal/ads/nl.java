package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's protobuf list-field schema (nl, ListFieldSchema): a gives the list in
 * an object's field at an offset made ready for writing, b makes it unmodifiable, c merges the
 * second object's list into the first's.
 */
public abstract class nl {

	public abstract List a(long offset, Object object);

	public abstract void b(long offset, Object object);

	public abstract void c(long offset, Object object, Object other);
}
