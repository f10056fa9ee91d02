/*
 * Serves three callback roles, and the caller must pick kind together with matching types for
 * target and data. As a MacChangeCallback, kind 4 handles reverting a ChangeMacFragment interface
 * to its stored MAC, and any other kind handles a new MAC from a ScanNetworkDialog. Both hide
 * progress, and on success they add a history row, save the interface, broadcast
 * Action.HistoryAdded to this package and may show an interstitial. As a GuardedAction, kind 1
 * deletes events by id and other kinds record dropped-event counts. As an Observer, it hides or
 * loads ads according to a PurchaseState.
 */
package app.zaldera;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import activity.AdLoader;
import app.activity.ParentActivity;

import app.donate.ScanNetworkDialog;
import app.ui.ChangeMacFragment;

import billing.products.PurchaseState;

import callback.MacChangeCallback;

import guard.GuardedAction;

import metrics.DropReason;

import model.HistoryEntry;
import model.InterfaceItem;

import java.util.Map;
import java.util.Set;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import store.EventStore;

import upload.DroppedEventRecord;
import upload.EventUploader;

import util.MacUtils;

public final class ActionCallback implements GuardedAction, Observer, MacChangeCallback
{
	public final int kind;

	public final Object target;

	public final Object data;

	public ActionCallback(Object target, int kind, Object data)
	{
		this.kind = kind;
		this.target = target;
		this.data = data;
	}

	public @Override
	final void onResult(int errorCode, String message, boolean success)
	{
		switch (kind)
		{
			case 4:
				// Result of reverting an interface to its original MAC
				ChangeMacFragment fragment = (ChangeMacFragment) target;

				InterfaceItem interfaceItem = (InterfaceItem) data;

				final ParentActivity parent = fragment.activity;

				// Returns early when the activity is gone or finishing, so no dialog or database
				// work touches it.
				if (parent == null || parent.isClosing()) return;

				MacUtils.setProgressVisible(fragment.activity, fragment.progressDialog, false);

				if (success)
				{
					// The timestamp is in whole seconds, so 12345 ms becomes 12. The entry records
					// the old current MAC and the stored original MAC.
					HistoryEntry hisEntry = new HistoryEntry(interfaceItem.id, System.currentTimeMillis() / 1_000L, interfaceItem.currentMac, interfaceItem.mac);

					fragment.database.insertHistory(hisEntry);

					// The in-memory MAC is updated only after the history row has captured the old
					// value, and is then persisted.
					interfaceItem.currentMac = interfaceItem.mac;

					fragment.database.saveInterface(interfaceItem);

					Intent revertAdd = new Intent("Action.HistoryAdded");

					// Restricting the broadcast to this package delivers it only to this app's
					// receivers.
					revertAdd.setPackage("net.xnano.android.changemymac");

					fragment.activity.sendBroadcast(revertAdd);

					fragment.showMessage(R.string.mac_reverts_success);

					fragment.interfaceAdapter.notifyDataSetChanged();

					((MainActivity) fragment.activity).showInterstitialIfDue();
				}
				else
				{
					// An errorCode of -1 means there is no numeric code, so the message text is
					// shown instead.
					if (errorCode != -1) fragment.showErrorCode(R.string.error, errorCode, null);

					else fragment.showErrorMessage(R.string.error, message, null);
				}

				break;
			default:
				// Result of changing an interface to a new MAC
				ScanNetworkDialog dialog = (ScanNetworkDialog) target;

				String newMac = (String) data;

				final ParentActivity parent2 = dialog.activity;

				if (parent2 == null || parent2.isClosing()) return;

				MacUtils.setProgressVisible(dialog.activity, dialog.progressDialog, false);

				if (success)
				{
					HistoryEntry hisEntry = new HistoryEntry(dialog.interfaceItem.id,

							System.currentTimeMillis() / 1000L, dialog.interfaceItem.currentMac, newMac);

					hisEntry.interfaceItem = dialog.interfaceItem;

					dialog.database.insertHistory(hisEntry);

					dialog.interfaceItem.currentMac = newMac;

					dialog.showMessage(dialog.activity.getString(R.string.mac_changed));

					dialog.database.saveInterface(dialog.interfaceItem);

					Intent histAdd = new Intent("Action.HistoryAdded");

					histAdd.setPackage("net.xnano.android.changemymac");

					dialog.activity.sendBroadcast(histAdd);

					((MainActivity) dialog.activity).showInterstitialIfDue();
				}
				else
				{
					if (errorCode != -1)
					{
						String error = dialog.getErrorMessage(errorCode);

						new AlertDialog.Builder(dialog.activity).setTitle(R.string.error).setMessage(error).setPositiveButton(android.R.string.ok, null).show();
					}
					else
					{
						new AlertDialog.Builder(dialog.activity).setTitle(R.string.error).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
					}
				}

				break;
		}
	}

	public @Override
	final Object execute()
	{
		switch (kind)
		{
			case 1:
			{
				// Deletes the events with the given ids
				EventUploader uploader = (EventUploader) target;

				Iterable ids = (Iterable) data;

				EventStore eventStore = (EventStore) uploader.eventStore;

				// With no ids nothing is run, which avoids a DELETE over an empty list.
				if (ids.iterator().hasNext())
				{
					String statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);

					eventStore.getDatabase().compileStatement(statement).execute();
				}

				return null;
			}
			default:
			{
				// Records the dropped event counts per key
				EventUploader uploader = (EventUploader) target;

				Map counts = (Map) data;

				for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet())
				{
					// Each Integer count is widened to long, and every entry is recorded with the
					// INVALID_PAYLOD reason.
					long count = ((Integer) entry.getValue()).intValue();

					DropReason reason = DropReason.INVALID_PAYLOD;

					String key = (String) entry.getKey();

					EventStore metricsStore = (EventStore) uploader.metricsStore;

					metricsStore.recordDroppedEvent(new DroppedEventRecord(count, key, reason));
				}

				return null;
			}
		}
	}

	public @Override
	final void onChanged(Object map)
	{
		MainActivity this_ = (MainActivity) target;

		PurchaseState purchaseState = (PurchaseState) data;

		if (purchaseState.hasAdFreePurchase())
		{
			if (this_.adView != null)
			{
				// 8 is View.GONE, so the ad view also stops taking layout space.
				this_.adView.setVisibility(8);
			}
		}
		else
		{
			// Without an ad-free purchase, ads are loaded on the UI thread unless the app-wide
			// isAdFree check says otherwise.
			if (MainActivity.isAdFree()) return;

			this_.runOnUiThread(new AdLoader(this_));
		}
	}
}
