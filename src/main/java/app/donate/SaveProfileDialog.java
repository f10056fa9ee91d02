package app.donate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;

import app.oblanor.MacDatabaseHelper;
import app.ui2.InterfaceSpinnerAdapter;

import mac.MacAddresses;

import model.InterfaceItem;
import model.ProfileData;
import model.ProfileInterface;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.R;

/**
 * Adds or edits a profile: its name, and a MAC for each interface picked in the spinner. A saved
 * profile is announced with "Action.ProfileSaved" and reported to the callback.
 */
public class SaveProfileDialog extends BaseDialogFragment {

	public ResultCallback callback;
	public String profileName;
	public String interfaceName;
	public String mac;

	public MacDatabaseHelper database;
	public ProfileData profile;
	public ArrayList<InterfaceItem> interfaces;
	public EditText nameInput;
	public EditText macInput;
	public Spinner interfaceSpinner;

	public static SaveProfileDialog newInstance(String profileName, String interfaceName, String mac, ResultCallback callback) {
		SaveProfileDialog dialog = new SaveProfileDialog();
		dialog.profileName = profileName;
		dialog.interfaceName = interfaceName;
		dialog.mac = mac;
		dialog.callback = callback;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(dialogStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog_save_profile, container, false);
		database = ((MainActivity) activity).database;
		interfaces = database.getAllInterfaces();
		profile = profileName == null ? null : database.getProfileByName(profileName);
		if (profile == null) profile = new ProfileData("");

		Toolbar toolbar = view.findViewById(R.id.fragment_dialog_save_profile_toolbar);
		toolbar.setTitle(profile.id > 0 ? R.string.edit_profile : R.string.add_profile);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(view1 -> dismiss());

		nameInput = view.findViewById(R.id.profile_name_input);
		nameInput.setText(profile.name);
		macInput = view.findViewById(R.id.mac_input_field);
		interfaceSpinner = view.findViewById(R.id.profile_interface_spinner);
		interfaceSpinner.setAdapter(new InterfaceSpinnerAdapter(activity, interfaces));
		for (int i = 0; i < interfaces.size(); i++) {
			InterfaceItem item = interfaces.get(i);
			if (item.name.equalsIgnoreCase(interfaceName)) {
				// A MAC handed in (from a history entry or an interface) starts that interface's entry.
				if (mac != null) setMac(item.id, mac);
				interfaceSpinner.setSelection(i);
			}
		}
		interfaceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(5, this));
		macInput.addTextChangedListener(new MacTextWatcher(this));
		view.findViewById(R.id.action_generate_random).setOnClickListener(new ActionClickListener(this, 1));
		view.findViewById(R.id.action_cancel).setOnClickListener(new ActionClickListener(this, 0));
		view.findViewById(R.id.action_save).setOnClickListener(view1 -> save());
		return view;
	}

	/** The profile's MAC for the interface, or "" when it has none. */
	public String getMac(long interfaceId) {
		for (ProfileInterface profileInterface : profile.interfaces) {
			if (profileInterface.interfaceId == interfaceId) return profileInterface.mac == null ? "" : profileInterface.mac;
		}
		return "";
	}

	private void setMac(long interfaceId, String value) {
		for (ProfileInterface profileInterface : profile.interfaces) {
			if (profileInterface.interfaceId == interfaceId) {
				profileInterface.mac = value;
				return;
			}
		}
		profile.interfaces.add(new ProfileInterface(profile.id, interfaceId, value));
	}

	/**
	 * Refuses an empty name, a name another profile has, or a bad MAC, with the error on its field;
	 * interfaces left empty are dropped from the profile.
	 */
	public void save() {
		String name = nameInput.getText().toString().trim();
		if (name.isEmpty()) {
			nameInput.setError(getString(R.string.error_profile_name_empty));
			return;
		}
		ProfileData existing = database.getProfileByName(name);
		if (existing != null && existing.id != profile.id) {
			nameInput.setError(getString(R.string.error_profile_name_exists));
			return;
		}
		for (ProfileInterface profileInterface : profile.interfaces) {
			if (!TextUtils.isEmpty(profileInterface.mac) && !MacAddresses.isValid(profileInterface.mac)) {
				for (int i = 0; i < interfaces.size(); i++) {
					if (interfaces.get(i).id == profileInterface.interfaceId) interfaceSpinner.setSelection(i);
				}
				macInput.setText(profileInterface.mac);
				macInput.setError(getString(R.string.error_invalid_mac));
				return;
			}
		}
		Iterator<ProfileInterface> iterator = profile.interfaces.iterator();
		while (iterator.hasNext()) {
			ProfileInterface profileInterface = iterator.next();
			if (TextUtils.isEmpty(profileInterface.mac)) {
				if (profileInterface.id > 0) database.deleteProfileInterface(profileInterface.id);
				iterator.remove();
			}
		}
		profile.name = name;
		boolean saved = database.saveProfile(profile) != -1;
		if (saved) {
			Intent intent = new Intent("Action.ProfileSaved");
			intent.setPackage(activity.getPackageName());
			activity.sendBroadcast(intent);
		}
		callback.onResult(this, saved, getString(saved ? R.string.profile_saved : R.string.error_profile_not_saved));
	}
}
