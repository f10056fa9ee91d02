package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * Stand-in for the minified ads SDK preference monitor (j6_2): b holds its zzcag watch entries, d
 * its change statistics.
 */
public final class j6_2 {

	public final ArrayList b = new ArrayList();
	public final zzbzt d = new zzbzt();
}
