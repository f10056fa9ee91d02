package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for protobuf's Internal.ProtobufList (zzhah): zzc tells whether it is modifiable, zzb
 * makes it immutable, e gives a modifiable copy with the given capacity.
 */
public interface zzhah extends List {

	boolean zzc();

	void zzb();

	zzhah e(int capacity);
}
