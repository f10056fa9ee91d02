/*
 * Passes a row's button or menu action to the adapter's listener, and does nothing when the
 * adapter has none; MacTextWatcher also reads its adapter field to reach the item list.
 */
package app.ui2;

import android.view.MenuItem;

import app.callback.DeviceActionListener;

import model.ScanResult;

public final class InterfaceMenuForwarder implements DeviceActionListener {

    public final InterfaceAdapter adapter;

    public InterfaceMenuForwarder(InterfaceAdapter interfaceAdapter) {
        this.adapter = interfaceAdapter;
    }

    @Override
    public void onMenuAction(int position, MenuItem menuItem, ScanResult scanResult) {
        if (adapter.listener != null) {
            adapter.listener.onMenuAction(position, menuItem, scanResult);
        }
    }
}
