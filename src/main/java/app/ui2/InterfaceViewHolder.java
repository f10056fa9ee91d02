/*
 * Row holder for a network interface. It finds the MAC, network-info and input views and attaches
 * a MacTextWatcher that records what the user types. The save and random buttons are wired to
 * ButtonClickListener actions 0 and 1, and the interface menu is inflated into the toolbar with an
 * ActionClickListener built with code 14 and this holder. The listener field serves button
 * actions, while macListener is the forwarder that the text watcher uses.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.recycler.ViewHolderBase;

import app.click.ActionClickListener;

import app.callback.DeviceActionListener;

import net.xnano.android.changemymac.R;

public final class InterfaceViewHolder extends ViewHolderBase {

    /**
     * Listeners reach getAdapterPosition through this reference to find the item a click or edit
     * belongs to.
     */
    public final InterfaceViewHolder self = this;

    public final TextView currentMac;
    public final View originalGroup;
    public final View netInfoGroup;
    public final TextView netInfo;
    public final EditText macInput;
    public final TextView originalMac;
    public final DeviceActionListener listener;
    public final InterfaceMenuForwarder macListener;
    public final Toolbar toolbar;

    public InterfaceViewHolder(View view, InterfaceMenuForwarder listener, InterfaceMenuForwarder macListener) {
        super(view);
        this.listener = listener;
        this.macListener = macListener;
        originalGroup = view.findViewById(R.id.group_original_mac);
        originalMac = view.findViewById(R.id.original_mac);
        currentMac = view.findViewById(R.id.current_mac);
        this.netInfoGroup = view.findViewById(R.id.group_net_information);
        this.netInfo = view.findViewById(R.id.network_information);
        this.macInput = view.findViewById(R.id.mac_input_field);
        // The watcher is attached once for the holder's lifetime, so it also fires when the
        // adapter calls setText during binding.
        this.macInput.addTextChangedListener(new MacTextWatcher(this));
        view.findViewById(R.id.action_save).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(R.id.action_generate_random).setOnClickListener(new ButtonClickListener(this, 1));
        toolbar = view.findViewById(R.id.interface_item_toolbar);
        this.toolbar.inflateMenu(R.menu.menu_adapter_interface);
        this.toolbar.setOnMenuItemClickListener(new ActionClickListener(14, this));

    }
}
