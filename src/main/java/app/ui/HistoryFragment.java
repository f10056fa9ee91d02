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

import actions.DialogActionListener;

import callbacks.HistoryChangeCallback;

import app.donate.ResultCallback;
import app.donate.SaveProfileDialog;

import f5.b_2;

import app.callback.DeviceActionListener;
import listeners.SelectionListener;

import app.oblanor.MacDatabaseHelper;

import model.HistoryEntry;
import model.InterfaceItem;
import model.ScanResult;

import receivers.ActionReceiver;

import results.ActionDialogResultListener;

import tasks.MacChangeTask;

import app.ui2.HistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

/**
 * Lists past MAC changes from the database and lets each entry be re-applied, saved as a profile
 * or deleted. It tracks root state through the activity's listener list and reloads on the
 * "Action.HistoryAdded" broadcast.
 */
public class HistoryFragment extends BaseFragment implements DeviceActionListener, SelectionListener {

    /**
     * Shared by every instance. Entries store seconds, so callers multiply by 1000 before
     * formatting.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("[yyyy:MM:dd HH:mm:ss]", Locale.US);

    public ActionReceiver historyReceiver;
    public MacDatabaseHelper database;
    public ArrayList<HistoryEntry> items;
    public HistoryAdapter adapter;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("onCreateView");
        View v = inflater.inflate(R.layout.fragment_history, container, false);
        setMaskView(v);

        MainActivity mainActivity = (MainActivity)activity;
        database = mainActivity.database;
        // Not cancelable, so the user cannot dismiss it while a MAC change is still running.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.setting_mac));

        RecyclerView recyclerView = v.findViewById(R.id.list_histories);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items = database.getHistory();
        adapter = new HistoryAdapter(activity, items, this);
        recyclerView.setAdapter(adapter);

        // Root state only matters once busybox is present. Without it the su message masks the
        // list whatever the root state is.
        if (mainActivity.busyBoxAvailable) {
            handleRootState(mainActivity.rootAvailable);
        } else {
            showMaskMessage(R.string.su_not_available, -1, null, -1, null);
        }

        // The check keeps a recreated view from registering twice. onDestroyView removes it again.
        if (!mainActivity.listeners.contains(this)) {
            mainActivity.listeners.add(this);
        }

        historyReceiver = new ActionReceiver(9, this);
        IntentFilter filter = new IntentFilter("Action.HistoryAdded");
        b_2.registerReceiver(activity, historyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        return v;
    }

    /**
     * Undoes what onCreateView registered. Each must be followed by this, or unregisterReceiver here fails
     * and the activity keeps a stale listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(historyReceiver);
        ((MainActivity)activity).listeners.remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        logger.debug("onOptionsItemSelected");
        if (item.getItemId() == R.id.action_delete_all) {
            DialogInterface.OnClickListener onClickListener
                    = new DialogActionListener(3, this);
            DialogInterface.OnClickListener onCancelListener
                    = new DismissClickListener(0);
            showConfirmDialog(getString(R.string.message_history_delete_all),
                    R.string.action_delete_all,
                    onClickListener, onCancelListener);
        }
        // Returning false leaves the event unconsumed, so normal menu handling continues.
        return false;
    }

    @Override
    public void onMenuAction(int position, MenuItem item, ScanResult scanResult) {
        int id = item.getItemId();
        // The position indexes items, so it must match the list the adapter was given.
        HistoryEntry historyItem = items.get(position);
        InterfaceItem iface = historyItem.interfaceItem;
        String mac = historyItem.toMac;
        if (id == R.id.action_done) {
            progressDialog.show();
            HistoryChangeCallback callback = new HistoryChangeCallback(this, iface, mac, 7);
            new MacChangeTask(getContext(), callback, iface, mac).execute(new Void[0]);
        } else if (id == R.id.action_save) {
            ResultCallback listener = new ActionDialogResultListener(20, this);
            SaveProfileDialog dialog =
                    SaveProfileDialog.newInstance(null, iface.name, mac, listener);
            dialog.show(fragmentManager, SaveProfileDialog.class.getName());
        } else if (id == R.id.action_delete) {
            // Converts seconds to milliseconds, e.g. 1700000000 becomes 1700000000000. The 1000L
            // keeps the product in long arithmetic.
            String timestamp = TIMESTAMP_FORMAT.format(historyItem.dateTime * 1000L);
            DialogInterface.OnClickListener onClickListener
                    = new DeleteClickListener(this, historyItem, 0);
            DialogInterface.OnClickListener onCancelListener
                    = new DismissClickListener(1);
            showConfirmDialog(String.format(getString(R.string.message_history_delete), timestamp),
                    R.string.action_delete,
                    onClickListener, onCancelListener);
        }
    }

    @Override public void onSelectionChanged(boolean isSelectMode) { }

    @Override
    public void onSuChecked(boolean granted) {
        if (granted) {
            // Only the su_not_available mask is cleared, so any other mask message stays up.
            if (getMaskTag() == R.string.su_not_available) hideMask();
        }
    }

    /**
     * Without root, the mask offers grant or exit. With root, only the su_not_granted mask is
     * hidden, and a database that failed to open still masks the list.
     */
    @Override
    public void handleRootState(boolean isRoot) {
        if (!isRoot) {
            showMaskMessage(R.string.su_not_granted, R.string.grant,
                    new RootMaskClickListener(this, 0),
                    R.string.exit,
                    new RootMaskClickListener(this, 1));
        } else {
            if (getMaskTag() == R.string.su_not_granted) {
                hideMask();
            }
            if (!database.opened) {
                showMaskMessage(R.string.error_database_error, -1, null, -1, null);
            }
        }
    }
}
