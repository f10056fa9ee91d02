package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for an ads SDK preference watch entry (zzcag): a is the monitor it reports to, b maps a
 * preferences file key to the set of preference keys it watches.
 */
public final class zzcag {

	public final j6_2 a;
	public final Map b;

	public zzcag(j6_2 monitor, Map watched) {
		this.a = monitor;
		this.b = watched;
	}
}
