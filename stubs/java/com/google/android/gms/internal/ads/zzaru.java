package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.q0_2;

import java.util.Map;

/**
 * Stand-in for the ads SDK's Volley-style string request (zzaru): keeps method, url and both
 * listeners; h hands a delivered string to the response listener. Subclasses deliver (b) and give
 * headers (zzl) and body (zzx).
 */
public abstract class zzaru {

	public final int method;
	public final String url;
	public final zzaqv listener;
	public final q0_2 errorListener;

	public zzaru(int method, String url, zzaqv listener, q0_2 errorListener) {
		this.method = method;
		this.url = url;
		this.listener = listener;
		this.errorListener = errorListener;
	}

	public abstract void b(Object response);

	public void h(String response) {
		listener.zza(response);
	}

	public abstract Map zzl();

	public abstract byte[] zzx();
}
