package app.callback;

import android.view.MenuItem;

import model.ScanResult;

/**
 * Receives a row's menu action with the row's position; scan rows also hand their result.
 */
public interface DeviceActionListener {
	void onMenuAction(int position, MenuItem item, ScanResult scanResult);
}
