package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/**
 * Stand-in for protobuf's AbstractProtobufList (bm): a protobuf list that is modifiable until zzb
 * makes it immutable.
 */
public abstract class bm extends AbstractList implements zzhah {

	private boolean modifiable = true;

	@Override
	public boolean zzc() {
		return modifiable;
	}

	@Override
	public void zzb() {
		modifiable = false;
	}
}
