package app.click;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.callback.DeviceActionListener;
import app.ui2.AboutAdapter;
import app.ui2.HistoryAdapter;
import app.ui2.HistoryViewHolder;
import app.ui2.InterfaceViewHolder;
import app.ui2.ProfileAdapter;
import app.ui2.ProfileViewHolder;
import app.ui2.ScanNetworkAdapter;
import app.ui2.ScanNetworkViewHolder;

import model.ScanResult;

/**
 * Row clicks of the lists. A row's toolbar menu (kinds 13, 14, 16, 18) hands the clicked item to
 * the holder's listener with the row's position; the adapters' listeners (kinds 11, 12, 15, 17)
 * pass it on to the page, kind 17 with the row's scan result.
 */
public final class ActionClickListener implements DeviceActionListener, Toolbar.OnMenuItemClickListener {

	public final int kind;
	public final Object target;

	public ActionClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onMenuAction(int position, MenuItem item, ScanResult scanResult) {
		switch (kind) {
			case 11: {
				AboutAdapter adapter = (AboutAdapter) target;
				if (adapter.listener != null) adapter.listener.onAboutItemClick(position);
				break;
			}
			case 12: {
				HistoryAdapter adapter = (HistoryAdapter) target;
				if (adapter.listener != null) adapter.listener.onMenuAction(position, item, scanResult);
				break;
			}
			case 15: {
				ProfileAdapter adapter = (ProfileAdapter) target;
				if (adapter.actions != null) adapter.actions.onMenuAction(position, item, scanResult);
				break;
			}
			case 17: {
				ScanNetworkAdapter adapter = (ScanNetworkAdapter) target;
				if (adapter.actions != null) adapter.actions.onMenuAction(position, item, (ScanResult) adapter.scanResults.get(position));
				break;
			}
			default:
				break;
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		DeviceActionListener listener;
		int position;
		switch (kind) {
			case 13:
				listener = ((HistoryViewHolder) target).listener;
				position = ((HistoryViewHolder) target).getAdapterPosition();
				break;
			case 14:
				listener = ((InterfaceViewHolder) target).listener;
				position = ((InterfaceViewHolder) target).getAdapterPosition();
				break;
			case 16:
				listener = ((ProfileViewHolder) target).actions;
				position = ((ProfileViewHolder) target).getAdapterPosition();
				break;
			default:
				listener = ((ScanNetworkViewHolder) target).actions;
				position = ((ScanNetworkViewHolder) target).getAdapterPosition();
				break;
		}
		// A row that is no longer bound has no position, and its click is dropped.
		if (listener == null || position < 0) return false;
		listener.onMenuAction(position, item, null);
		return true;
	}
}
