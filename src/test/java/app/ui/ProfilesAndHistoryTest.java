package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.donate.SaveProfileDialog;
import app.ui2.HistoryViewHolder;
import app.ui2.InterfaceViewHolder;
import app.ui2.ProfileViewHolder;

import mac.MacAddresses;

import model.HistoryEntry;
import model.InterfaceItem;
import model.ProfileData;
import model.ProfileInterface;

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
public class ProfilesAndHistoryTest {

	MainActivity activity;
	ProfilesFragment profiles;
	HistoryFragment history;

	@Before
	public void start() throws Exception {
		// These tests never deny root, so the activity can start here for every test.
		Device.reset();
		activity = Device.start();
		profiles = Device.find(activity, ProfilesFragment.class);
		history = Device.find(activity, HistoryFragment.class);
	}

	/**
	 * Switches to the Profiles page before pressing add.
	 */
	private SaveProfileDialog openAdd() {
		activity.viewPager.setCurrentItem(1, false);
		shadowOf(activity).clickMenuItem(R.id.action_add);
		return Device.find(activity, SaveProfileDialog.class);
	}

	/**
	 * Waits until the spinner reports the choice, so the dialog has swapped macInput to that
	 * interface's value.
	 */
	private void select(SaveProfileDialog dialog, String name) {
		for (int i = 0; i < dialog.interfaces.size(); i++) {
			if (dialog.interfaces.get(i).name.equals(name)) dialog.interfaceSpinner.setSelection(i);
		}
		Device.waitUntil(() -> ((InterfaceItem) dialog.interfaceSpinner.getSelectedItem()).name.equals(name));
	}

	private long id(String name) {
		return activity.database.getInterfaceByName(name).id;
	}

	/** Stores a profile the way the dialog does. */
	private ProfileData store(String name, String wlan0, String eth0) {
		ProfileData profile = new ProfileData(name);
		if (wlan0 != null) profile.interfaces.add(new ProfileInterface(0, id("wlan0"), wlan0));
		if (eth0 != null) profile.interfaces.add(new ProfileInterface(0, id("eth0"), eth0));
		activity.database.saveProfile(profile);
		return activity.database.getProfileByName(name);
	}

	/**
	 * store() writes straight to the database, so the fragment's list and adapter are reloaded
	 * before a row is read.
	 */
	private ProfileViewHolder profileRow(int position) {
		profiles.items = activity.database.getAllProfiles();
		profiles.adapter.profiles = profiles.items;
		profiles.adapter.notifyDataSetChanged();
		return Device.row(profiles.getView().findViewById(R.id.list_profiles), position);
	}

