/*
 * Copies text typed into a row's MAC field into the bound InterfaceItem's lastInputtedMac, so the
 * adapter can put the text back when the row is bound again.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import model.InterfaceItem;

public final class MacTextWatcher implements TextWatcher {

    public final InterfaceViewHolder holder;

    public MacTextWatcher(InterfaceViewHolder interfaceViewHolder) {
        this.holder = interfaceViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A negative position means the holder is not bound to an item, so there is nothing to
        // update.
        if (holder.macListener != null && holder.self.getAdapterPosition() >= 0) {
            InterfaceMenuForwarder forwarder = holder.macListener;
            int position = holder.self.getAdapterPosition();
            String text = editable.toString();
            InterfaceAdapter interfaceAdapter = forwarder.adapter;
            InterfaceItem interfaceItem = (InterfaceItem) interfaceAdapter.items.get(position);
            if (interfaceItem != null && text != null) {
                // The comparison ignores case, so an edit that only changes letter case, such as
                // "aa" to "AA", is neither stored nor logged.
                if (!text.equalsIgnoreCase(interfaceItem.lastInputtedMac)) {
                    interfaceItem.lastInputtedMac = text;
                    interfaceAdapter.logger.debug("MAC input changed: " + text);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
