/*
 * Builds the settings dialog with the change-on-boot switch and the profile to use at boot.
 * onCreateView reads the switch state from preferences and shows or hides the profile group to
 * match. It loads every profile from the host activity's database and selects the one whose id is
 * stored under Pref.ChangeMacOnBootProfile. A missing or stale stored id is overwritten with the
 * first profile's id. Switch and spinner changes go to CheckedChangeHandler and
 * SpinnerSelectionListener, which both receive this fragment.
 */
package app.donate;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.ui2.ProfileSpinnerAdapter;
import listener.CheckedChangeHandler;
import model.ProfileData;
import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;
import util.MacUtils;

public class SettingsFragment extends BaseDialogFragment {

	public ProfileSpinnerAdapter profileAdapter;
	/**
	 * Held in a field, unlike the other views, so its visibility can change after the view is
	 * built; it starts visible only when the stored switch value is true.
	 */
	public View changeOnBootGroup;

	public static final int DEFAULT_POSITION = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(dialogStyle);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		logger.debug("onCreateView");
		final View view = inflater.inflate(R.layout.fragment_dialog_settings, container, false);
		// The host activity must be a MainActivity, otherwise this cast throws ClassCastException.
		final ArrayList<ProfileData> listProfiles = ((MainActivity) activity).database.getAllProfiles();
		final Toolbar toolbar = view.findViewById(R.id.fragment_dialog_settings_toolbar);
		toolbar.setTitle("Settings");
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(view1 -> dismiss());

		// region == Change MAC on boot ==
		final boolean changeMacOnBoot = MacUtils.getBooleanPreference(activity, "Pref.ChangeMacOnBoot");
		final SwitchCompat switchChangeMacOnBoot = view.findViewById(R.id.dialog_setting_switch_change_mac_on_boot);
		switchChangeMacOnBoot.setChecked(changeMacOnBoot);
		switchChangeMacOnBoot.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
		changeOnBootGroup = view.findViewById(R.id.dialog_setting_group_change_on_boot);
		// enable/disable change on boot group
		changeOnBootGroup.setVisibility(changeMacOnBoot ? View.VISIBLE : View.GONE);

		// region == Select profile ==
		final long changeMacBootProfile = PreferenceManager.getDefaultSharedPreferences(activity)
		                                                   .getLong("Pref.ChangeMacOnBootProfile", -1L);

		// initial default selected
		int selectedPosition = -1;

		// A position of -1 after the loop means no profile id equals the stored one, including the
		// case where nothing was stored and the default -1 came back.
		int size = listProfiles.size();

		// find selected profile by profile id
		for (int i = 0; i < size; ++i) {
			if (changeMacBootProfile == listProfiles.get(i).id) {
				selectedPosition = i;
				break;
			}
		}

		// if not found, correct selected
		if (selectedPosition == -1) {
			// get first elements if exists
			if (!listProfiles.isEmpty()) {
				// Example: the stored id is 7 but the profiles have ids 3 and 5, so position 0 is
				// chosen and 3 is written back. commit writes synchronously, so the preference is
				// updated before the view is returned.
				final long firstProfileId = listProfiles.get(DEFAULT_POSITION).id;
				// save first item as default
				PreferenceManager.getDefaultSharedPreferences(activity)
				                 .edit()
				                 .putLong("Pref.ChangeMacOnBootProfile", firstProfileId)
				                 .commit();
			}
			// With an empty profile list this position is set but never applied, and no preference
			// is written.
			selectedPosition = DEFAULT_POSITION;
		}

		final Spinner spinnerProfiles = view.findViewById(R.id.dialog_setting_spinner_profiles);
		profileAdapter = new ProfileSpinnerAdapter(activity, listProfiles);
		spinnerProfiles.setAdapter(profileAdapter);
		spinnerProfiles.setOnItemSelectedListener(new SpinnerSelectionListener(3, this));
		// select default value if the list is not empty
		if (!listProfiles.isEmpty()) {
			// Calling setSelection is skipped for an empty list, which leaves the spinner with
			// nothing selected.
			spinnerProfiles.setSelection(selectedPosition);
		}
		// endregion

		// endregion

		return view;
	}

}
