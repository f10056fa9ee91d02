package com.google.android.gms.internal.ads_identifier;

/**
 * Stand-in for the ads-identifier parcel codec helper (zzc); the copied code reads its static a
 * only where the codec ran, a being the int the codec writes for true.
 */
public final class zzc {

	public static final int a = 1;
}
