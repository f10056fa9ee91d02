package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's preference monitor (zzcf): b holds its zzcd watch entries.
 */
public final class zzcf {

	public final ArrayList b = new ArrayList();
}
