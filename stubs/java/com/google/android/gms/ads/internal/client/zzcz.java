package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's event listener base (zzcz): zze receives an event.
 */
public abstract class zzcz {

	public abstract void zze(zze event);
}
