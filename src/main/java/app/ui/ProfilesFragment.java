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

import app.donate.ResultCallback;
import app.donate.SaveProfileDialog;

import f5.b_2;

import handlers.ProfileChangeCallback;

import app.callback.DeviceActionListener;
import listeners.SelectionListener;

import app.oblanor.MacDatabaseHelper;

import model.InterfaceItem;
import model.ProfileData;
import model.ProfileInterface;
import model.ScanResult;

import receivers.ActionReceiver;

import tasks.MacChangeTask;

import app.ui2.ProfileAdapter;

import util.MacUtils;

import java.util.ArrayList;
import java.util.List;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

/**
 * Lists saved profiles and applies a profile by changing each of its interfaces' MACs in turn.
 */
public class ProfilesFragment extends BaseFragment
        implements DeviceActionListener, SelectionListener, ResultCallback {

    public static final int ACTION_NONE = 0;

    public MacDatabaseHelper database;
    /**
     * Starts empty so it is never null before onCreateView loads the profiles.
     */
    public ArrayList<ProfileData> items = new ArrayList<>();
    public ProfileAdapter adapter;
    public ProgressDialog progressDialog;

    public ActionReceiver profileReceiver;

    // Names of interfaces whose MAC could not be changed in the current run
    public final ArrayList<String> failedInterfaces = new ArrayList<>();
    /**
     * Index of the next interface in the current applyMacChanges run. 0 means no run is in
     * progress, and it is reset to 0 when a run ends.
     */
    public int currentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("onCreateView");
        database = ((MainActivity)activity).database;
        View v = inflater.inflate(R.layout.fragment_profiles, container, false);
        setMaskView(v);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.setting_mac));

        RecyclerView recyclerView = v.findViewById(R.id.list_profiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items = database.getAllProfiles();
        adapter = new ProfileAdapter(activity, items, this);
        recyclerView.setAdapter(adapter);

        MainActivity mainActivity = (MainActivity)activity;
        if (mainActivity.busyBoxAvailable) {
            handleRootState(mainActivity.rootAvailable);
        } else {
            showMaskMessage(R.string.su_not_available, -1, null, -1, null);
        }

        // The check keeps a recreated view from registering twice. onDestroyView removes it again.
        if (!mainActivity.listeners.contains(this)) {
            mainActivity.listeners.add(this);
        }

        profileReceiver = new ActionReceiver(10, this);
        IntentFilter filter = new IntentFilter("Action.ProfileSaved");
        b_2.registerReceiver(activity, profileReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        return v;
    }

    /**
     * Undoes what onCreateView registered, so it must always follow an onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(profileReceiver);
        ((MainActivity)activity).listeners.remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        logger.debug("onOptionsItemSelected");
        if (item.getItemId() == R.id.action_add) {
            SaveProfileDialog dialog = SaveProfileDialog.newInstance(null, null, null, this);
            dialog.show(fragmentManager, SaveProfileDialog.class.getName());
        }
        return false;
    }

    @Override
    public void onMenuAction(int position, MenuItem item, ScanResult scanResult) {
        int id = item.getItemId();
        // The position indexes items, which must be the same list the adapter holds.
        ProfileData profileItem = items.get(position);
        if (id == R.id.action_done) {
            applyMacChanges(profileItem.interfaces);
        } else if (id == R.id.action_edit) {
            SaveProfileDialog dialog = SaveProfileDialog.newInstance(profileItem.name, null, null, this);
            dialog.show(fragmentManager, SaveProfileDialog.class.getName());
        } else if (id == R.id.action_delete) {
            DialogInterface.OnClickListener onClickListener
                    = new DeleteClickListener(this, profileItem, 1);
            DialogInterface.OnClickListener onCancelListener
                    = new DismissClickListener(2);
            showConfirmDialog(String.format(getString(R.string.message_profile_delete), profileItem.name),
                    R.string.action_delete,
                    onClickListener, onCancelListener);
        }
    }

    @Override
    public void onResult(SaveProfileDialog dialog, boolean succeed, String message) {
        if (succeed) {
            dialog.dismiss();
            // items is reassigned here, so the adapter's reference is replaced too. Otherwise it
            // would keep showing the old list.
            items = database.getAllProfiles();
            adapter.profiles = items;
            adapter.notifyDataSetChanged();
        }
        // Shown whether or not saving succeeded.
        if (message != null) {
            showToast(message);
        }
    }

    @Override public void onSelectionChanged(boolean isSelectMode) { }

    @Override
    public void onSuChecked(boolean granted) {
        if (granted) {
            if (getMaskTag() == R.string.su_not_available) hideMask();
        }
    }

    // Changes the interfaces one at a time; each task's callback calls back in for the next one
    public void applyMacChanges(List<ProfileInterface> list) {
        // A null or empty profile shows an error and starts nothing.
        if (list != null && list.size() > 0) {
            // The progress dialog is shown only on the first call of a run, not on each re-entry.
            if (currentIndex == 0) MacUtils.setProgressVisible(activity, progressDialog, true);
            // The run ends once the index passes the last interface. With 3 interfaces, calls at
            // index 0, 1 and 2 start tasks and the fourth call reports the outcome.
            if (currentIndex >= list.size()) {
                MacUtils.setProgressVisible(activity, progressDialog, false);
                currentIndex = 0;
                if (failedInterfaces.isEmpty()) {
                    showToastResource(R.string.mac_changed);
                } else {
                    // Every interface failed, so a plain error is shown. If only some failed,
                    // their names are joined with ", ", e.g. "wlan0, eth0".
                    if (failedInterfaces.size() == list.size()) {
                        showResourceDialog(R.string.error, R.string.error_mac_not_changed, null);
                    } else {
                        StringBuilder message = new StringBuilder(getString(R.string.some_macs_not_changed));
                        for (int i = 0, size = failedInterfaces.size(); i < size; i++) {
                            message.append(failedInterfaces.get(i));
                            if (i < size - 1) message.append(", ");
                        }
                        showPositiveDialog(R.string.attention, message.toString(), null);
                    }
                }
                // Clearing this, together with resetting currentIndex, lets the next run start
                // fresh.
                failedInterfaces.clear();
                adapter.notifyDataSetChanged();
                ((MainActivity)activity).showInterstitialIfDue();
            } else {
                // The post-increment makes the callback's re-entry pick up the following
                // interface.
                ProfileInterface profileInterface = list.get(currentIndex++);
                InterfaceItem interfaceItem = profileInterface.interfaceItem;
                String mac = profileInterface.mac;
                ProfileChangeCallback callback = new ProfileChangeCallback(this, interfaceItem, mac, list);
                new MacChangeTask(getContext(), callback, interfaceItem, mac).execute(new Void[0]);
            }
        } else {
            showResourceDialog(R.string.error, R.string.no_interface_defined, null);
        }
    }

    /**
     * Same masking rules as the history screen, with this screen's own grant and exit handlers.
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
