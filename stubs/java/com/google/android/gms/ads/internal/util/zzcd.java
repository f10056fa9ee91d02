package com.google.android.gms.ads.internal.util;

import java.util.Map;

/**
 * Stand-in for an ads SDK preference watch entry (zzcd): zza maps a preferences file key to the
 * set of preference keys it watches.
 */
public final class zzcd {

	public final Map zza;

	public zzcd(Map watched) {
		this.zza = watched;
	}
}
