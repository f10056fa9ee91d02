package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/**
 * Stand-in for protobuf's UnmodifiableLazyStringList (zzhdc): a read-only view of a zzhat.
 */
public final class zzhdc extends AbstractList implements zzhat {

	private final zzhat list;

	public zzhdc(zzhat list) {
		this.list = list;
	}

	@Override
	public Object get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public zzhat zzd() {
		return this;
	}
}
