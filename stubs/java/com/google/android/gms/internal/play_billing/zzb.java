package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's logging and bundle helper (zzb): a reads the response code of a
 * service answer, c its debug message, e and f log warnings.
 */
public final class zzb {

	private zzb() {
	}

	public static int a(String tag, Bundle bundle) {
		if (bundle == null) {
			e(tag, "Unexpected null bundle received!");
			return 6;
		}
		if (!bundle.containsKey("RESPONSE_CODE")) {
			return 0;
		}
		return bundle.getInt("RESPONSE_CODE", 6);
	}

	public static String c(String tag, Bundle bundle) {
		if (bundle == null || bundle.getString("DEBUG_MESSAGE") == null) {
			return "";
		}
		return bundle.getString("DEBUG_MESSAGE");
	}

	public static void e(String tag, String message) {
		Log.w(tag, message);
	}

	public static void f(String tag, String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}
}
