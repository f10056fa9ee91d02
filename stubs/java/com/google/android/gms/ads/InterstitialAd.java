package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ads SDK's interstitial: shows a plain placeholder dialog.
 */
public class InterstitialAd {

	public final Activity activity;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton(android.R.string.ok, null).show();
	}
}
