package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's store-picture handler (zzbtp): b reports an error message back to the
 * ad, kept here in the order reported.
 */
public class zzbtp {

	public final List<String> errors = new ArrayList<>();

	public void b(String message) {
		errors.add(message);
	}
}
