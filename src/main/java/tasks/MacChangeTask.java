package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Locale;

import app.root.RootAccessDeniedException;
import app.shell.ShellExec;

import callback.MacChangeCallback;

import mac.MacAddresses;

import model.InterfaceItem;

import net.xnano.android.changemymac.R;

/**
 * Sets one interface's MAC through the root shell and reads it back; the callback gets the error
 * code, -1 when the change took.
 */
public class MacChangeTask extends AsyncTask<Void, Void, Integer> {

	/**
	 * changeMac returns 0 on success and one of these codes otherwise.
	 */
	public static final int ERROR_INVALID_MAC = 1;
	public static final int ERROR_ROOT_DENIED = 2;
	public static final int ERROR_NOT_CHANGED = 3;
	public static final int ERROR_SHELL = 4;

	public final Context context;
	public final MacChangeCallback callback;
	public final InterfaceItem interfaceItem;
	public final String mac;

	public MacChangeTask(Context context, MacChangeCallback callback, InterfaceItem interfaceItem, String mac) {
		this.context = context;
		this.callback = callback;
		this.interfaceItem = interfaceItem;
		this.mac = mac;
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		// A null interfaceItem passes a null name, which changeMac answers with ERROR_INVALID_MAC.
		return changeMac(interfaceItem == null ? null : interfaceItem.name, mac);
	}

	@Override
	protected void onPostExecute(Integer errorCode) {
		boolean success = errorCode == 0;
		// On success the callback gets -1 and a null message. Otherwise it gets the code and its
		// text.
		callback.onResult(success ? -1 : errorCode, success ? null : getErrorMessage(context, errorCode), success);
	}

	/**
	 * Sets mac on the interface and returns 0 when the device reports it back, else an error code.
	 */
	public static int changeMac(String interfaceName, String mac) {
		// The MAC is checked before any shell command is built, so an invalid MAC never reaches
		// the shell.
		if (interfaceName == null || !MacAddresses.isValid(mac)) return ERROR_INVALID_MAC;
		try {
			// The second command reads the link back, and output[1] holds its output.
			String[] output = ShellExec.run("ip link set dev " + interfaceName + " address " + mac,
					"ip -o link show dev " + interfaceName);
			String current = readMac(output[1]);
			// readMac lowercases the address, hence the case-insensitive compare. A null reading
			// counts as ERROR_NOT_CHANGED.
			return mac.equalsIgnoreCase(current) ? 0 : ERROR_NOT_CHANGED;
		} catch (RootAccessDeniedException e) {
			return ERROR_ROOT_DENIED;
		} catch (IOException e) {
			return ERROR_SHELL;
		}
	}

	/**
	 * The address after "link/ether" in a line of "ip -o link", or null.
	 */
	public static String readMac(String line) {
		// For example "3: wlan0: ... link/ether 00:11:22:33:44:55 brd ff:ff:ff:ff:ff:ff" gives
		// "00:11:22:33:44:55". A loopback line has no "link/ether" and gives null.
		int at = line.indexOf("link/ether ");
		if (at < 0) return null;
		String rest = line.substring(at + "link/ether ".length()).trim();
		int end = rest.indexOf(' ');
		// With no space after the address, the rest of the line is the address.
		return (end < 0 ? rest : rest.substring(0, end)).toLowerCase(Locale.US);
	}

	public static String getErrorMessage(Context context, int errorCode) {
		switch (errorCode) {
			case ERROR_INVALID_MAC:
				return context.getString(R.string.error_invalid_mac);
			case ERROR_ROOT_DENIED:
				return context.getString(R.string.su_not_granted);
			case ERROR_NOT_CHANGED:
				return context.getString(R.string.error_mac_not_changed);
			// ERROR_SHELL and any unknown code share this message.
			default:
				return context.getString(R.string.su_not_available);
		}
	}
}
