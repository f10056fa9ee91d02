/*
 * Holds the views of one scan-result card: a toolbar with its menu plus the MAC, name and detail
 * text views that ScanNetworkAdapter fills. Menu clicks go to a new ActionClickListener built from
 * index 18 and this holder.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.recycler.ViewHolderBase;

import net.xnano.android.changemymac.R;

import app.callback.DeviceActionListener;
import app.click.ActionClickListener;

public final class ScanNetworkViewHolder extends ViewHolderBase {
	  public final ScanNetworkViewHolder self = this;

	  public final Toolbar toolbar;
	  public final TextView detailView;
	  public final TextView macView;
	  public final TextView nameView;

	  /**
	   * The listener from ScanNetworkAdapter, built from index 17 and that adapter, kept apart
	   * from the menu listener.
	   */
	  public final DeviceActionListener actions;

	  public ScanNetworkViewHolder(View view, ActionClickListener actionClickListener) {
		    super(view);
		    this.actions = actionClickListener;
		    this.toolbar = view.findViewById(R.id.scan_network_item_toolbar);
		    // The menu is inflated into the toolbar before the click listener is attached to it.
		    this.toolbar.inflateMenu(R.menu.menu_adapter_scan_network);
		    // the shared listener dispatches by action index 18 to this holder's menu handling
		    this.toolbar.setOnMenuItemClickListener(new ActionClickListener(18, this));
		    this.macView = view.findViewById(R.id.scan_network_mac);
		    this.nameView = view.findViewById(R.id.scan_network_name);
		    this.detailView = view.findViewById(R.id.scan_network_detail);
		  }
}
