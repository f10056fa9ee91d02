package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.donate.ScanNetworkDialog;
import app.ui2.InterfaceViewHolder;
import app.ui2.ScanNetworkViewHolder;

import mac.MacAddresses;

import model.HistoryEntry;

import net.xnano.android.changemymac.Device;
import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeMacFragmentTest {

	MainActivity activity;
	ChangeMacFragment page;

	@Before
	public void start() throws Exception {
		// Only the device is reset here. open() is called by each test, so a test can deny root
		// before the activity starts.
		Device.reset();
	}

	private void open() {
		activity = Device.start();
		page = Device.find(activity, ChangeMacFragment.class);
	}

	private BaseFragment page(int index) {
		Class<? extends BaseFragment> type = index == 0 ? ChangeMacFragment.class : index == 1 ? ProfilesFragment.class : HistoryFragment.class;
		return Device.find(activity, type);
	}

	/**
	 * Finds a row by interface name, not by position. It fails loudly when the interface is not
	 * listed.
	 */
	private InterfaceViewHolder row(String name) {
		RecyclerView list = page.getView().findViewById(R.id.list_interfaces);
		for (int i = 0; i < page.items.size(); i++) {
			if (page.items.get(i).name.equals(name)) return Device.row(list, i);
		}
		throw new AssertionError("no row " + name);
	}

	/**
	 * Blocks until the progress dialog closes, so the asserts that follow see the finished change.
	 */
	private void save(String name, String mac) {
		row(name).macInput.setText(mac);
		row(name).itemView.findViewById(R.id.action_save).performClick();
		Device.waitUntil(() -> !page.progressDialog.isShowing());
	}

	@Test
	public void mainScreenListsTheDeviceInterfacesWithTheirMacs() {
		open();
		String screen = Device.text(activity.getWindow().getDecorView());
		assertTrue(screen, screen.contains("Interface: eth0"));
		assertTrue(screen, screen.contains("Interface: wlan0"));
		assertTrue(screen, screen.contains("00:11:22:33:44:55"));
		assertTrue(screen, screen.contains("00:1a:2b:3c:4d:5e"));
		// The device also has lo, but it must not be listed.
		assertFalse(screen, screen.contains("Interface: lo"));
	}

	@Test
	public void savingATypedMacChangesTheDeviceAndRecordsHistory() throws Exception {
		open();
		save("wlan0", "02:11:22:33:44:55");
		assertEquals("02:11:22:33:44:55", Device.mac("wlan0"));
		assertEquals("02:11:22:33:44:55", ((TextView) row("wlan0").currentMac).getText().toString());
		// The original mac stays the first address seen, even after a change.
		assertEquals("00:11:22:33:44:55", row("wlan0").originalMac.getText().toString());
		HistoryEntry entry = (HistoryEntry) activity.database.getHistory().get(0);
		assertEquals("00:11:22:33:44:55", entry.fromMac);
		assertEquals("02:11:22:33:44:55", entry.toMac);
	}

	@Test
	public void aBadMacOrARefusingDeviceShowsItsErrorAndChangesNothing() throws Exception {
		open();
		save("wlan0", "zz:11");
		assertEquals(activity.getString(R.string.error_invalid_mac), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// From here the device refuses changes. Neither the bad input above nor this refusal may
		// change the mac or write history.
		Device.lock("wlan0");
		save("wlan0", "02:11:22:33:44:55");
		assertEquals(activity.getString(R.string.error_mac_not_changed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("00:11:22:33:44:55", Device.mac("wlan0"));
		assertTrue(activity.database.getHistory().isEmpty());
	}

	@Test
	public void randomFillsAValidMac() throws Exception {
		open();
		row("eth0").itemView.findViewById(R.id.action_generate_random).performClick();
		Device.waitUntil(() -> true);
		String mac = row("eth0").macInput.getText().toString();
		assertTrue(mac, MacAddresses.isValid(mac));
	}

	@Test
	public void revertSetsTheOriginalMacBack() throws Exception {
		open();
		save("wlan0", "02:11:22:33:44:55");
		// The revert item must be visible once the current mac differs from the original.
		assertTrue(row("wlan0").toolbar.getMenu().findItem(R.id.action_revert_original).isVisible());
		row("wlan0").toolbar.getMenu().performIdentifierAction(R.id.action_revert_original, 0);
		Device.waitUntil(() -> !page.progressDialog.isShowing());
		assertEquals("00:11:22:33:44:55", Device.mac("wlan0"));
		assertEquals(activity.getString(R.string.mac_reverts_success), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.database.getHistory().stream().anyMatch(entry -> "00:11:22:33:44:55".equals(((HistoryEntry) entry).toMac)));
		// Two entries on the History page: the save and the revert.
		assertEquals(2, ((HistoryFragment) page(2)).adapter.getItemCount());

		// After a revert, the next change must record the original mac as its from address.
		save("wlan0", "02:11:22:33:44:66");
		assertTrue(activity.database.getHistory().stream().anyMatch(entry -> "00:11:22:33:44:55".equals(((HistoryEntry) entry).fromMac) && "02:11:22:33:44:66".equals(((HistoryEntry) entry).toMac)));
	}

	@Test
	public void scanListsNeighboursAndClonesTheChosenMac() throws Exception {
		open();
		row("wlan0").toolbar.getMenu().performIdentifierAction(R.id.action_scan_network, 0);
		ScanNetworkDialog dialog = Device.find(activity, ScanNetworkDialog.class);
		// The scan is asynchronous. Row 2 is the neighbour whose mac gets cloned.
		Device.waitUntil(() -> dialog.results.size() == 3);
		RecyclerView list = dialog.getView().findViewById(R.id.list_scan_results);
		ScanNetworkViewHolder holder = Device.row(list, 2);
		String shown = Device.text(dialog.getView());
		assertTrue(shown, shown.contains("Your device\nwlan0\n192.168.1.1\n00:aa:bb:cc:dd:01\nUnknown device"));
		assertEquals("192.168.1.42", holder.toolbar.getTitle().toString());
		assertEquals("00:aa:bb:cc:dd:02", holder.macView.getText().toString());

		// Cloning must update the device, the stored current mac and the newest history entry.
		holder.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
		Device.waitUntil(() -> !dialog.progressDialog.isShowing());
		assertEquals("00:aa:bb:cc:dd:02", Device.mac("wlan0"));
		assertEquals("00:aa:bb:cc:dd:02", activity.database.getInterfaceByName("wlan0").currentMac);
		assertEquals("00:aa:bb:cc:dd:02", ((HistoryEntry) activity.database.getHistory().get(0)).toMac);
	}

	@Test
	public void withoutRootEveryPageIsMaskedUntilGranted() throws Exception {
		Device.denyRoot(true);
		open();
		for (int i = 0; i < 3; i++) {
			// With root denied, all three pages carry the su_not_granted mask.
			assertEquals(R.string.su_not_granted, page(i).getMaskTag());
		}
		Device.denyRoot(false);
		// Button 1 retries root. Once it is granted, every mask clears to -1 and both listed
		// interfaces load.
		page.maskView.findViewById(R.id.mask_button_1).performClick();
		Device.waitUntil(() -> activity.rootAvailable);
		for (int i = 0; i < 3; i++) {
			assertEquals(-1, page(i).getMaskTag());
		}
		assertEquals(2, page.items.size());
	}

	@Test
	public void exitFinishesTheActivity() throws Exception {
		Device.denyRoot(true);
		open();
		// Button 2 on the mask finishes the activity instead of retrying.
		page.maskView.findViewById(R.id.mask_button_2).performClick();
		assertTrue(activity.isFinishing());
	}
}
