package app.donate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AboutViewHolder;

import model.HistoryEntry;
import model.ProfileData;
import model.ProfileInterface;

import net.xnano.android.changemymac.Device;
import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {

	MainActivity activity;
	SharedPreferences preferences;

	@Before
	public void start() throws Exception {
		// Reset runs before start, so each test's activity starts from the same state.
		Device.reset();
		activity = Device.start();
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	private long profile(String name, String wlan0Mac) {
		ProfileData profile = new ProfileData(name);
		// This relies on wlan0 being stored once the activity has started, since
		// getInterfaceByName would otherwise give no id.
		profile.interfaces.add(new ProfileInterface(0, activity.database.getInterfaceByName("wlan0").id, wlan0Mac));
		return activity.database.saveProfile(profile);
	}

	private SettingsFragment openSettings() {
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		return Device.find(activity, SettingsFragment.class);
	}

	@Test
	public void settingsSaveTheSwitchAndTheChosenProfile() {
		long home = profile("Home", "02:00:00:00:00:01");
		long work = profile("Work", "02:00:00:00:00:02");
		SettingsFragment settings = openSettings();
		// Opening settings with profiles but no stored choice stores the first profile's id.
		assertEquals("with no choice the first profile is stored", home, preferences.getLong("Pref.ChangeMacOnBootProfile", -1));
		// The boot group stays hidden while the switch is off.
		assertEquals(View.GONE, settings.changeOnBootGroup.getVisibility());

		((SwitchCompat) settings.getView().findViewById(R.id.dialog_setting_switch_change_mac_on_boot)).performClick();
		assertTrue(preferences.getBoolean("Pref.ChangeMacOnBoot", false));
		assertEquals(View.VISIBLE, settings.changeOnBootGroup.getVisibility());

		Spinner spinner = settings.getView().findViewById(R.id.dialog_setting_spinner_profiles);
		assertEquals(2, spinner.getCount());
		spinner.setSelection(1);
		// The spinner reports the selection later, so the test waits instead of asserting at once.
		Device.waitUntil(() -> preferences.getLong("Pref.ChangeMacOnBootProfile", -1) == work);
	}

	@Test
	public void settingsWithoutProfilesShowAnEmptySpinner() {
		SettingsFragment settings = openSettings();
		Spinner spinner = settings.getView().findViewById(R.id.dialog_setting_spinner_profiles);
		assertEquals(0, spinner.getCount());
		// With no profiles, nothing is stored and the default -1 remains.
		assertEquals(-1, preferences.getLong("Pref.ChangeMacOnBootProfile", -1));
	}

	@Test
	public void bootAppliesTheChosenProfileOnlyWhenSwitchedOn() throws Exception {
		long work = profile("Work", "02:00:00:00:00:02");
		preferences.edit().putLong("Pref.ChangeMacOnBootProfile", work).commit();
		// The switch is still off, so the boot broadcast must leave wlan0 at its first MAC.
		activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Device.waitUntil(() -> true);
		assertEquals("00:11:22:33:44:55", Device.mac("wlan0"));

		preferences.edit().putBoolean("Pref.ChangeMacOnBoot", true).commit();
		activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The receiver works on its own thread, so the test waits for the one history row from the
		// one successful change.
		Device.waitUntil(() -> activity.database.getHistory().size() == 1);
		assertEquals("02:00:00:00:00:02", Device.mac("wlan0"));
		assertEquals("02:00:00:00:00:02", ((HistoryEntry) activity.database.getHistory().get(0)).toMac);
	}

	@Test
	public void versionHistoryListsNewestFirstWithTidyNotes() {
		shadowOf(activity).clickMenuItem(R.id.action_version_history);
		VersionHistoryFragment dialog = Device.find(activity, VersionHistoryFragment.class);
		Spinner spinner = dialog.getView().findViewById(R.id.version_history_spinner);
		// Versions are listed newest first, so "1.0" shows before "0.2" at index 1.
		assertEquals(3, spinner.getCount());
		Device.waitUntil(() -> dialog.titleView.getText().toString().equals("1.0"));
		spinner.setSelection(1);
		Device.waitUntil(() -> dialog.titleView.getText().toString().equals("0.2"));
		// The notes come out with the leading space of each line removed.
		assertEquals("- Change the MAC of each interface, or pick a random one\n- Profiles and history pages", dialog.contentView.getText().toString());
	}

	/** A host whose version history holds an entry without a version. */
	public static class MalformedHistoryActivity extends app.activity.ParentActivity {
		@Override
		public android.content.res.Resources getResources() {
			android.content.res.Resources base = super.getResources();
			return new android.content.res.Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
				@Override
				public String[] getStringArray(int id) {
					// The middle entry starts with a newline and so has no version. "1.0" has a
					// version but no notes.
					return id == R.array.version_histories ? new String[] { "0.9\n - first", "\n - no version", "1.0" } : base.getStringArray(id);
				}
			};
		}
	}

	@Test
	public void versionHistorySkipsAMalformedEntry() {
		MalformedHistoryActivity host = org.robolectric.Robolectric.buildActivity(MalformedHistoryActivity.class).setup().get();
		VersionHistoryFragment dialog = new VersionHistoryFragment();
		dialog.show(host.getSupportFragmentManager(), null);
		Device.waitUntil(() -> dialog.getView() != null);
		// Two of the three entries are kept, newest first, and " - first" is stored as "- first".
		assertEquals(2, dialog.versions.size());
		assertEquals("1.0", dialog.versions.get(0).name);
		assertEquals("- first", dialog.versions.get(1).value);
	}

	@Test
	public void aboutShowsTheVersionAndOpensWhatItsItemsName() {
		shadowOf(activity).clickMenuItem(R.id.action_about);
		AboutDialog about = Device.find(activity, AboutDialog.class);
		RecyclerView list = about.getView().findViewById(R.id.list_about);
		// Row 0 shows the version name. Row 1 opens version history and row 2 the donate dialog.
		assertEquals("1.0", ((AboutViewHolder) Device.row(list, 0)).subtitle.getText().toString());
		Device.row(list, 1).itemView.performClick();
		Device.find(activity, VersionHistoryFragment.class);
		Device.row(list, 2).itemView.performClick();
		Device.find(activity, PurchaseDialogFragment.class);
	}
}
