package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the ads SDK's settable future (zzcbw): zza completes it with a value.
 */
public class zzcbw extends CompletableFuture<Object> {

	public void zza(Object value) {
		complete(value);
	}
}
