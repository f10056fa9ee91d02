package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/**
 * Stand-in for the ads SDK's network request logger (zzl): zzg logs a response string.
 */
public class zzl {

	public void zzg(String response) {
		Log.d("Ads", "response: " + response);
	}
}
