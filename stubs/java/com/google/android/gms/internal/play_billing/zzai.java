package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stand-in for the immutable list that Play Billing bundles (zzai); q copies a collection.
 */
public final class zzai extends AbstractList<Object> {

	private final Object[] items;

	private zzai(Object[] items) {
		this.items = items;
	}

	public static zzai q(Collection elements) {
		for (Object element : elements) {
			if (element == null) throw new NullPointerException("null element in list");
		}
		return new zzai(elements.toArray());
	}

	@Override
	public Object get(int index) {
		return items[index];
	}

	@Override
	public int size() {
		return items.length;
	}
}