	private void apply(ProfileViewHolder row) {
		row.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
		// Waits both for currentIndex to return to 0 and for the progress dialog to close.
		Device.waitUntil(() -> profiles.currentIndex == 0 && !profiles.progressDialog.isShowing());
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void addingAProfileKeepsEachInterfacesMacAndListsIt() throws Exception {
		SaveProfileDialog dialog = openAdd();
		dialog.nameInput.setText("Home");
		select(dialog, "wlan0");
		dialog.macInput.setText("02:00:00:00:00:01");
		select(dialog, "eth0");
		// eth0 starts empty. Each interface keeps its own typed mac, as the return to wlan0 below
		// shows.
		assertEquals("", dialog.macInput.getText().toString());
		dialog.getView().findViewById(R.id.action_generate_random).performClick();
		String random = dialog.macInput.getText().toString();
		assertTrue(random, MacAddresses.isValid(random));
		select(dialog, "wlan0");
		assertEquals("02:00:00:00:00:01", dialog.macInput.getText().toString());
		dialog.getView().findViewById(R.id.action_save).performClick();
		Device.waitUntil(() -> profiles.items.size() == 1);

		ProfileData saved = profiles.items.get(0);
		assertEquals("Home", saved.name);
		assertEquals(2, saved.interfaces.size());
		// Index 0 holds eth0's random mac, so the saved order is not the order the interfaces were
		// typed in.
		assertEquals(random, saved.interfaces.get(0).mac);
		String shown = Device.text(profileRow(0).itemView);
		assertTrue(shown, shown.contains("wlan0") && shown.contains("02:00:00:00:00:01") && shown.contains("eth0"));
	}

	@Test
	public void refusedInputShowsItsErrorAndCancelSavesNothing() {
		store("Work", "02:00:00:00:00:05", null);
		SaveProfileDialog dialog = openAdd();
		dialog.getView().findViewById(R.id.action_save).performClick();
		assertEquals(activity.getString(R.string.error_profile_name_empty), dialog.nameInput.getError().toString());

		// Differs from the stored "Work" only in case, yet it must be refused as a duplicate.
		dialog.nameInput.setText("work");
		dialog.getView().findViewById(R.id.action_save).performClick();
		assertEquals(activity.getString(R.string.error_profile_name_exists), dialog.nameInput.getError().toString());

		dialog.nameInput.setText("Home");
		select(dialog, "eth0");
		dialog.macInput.setText("zz:11");
		dialog.getView().findViewById(R.id.action_save).performClick();
		assertEquals(activity.getString(R.string.error_invalid_mac), dialog.macInput.getError().toString());
		// An invalid mac keeps the dialog open. Cancel then closes it without saving, so only Work
		// remains.
		assertTrue(dialog.isAdded());
		dialog.getView().findViewById(R.id.action_cancel).performClick();
		Device.waitUntil(() -> !dialog.isAdded());
		assertEquals(1, activity.database.getAllProfiles().size());
	}

	@Test
	public void editingAProfileSavesTheChange() {
		store("Home", "02:00:00:00:00:01", "02:00:00:00:00:02");
		profileRow(0).toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
		SaveProfileDialog dialog = Device.find(activity, SaveProfileDialog.class);
		assertEquals("Home", dialog.nameInput.getText().toString());
		select(dialog, "wlan0");
		assertEquals("02:00:00:00:00:01", dialog.macInput.getText().toString());
		dialog.macInput.setText("02:00:00:00:00:09");
		dialog.getView().findViewById(R.id.action_save).performClick();
		Device.waitUntil(() -> !dialog.isAdded());
		ArrayList<ProfileInterface> interfaces = activity.database.getProfileByName("Home").interfaces;
		// After the edit, wlan0's entry sits at index 1. A count of 1 shows the edit replaced the
		// profile rather than adding one.
		assertEquals("02:00:00:00:00:09", interfaces.get(1).mac);
		assertEquals(1, activity.database.getAllProfiles().size());
	}

	@Test
	public void deleteAsksAndCancelKeepsTheProfile() {
		store("Home", "02:00:00:00:00:01", null);
		profileRow(0).toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
		// Declining the confirmation must leave the profile in place.
		Device.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, activity.database.getAllProfiles().size());

		profileRow(0).toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
		Device.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.database.getAllProfiles().isEmpty());
		assertEquals(0, profiles.adapter.getItemCount());
	}

	@Test
	public void applyingAProfileChangesEachInterfaceAndRecordsHistory() throws Exception {
		store("Home", "02:00:00:00:00:01", "02:00:00:00:00:02");
		RecyclerView interfaces = Device.find(activity, ChangeMacFragment.class).getView().findViewById(R.id.list_interfaces);
		((InterfaceViewHolder) Device.row(interfaces, 1)).macInput.setText("02:00:00:00:00:07");
		// Row 1 is wlan0. Its unsaved typed text must survive the apply, while its current mac
		// shows the applied one.
		apply(profileRow(0));
		assertEquals("02:00:00:00:00:01", Device.mac("wlan0"));
		assertEquals("02:00:00:00:00:02", Device.mac("eth0"));
		InterfaceViewHolder wlan0 = Device.row(interfaces, 1);
		assertEquals("02:00:00:00:00:01", wlan0.currentMac.getText().toString());
		assertEquals("02:00:00:00:00:07", wlan0.macInput.getText().toString());
		assertEquals(activity.getString(R.string.mac_changed), ShadowToast.getTextOfLatestToast());
		// One history entry per changed interface, both in the database and on the History page.
		assertEquals(2, activity.database.getHistory().size());
		assertEquals(2, history.adapter.getItemCount());
	}

	@Test
	public void applyNamesTheInterfacesThatFailed() throws Exception {
		store("Home", "02:00:00:00:00:01", "02:00:00:00:00:02");
		Device.lock("eth0");
		apply(profileRow(0));
		// On a partial failure, the failed interface names are appended to the message. The other
		// interface still changes.
		assertEquals(activity.getString(R.string.some_macs_not_changed) + "eth0", message());
		assertEquals("02:00:00:00:00:01", Device.mac("wlan0"));

		// With both interfaces locked, nothing changes and the general error is shown instead of a
		// list of names.
		Device.lock("wlan0");
		store("Work", "02:00:00:00:00:03", "02:00:00:00:00:04");
		apply(profileRow(1));
		assertEquals(activity.getString(R.string.error_mac_not_changed), message());

		store("Empty", null, null);
		// The new "Empty" profile sits at position 0, ahead of the two earlier ones.
		apply(profileRow(0));
		assertEquals(activity.getString(R.string.no_interface_defined), message());
	}

	/** Records two changes of wlan0 and shows them on the History page. */
	private RecyclerView showHistory() {
		long wlan0 = id("wlan0");
		// Times 1000 and 2000 make the second entry the newest, so it must be listed first.
		activity.database.insertHistory(new HistoryEntry(wlan0, 1000, "00:11:22:33:44:55", "02:00:00:00:00:0a"));
		activity.database.insertHistory(new HistoryEntry(wlan0, 2000, "02:00:00:00:00:0a", "02:00:00:00:00:0b"));
		// Inserting directly does not refresh the page. This broadcast makes the History page
		// reload.
		activity.sendBroadcast(new android.content.Intent("Action.HistoryAdded").setPackage(activity.getPackageName()));
		Device.waitUntil(() -> history.adapter.getItemCount() == 2);
		activity.viewPager.setCurrentItem(2, false);
		return history.getView().findViewById(R.id.list_histories);
	}

	@Test
	public void historyListsNewestFirstAndReappliesAnEntry() throws Exception {
		RecyclerView list = showHistory();
		HistoryViewHolder newest = Device.row(list, 0);
		String shown = Device.text(newest.itemView);
		assertTrue(shown, shown.contains("Interface: wlan0") && shown.contains("To: 02:00:00:00:00:0b"));
		assertTrue(shown, shown.contains("From: 02:00:00:00:00:0a"));

		HistoryViewHolder older = Device.row(list, 1);
		// Reapplying the older entry sets wlan0 to its to address and adds a third entry.
		older.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
		Device.waitUntil(() -> history.adapter.getItemCount() == 3);
		assertEquals("02:00:00:00:00:0a", Device.mac("wlan0"));

		// The new entry now sits at 0, so row 1 is the 0a to 0b change, and its to address
		// pre-fills the dialog.
		older = Device.row(list, 1);
		older.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
		SaveProfileDialog dialog = Device.find(activity, SaveProfileDialog.class);
		Device.waitUntil(() -> dialog.macInput.getText().length() > 0);
		assertEquals("wlan0", ((InterfaceItem) dialog.interfaceSpinner.getSelectedItem()).name);
		assertEquals("02:00:00:00:00:0b", dialog.macInput.getText().toString());
		dialog.nameInput.setText("From history");
		dialog.getView().findViewById(R.id.action_save).performClick();
		Device.waitUntil(() -> profiles.items.size() == 1);
	}

	@Test
	public void historyEntriesAreDeletedOneThenAll() {
		((HistoryViewHolder) Device.row(showHistory(), 0)).toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
		// Deleting one entry must update both the database and the adapter.
		Device.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, activity.database.getHistory().size());
		assertEquals(1, history.adapter.getItemCount());

		shadowOf(activity).clickMenuItem(R.id.action_delete_all);
		Device.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.database.getHistory().isEmpty());
		assertEquals(0, history.adapter.getItemCount());
	}
}
