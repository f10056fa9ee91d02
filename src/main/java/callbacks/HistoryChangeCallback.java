package callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import app.oblanor.MacDatabaseHelper;
import app.ui.BaseFragment;
import app.ui.ChangeMacFragment;
import app.ui.HistoryFragment;

import callback.MacChangeCallback;

import model.HistoryEntry;
import model.InterfaceItem;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import tasks.MacChangeTask;

import util.MacUtils;

/**
 * Result of setting a MAC on one interface, from the History page (kind 7) or the Change MAC page
 * (kind 8): a change is recorded in the history, stored on the interface and announced with
 * "Action.HistoryAdded"; a failure shows its message.
 */
public final class HistoryChangeCallback implements MacChangeCallback {

	public final BaseFragment fragment;
	public final InterfaceItem interfaceItem;
	public final String mac;
	public final int kind;

	public HistoryChangeCallback(BaseFragment fragment, InterfaceItem interfaceItem, String mac, int kind) {
		this.fragment = fragment;
		this.interfaceItem = interfaceItem;
		this.mac = mac;
		this.kind = kind;
	}

	@Override
	public void onResult(int errorCode, String message, boolean success) {
		if (fragment.activity == null || fragment.activity.isClosing()) return;
		ProgressDialog progressDialog;
		MacDatabaseHelper database;
		if (kind == 7) {
			progressDialog = ((HistoryFragment) fragment).progressDialog;
			database = ((HistoryFragment) fragment).database;
		} else {
			progressDialog = ((ChangeMacFragment) fragment).progressDialog;
			database = ((ChangeMacFragment) fragment).database;
		}
		MacUtils.setProgressVisible(fragment.activity, progressDialog, false);
		if (!success) {
			String error = errorCode != -1 ? MacChangeTask.getErrorMessage(fragment.activity, errorCode) : message;
			fragment.showPositiveDialog(R.string.error, error, null);
			return;
		}
		recordChange(fragment.activity, database, interfaceItem, mac);
		if (kind != 7) ((ChangeMacFragment) fragment).interfaceAdapter.notifyDataSetChanged();
		fragment.showToastResource(R.string.mac_changed);
		((MainActivity) fragment.activity).showInterstitialIfDue();
	}

	/**
	 * Stores a change that the device took: its history entry (taken before currentMac moves on),
	 * the interface's new current MAC, and the broadcast that reloads the History page.
	 */
	public static void recordChange(Context context, MacDatabaseHelper database, InterfaceItem interfaceItem, String mac) {
		HistoryEntry entry = new HistoryEntry(interfaceItem.id, System.currentTimeMillis() / 1000L, interfaceItem.currentMac, mac);
		database.insertHistory(entry);
		interfaceItem.currentMac = mac;
		database.saveInterface(interfaceItem);
		Intent intent = new Intent("Action.HistoryAdded");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
