package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's event parcel (zze) handed to zzcz listeners: zzb is its data string.
 */
public final class zze {

	public final String zzb;

	public zze(String data) {
		this.zzb = data;
	}
}
