package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's request response listener (Volley's Response.Listener, zzaqv):
 * zza receives a delivered response.
 */
public interface zzaqv {

	void zza(Object response);
}
