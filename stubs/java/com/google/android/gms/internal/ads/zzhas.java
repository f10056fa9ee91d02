package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * Stand-in for protobuf's LazyStringArrayList (zzhas): a growable list of strings whose zzd view
 * is a zzhdc.
 */
public final class zzhas extends ArrayList implements zzhat {

	public zzhas(int capacity) {
		super(capacity);
	}

	@Override
	public zzhat zzd() {
		return new zzhdc(this);
	}
}
