package com.google.android.gms.ads.internal.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the ads SDK's link opener (zzay): a opens a url in a viewer activity, as a new task
 * when asked, and when asked logs rather than throws if nothing can open it.
 */
public final class zzay {

	public static void a(Context context, String url, boolean newTask, boolean quietIfMissing) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			if (!quietIfMissing) {
				throw e;
			}
			Log.w("Ads", "no activity opens " + url);
		}
	}
}
