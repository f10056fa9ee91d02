package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.HistoryFragment;
import app.ui.ProfilesFragment;

/**
 * Reloads a page from the database when another page changed it: kind 9 the history
 * ("Action.HistoryAdded"), kind 10 the profiles ("Action.ProfileSaved").
 */
public final class ActionReceiver extends BroadcastReceiver {

	public final int kind;
	public final Object target;

	public ActionReceiver(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (kind == 9) {
			HistoryFragment fragment = (HistoryFragment) target;
			fragment.items = fragment.database.getHistory();
			fragment.adapter.items = fragment.items;
			fragment.adapter.notifyDataSetChanged();
		} else {
			ProfilesFragment fragment = (ProfilesFragment) target;
			fragment.items = fragment.database.getAllProfiles();
			fragment.adapter.profiles = fragment.items;
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
