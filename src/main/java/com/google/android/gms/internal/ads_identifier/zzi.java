/*
 * Loading this class constructs one kn with argument 5 and discards it.
 */
package com.google.android.gms.internal.ads_identifier;

import com.google.android.gms.internal.ads.kn;

public final class zzi {
	static {
		new kn(5);
	}
}
