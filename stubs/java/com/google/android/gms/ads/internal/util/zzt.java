package com.google.android.gms.ads.internal.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the ads SDK's utilities (zzt): zzK makes a dialog builder, zzU opens a page in a
 * viewer activity.
 */
public final class zzt {

	public static AlertDialog.Builder zzK(Context context) {
		return new AlertDialog.Builder(context);
	}

	public static void zzU(Context context, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
