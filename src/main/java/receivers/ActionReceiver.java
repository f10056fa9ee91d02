package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.ChangeMacFragment;
import app.ui.HistoryFragment;
import app.ui.ProfilesFragment;

import model.InterfaceItem;

/**
 * Reloads a page from the database when another page changed it: kind 9 the history
 * ("Action.HistoryAdded"), kind 10 the profiles ("Action.ProfileSaved"), kind 11 the Change MAC
 * page's current MACs ("Action.HistoryAdded"), keeping what each row has typed.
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
			// target must be the fragment type that matches kind, or this cast throws
			// ClassCastException.
			HistoryFragment fragment = (HistoryFragment) target;
			// The adapter is handed the same new list, so the fragment and the adapter never hold
			// different lists.
			fragment.items = fragment.database.getHistory();
			fragment.adapter.items = fragment.items;
			fragment.adapter.notifyDataSetChanged();
		} else if (kind == 11) {
			ChangeMacFragment fragment = (ChangeMacFragment) target;
			// Only currentMac is replaced, on the existing items, so the rows keep what the user
			// typed.
			for (InterfaceItem item : fragment.items) {
				item.currentMac = fragment.database.getInterface(item.id).currentMac;
			}
			fragment.interfaceAdapter.notifyDataSetChanged();
		} else {
			ProfilesFragment fragment = (ProfilesFragment) target;
			fragment.items = fragment.database.getAllProfiles();
			fragment.adapter.profiles = fragment.items;
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
