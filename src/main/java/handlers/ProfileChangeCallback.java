package handlers;

import java.util.List;

import app.ui.ProfilesFragment;

import callback.MacChangeCallback;
import callbacks.HistoryChangeCallback;

import model.InterfaceItem;
import model.ProfileInterface;

/**
 * Result of one interface of a profile being applied: a change is recorded, a failure adds the
 * interface's name to the run's failures, and either way the run goes on with the next interface.
 */
public final class ProfileChangeCallback implements MacChangeCallback {

	public final ProfilesFragment fragment;
	public final InterfaceItem interfaceItem;
	public final String mac;
	public final List<ProfileInterface> list;

	public ProfileChangeCallback(ProfilesFragment fragment, InterfaceItem interfaceItem, String mac, List<ProfileInterface> list) {
		this.fragment = fragment;
		this.interfaceItem = interfaceItem;
		this.mac = mac;
		this.list = list;
	}

	@Override
	public void onResult(int errorCode, String message, boolean success) {
		if (fragment.activity == null || fragment.activity.isClosing()) return;
		if (success) {
			HistoryChangeCallback.recordChange(fragment.activity, fragment.database, interfaceItem, mac);
		} else {
			fragment.failedInterfaces.add(interfaceItem == null ? String.valueOf(mac) : interfaceItem.name);
		}
		fragment.applyMacChanges(list);
	}
}
