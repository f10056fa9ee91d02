package actions;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import app.oblanor.MacDatabaseHelper;
import app.root.RootAccessDeniedException;
import app.shell.ShellExec;
import app.ui.BaseFragment;

import model.InterfaceItem;

import net.xnano.android.changemymac.MainActivity;

import tasks.MacChangeTask;

/**
 * Checks su and root through the shell, reads the device's interfaces and stores them, then tells
 * the activity and its pages. Mode 0 runs at start, mode 1 when the user asks for root again.
 */
public class MainTask extends AsyncTask<Void, Void, Void> {

	public final Context context;
	public final MainActivity activity;
	public final int mode;
	public boolean busyBoxAvailable;
	public boolean rootAvailable;

	public MainTask(Context context, MainActivity activity, int mode) {
		this.context = context;
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			String[] output = ShellExec.run("id", "ip -o link", "ip -o -4 addr");
			busyBoxAvailable = true;
			rootAvailable = output[0].contains("uid=0");
			if (rootAvailable) saveInterfaces(activity.database, output[1], output[2]);
		} catch (RootAccessDeniedException e) {
			busyBoxAvailable = true;
		} catch (IOException e) {
			busyBoxAvailable = false;
		}
		return null;
	}

	/**
	 * Stores each Ethernet-type interface with its current MAC and IPv4 address. An interface seen
	 * the first time keeps its MAC as the original; a known one keeps the original it has.
	 */
	public static void saveInterfaces(MacDatabaseHelper database, String links, String addresses) {
		for (String line : links.split("\n")) {
			String mac = MacChangeTask.readMac(line);
			String[] fields = line.split(":\\s+", 3);
			if (mac == null || fields.length < 3) continue;
			String name = fields[1].trim();
			int at = name.indexOf('@');
			if (at > 0) name = name.substring(0, at);
			InterfaceItem known = database.getInterfaceByName(name);
			InterfaceItem item = new InterfaceItem(name, known == null ? mac : null, mac,
					known == null ? null : known.lastInputtedMac, readAddress(addresses, name), null, null);
			database.saveInterface(item);
		}
	}

	/**
	 * The IPv4 address of the interface in "ip -o -4 addr" output, or null.
	 */
	public static String readAddress(String addresses, String name) {
		for (String line : addresses.split("\n")) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length > 3 && fields[1].equals(name) && fields[2].equals("inet")) {
				String address = fields[3];
				int slash = address.indexOf('/');
				return slash < 0 ? address : address.substring(0, slash);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void unused) {
		activity.busyBoxAvailable = busyBoxAvailable;
		activity.rootAvailable = rootAvailable;
		if (activity.isClosing()) return;
		for (BaseFragment listener : new ArrayList<>(activity.listeners)) {
			listener.onSuChecked(busyBoxAvailable);
			if (busyBoxAvailable) listener.handleRootState(rootAvailable);
		}
	}
}
