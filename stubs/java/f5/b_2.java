package f5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for androidx core's ContextCompat.registerReceiver (newer than the core served here):
 * registers with the export flags where the platform takes them.
 */
public final class b_2 {

	private b_2() {
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, flags);
		} else {
			// Flags are dropped here; ContextCompat guards unexported receivers below API 33 with
			// a permission.
			context.registerReceiver(receiver, filter);
		}
	}
}
