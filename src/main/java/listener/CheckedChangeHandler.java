package listener;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import app.donate.SettingsFragment;

/**
 * The "change MAC on boot" switch (kind 1): stores the choice and shows the profile group only
 * while it is on.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

	public final int kind;
	public final SettingsFragment fragment;

	public CheckedChangeHandler(int kind, SettingsFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		PreferenceManager.getDefaultSharedPreferences(fragment.activity).edit().putBoolean("Pref.ChangeMacOnBoot", checked).commit();
		fragment.changeOnBootGroup.setVisibility(checked ? View.VISIBLE : View.GONE);
	}
}
