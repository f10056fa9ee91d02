/*
 * Row holder for the history list. It inflates the history menu into the row's toolbar once and
 * routes menu clicks to an ActionClickListener built with code 13 and this holder. It keeps the
 * date, from and to text views that the adapter fills on each bind, and stores the listener it was
 * given as a DeviceActionListener.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.recycler.ViewHolderBase;

import app.click.ActionClickListener;

import app.callback.DeviceActionListener;

import net.xnano.android.changemymac.R;

public final class HistoryViewHolder extends ViewHolderBase {

    public final HistoryViewHolder self = this;

    public final TextView dateTime;
    public final TextView fromMac;
    public final Toolbar toolbar;
    public final TextView toMac;
    public final DeviceActionListener listener;

    public HistoryViewHolder(View view, ActionClickListener listener) {
        super(view);
        this.listener = listener;
        this.toolbar = view.findViewById(R.id.history_item_toolbar);
        // Inflating here means each holder adds the menu only once, and recycled holders reuse it
        // across binds.
        toolbar.inflateMenu(R.menu.menu_adapter_history);
        toolbar.setOnMenuItemClickListener(new ActionClickListener(13, this));
        this.dateTime = view.findViewById(R.id.history_date_time);
        this.fromMac = view.findViewById(R.id.history_from_mac);
        this.toMac = view.findViewById(R.id.history_to_mac);
    }
}
