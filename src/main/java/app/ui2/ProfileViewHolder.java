/*
 * Holds the views of one profile card: the container that ProfileAdapter fills with interface rows
 * and a toolbar with its own action menu. The toolbar's menu clicks go to a new
 * ActionClickListener built from index 16 and this holder.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.recycler.ViewHolderBase;

import net.xnano.android.changemymac.R;

import app.callback.DeviceActionListener;
import app.click.ActionClickListener;

public final class ProfileViewHolder extends ViewHolderBase {
	public final ProfileViewHolder self = this;
	
	public final LinearLayout interfaceContainer;
	public final Toolbar toolbar;
	
	/**
	 * The listener passed in by ProfileAdapter, built from index 15 and that adapter, separate
	 * from the menu listener set below.
	 */
	public final DeviceActionListener actions;
	
	public ProfileViewHolder(View view, ActionClickListener actionClickListener){
		super(view);
		actions = actionClickListener;
		interfaceContainer = view.findViewById(R.id.profile_interface);
		toolbar = view.findViewById(R.id.profile_item_toolbar);
		toolbar.inflateMenu(R.menu.menu_adapter_profile);
		// the shared listener dispatches by action index 16 to this holder's menu handling
		toolbar.setOnMenuItemClickListener(new ActionClickListener(16, this));
	}
}
