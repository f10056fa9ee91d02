package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for protobuf's LazyStringList as the ads SDK ships it (zzhat): zzd gives an
 * unmodifiable view of the list.
 */
public interface zzhat extends List {

	zzhat zzd();
}
