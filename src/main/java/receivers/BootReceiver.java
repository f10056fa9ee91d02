package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.oblanor.MacDatabaseHelper;

import callbacks.HistoryChangeCallback;

import model.ProfileData;
import model.ProfileInterface;

import tasks.MacChangeTask;

/**
 * At boot, when "change MAC on boot" is on, applies the chosen profile's MACs and records each
 * change.
 */
public final class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action delivered to this receiver is ignored.
		if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (!preferences.getBoolean("Pref.ChangeMacOnBoot", false)) return;
		// -1 is read when no profile was ever stored. Then only a profile whose id is -1 would
		// match.
		long profileId = preferences.getLong("Pref.ChangeMacOnBootProfile", -1L);
		Context app = context.getApplicationContext();
		// goAsync keeps the broadcast alive while the thread runs. finish must always be called,
		// which is why it sits in the finally block.
		PendingResult result = goAsync();
		new Thread(() -> {
			// The receiver opens its own helper on the application context and closes it in
			// finally, even when a change throws.
			MacDatabaseHelper database = new MacDatabaseHelper(app);
			try {
				for (Object item : database.getAllProfiles()) {
					ProfileData profile = (ProfileData) item;
					if (profile.id != profileId) continue;
					for (ProfileInterface profileInterface : profile.interfaces) {
						// An interface with no interfaceItem is skipped. Only a change that
						// returns 0 is written to the history.
						if (profileInterface.interfaceItem != null
								&& MacChangeTask.changeMac(profileInterface.interfaceItem.name, profileInterface.mac) == 0) {
							HistoryChangeCallback.recordChange(app, database, profileInterface.interfaceItem, profileInterface.mac);
						}
					}
				}
			} finally {
				database.close();
				result.finish();
			}
		}).start();
	}
}
