package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.q0_2;

import java.util.Map;

/**
 * Stand-in for the ads SDK's Volley-style string request (zzaru): keeps the response listener;
 * h hands a delivered string to it. Subclasses deliver (b) and give
 * headers (zzl) and body (zzx).
 */
public abstract class zzaru {

	public final zzaqv listener;

	public zzaru(int method, String url, zzaqv listener, q0_2 errorListener) {
		this.listener = listener;
	}

	public abstract void b(Object response);

	public void h(String response) {
		listener.zza(response);
	}

	public abstract Map zzl();

	public abstract byte[] zzx();
}
