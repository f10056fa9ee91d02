package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.DeviceActionListener;
import app.donate.SaveProfileDialog;
import app.donate.ScanNetworkDialog;
import app.oblanor.MacDatabaseHelper;
import app.ui2.InterfaceAdapter;
import app.zaldera.ActionCallback;

import f5.b_2;

import callbacks.HistoryChangeCallback;

import mac.MacAddresses;

import model.InterfaceItem;
import model.ScanResult;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import receivers.ActionReceiver;

import results.ActionDialogResultListener;

import tasks.MacChangeTask;

/**
 * Lists the device's interfaces with their original, current and typed MAC; a row saves the typed
 * MAC, fills a random one, reverts to the original, saves a profile or scans the network.
 */
public class ChangeMacFragment extends BaseFragment implements DeviceActionListener {

    public MacDatabaseHelper database;
    public ArrayList<InterfaceItem> items = new ArrayList<>();
    public InterfaceAdapter interfaceAdapter;
    public ProgressDialog progressDialog;
    public ActionReceiver historyReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_mac, container, false);
        setMaskView(view);
        MainActivity mainActivity = (MainActivity) activity;
        database = mainActivity.database;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.setting_mac));

        RecyclerView recyclerView = view.findViewById(R.id.list_interfaces);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items.addAll(database.getAllInterfaces());
        interfaceAdapter = new InterfaceAdapter(activity, items, this);
        recyclerView.setAdapter(interfaceAdapter);

        if (mainActivity.busyBoxAvailable) {
            handleRootState(mainActivity.rootAvailable);
        } else {
            showMaskMessage(R.string.su_not_available, -1, null, -1, null);
        }
        if (!mainActivity.listeners.contains(this)) {
            mainActivity.listeners.add(this);
        }
        historyReceiver = new ActionReceiver(11, this);
        b_2.registerReceiver(activity, historyReceiver, new IntentFilter("Action.HistoryAdded"), Context.RECEIVER_NOT_EXPORTED);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(historyReceiver);
        ((MainActivity) activity).listeners.remove(this);
    }

    @Override
    public void onMenuAction(int position, MenuItem item, ScanResult scanResult) {
        int id = item.getItemId();
        InterfaceItem interfaceItem = items.get(position);
        if (id == R.id.action_save) {
            String mac = interfaceItem.lastInputtedMac;
            progressDialog.show();
            new MacChangeTask(getContext(), new HistoryChangeCallback(this, interfaceItem, mac, 8), interfaceItem, mac).execute(new Void[0]);
        } else if (id == R.id.action_generate_random) {
            interfaceItem.lastInputtedMac = MacAddresses.random();
            interfaceAdapter.notifyItemChanged(position);
        } else if (id == R.id.action_revert_original) {
            progressDialog.show();
            new MacChangeTask(getContext(), new ActionCallback(this, 4, interfaceItem), interfaceItem, interfaceItem.mac).execute(new Void[0]);
        } else if (id == R.id.action_save_profile) {
            SaveProfileDialog.newInstance(null, interfaceItem.name, interfaceItem.currentMac, new ActionDialogResultListener(20, this))
                    .show(fragmentManager, SaveProfileDialog.class.getName());
        } else if (id == R.id.action_scan_network) {
            ScanNetworkDialog.newInstance(interfaceItem.name).show(fragmentManager, ScanNetworkDialog.class.getName());
        }
    }

    public void showMessage(int message) {
        showToastResource(message);
    }

    public void showErrorCode(int title, int errorCode, DialogInterface.OnClickListener onOk) {
        showPositiveDialog(title, MacChangeTask.getErrorMessage(activity, errorCode), onOk);
    }

    public void showErrorMessage(int title, String message, DialogInterface.OnClickListener onOk) {
        showPositiveDialog(title, message, onOk);
    }

    @Override
    public void onSuChecked(boolean granted) {
        if (granted && getMaskTag() == R.string.su_not_available) hideMask();
    }

    /**
     * Masks the list with grant and exit without root; with root, shows the interfaces that the
     * root check stored.
     */
    @Override
    public void handleRootState(boolean isRoot) {
        if (!isRoot) {
            showMaskMessage(R.string.su_not_granted, R.string.grant, new RootMaskClickListener(this, 0), R.string.exit, new RootMaskClickListener(this, 1));
            return;
        }
        if (getMaskTag() == R.string.su_not_granted) hideMask();
        if (!database.opened) {
            showMaskMessage(R.string.error_database_error, -1, null, -1, null);
            return;
        }
        items.clear();
        items.addAll(database.getAllInterfaces());
        interfaceAdapter.notifyDataSetChanged();
    }
}
