package app.donate;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import model.InterfaceItem;
import model.NetworkItem;
import model.ProfileData;

/**
 * The app's spinner selections: kind 3 stores the profile picked for change on boot, kind 4 shows
 * the picked version's notes, kind 5 shows the picked interface's MAC in the profile dialog.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

	public final int kind;
	public final Object target;

	public SpinnerSelectionListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		switch (kind) {
			case 3: {
				SettingsFragment fragment = (SettingsFragment) target;
				PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit()
						.putLong("Pref.ChangeMacOnBootProfile", ((ProfileData) item).id).commit();
				break;
			}
			case 4: {
				VersionHistoryFragment fragment = (VersionHistoryFragment) target;
				fragment.titleView.setText(((NetworkItem) item).name);
				fragment.contentView.setText(((NetworkItem) item).value);
				break;
			}
			default: {
				SaveProfileDialog dialog = (SaveProfileDialog) target;
				dialog.macInput.setText(dialog.getMac(((InterfaceItem) item).id));
				dialog.macInput.setError(null);
				break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
