package app.donate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.DeviceActionListener;
import app.oblanor.MacDatabaseHelper;
import app.shell.ShellExec;
import app.ui2.ScanNetworkAdapter;
import app.zaldera.ActionCallback;

import model.InterfaceItem;
import model.ScanResult;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import tasks.MacChangeTask;

/**
 * Lists the devices on an interface's network (this device first) from the shell's neighbour
 * table; a row's action gives the interface that device's MAC.
 */
public class ScanNetworkDialog extends BaseDialogFragment implements DeviceActionListener {

	public static final String ARG_INTERFACE = "interface";

	public MacDatabaseHelper database;
	public InterfaceItem interfaceItem;
	public ProgressDialog progressDialog;
	public final ArrayList<ScanResult> results = new ArrayList<>();
	public ScanNetworkAdapter adapter;

	public static ScanNetworkDialog newInstance(String interfaceName) {
		ScanNetworkDialog dialog = new ScanNetworkDialog();
		Bundle args = new Bundle();
		args.putString(ARG_INTERFACE, interfaceName);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(dialogStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog_scan_network, container, false);
		maskView = view.findViewById(R.id.mask_view);
		database = ((MainActivity) activity).database;
		interfaceItem = database.getInterfaceByName(requireArguments().getString(ARG_INTERFACE));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(R.string.setting_mac));

		Toolbar toolbar = view.findViewById(R.id.fragment_dialog_scan_network_toolbar);
		toolbar.setTitle(getString(R.string.scan_network) + ": " + interfaceItem.name);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(view1 -> dismiss());

		RecyclerView recyclerView = view.findViewById(R.id.list_scan_results);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new ScanNetworkAdapter(activity, results, this);
		recyclerView.setAdapter(adapter);

		showMessage(R.string.scanning, -1, null, -1, null);
		String name = interfaceItem.name;
		new Thread(() -> {
			ArrayList<ScanResult> found = scan(name);
			activity.runOnUiThread(() -> showResults(found));
		}).start();
		return view;
	}

	/**
	 * This device, then every neighbour with a known MAC; null when the shell can't be used.
	 */
	public ArrayList<ScanResult> scan(String name) {
		try {
			String output = ShellExec.run("ip neigh show dev " + name)[0];
			ArrayList<ScanResult> found = new ArrayList<>();
			found.add(new ScanResult(String.valueOf(interfaceItem.ip), interfaceItem.currentMac, null, name, true));
			for (String line : output.split("\n")) {
				String[] fields = line.trim().split("\\s+");
				// "192.168.1.1 lladdr 00:11:22:33:44:55 REACHABLE"
				if (fields.length >= 3 && fields[1].equals("lladdr")) {
					String state = fields.length > 3 ? fields[fields.length - 1] : "";
					found.add(new ScanResult(fields[0], fields[2], getString(R.string.unknown_device), state, false));
				}
			}
			return found;
		} catch (Exception e) {
			logger.error("Scan failed", e);
			return null;
		}
	}

	public void showResults(ArrayList<ScanResult> found) {
		if (activity == null || activity.isClosing() || getView() == null) return;
		if (found == null) {
			showMessage(R.string.su_not_granted, -1, null, -1, null);
			return;
		}
		maskView.setVisibility(View.GONE);
		results.clear();
		results.addAll(found);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onMenuAction(int position, MenuItem item, ScanResult scanResult) {
		if (scanResult == null) return;
		progressDialog.show();
		new MacChangeTask(getContext(), new ActionCallback(this, 0, scanResult.mac), interfaceItem, scanResult.mac).execute(new Void[0]);
	}

	public void showMessage(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public String getErrorMessage(int errorCode) {
		return MacChangeTask.getErrorMessage(activity, errorCode);
	}
}
