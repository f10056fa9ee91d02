/*
 * Turns clicks on an interface row's save and generate-random buttons into synthetic
 * ActionMenuItem objects carrying the matching menu id. This lets the buttons reach the holder's
 * listener through the same onMenuAction path as toolbar menu items. Action 0 sends the save id,
 * action 1 sends the random id, and any other value does nothing.
 */
package app.ui2;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItem;

import net.xnano.android.changemymac.R;

public final class ButtonClickListener implements View.OnClickListener {

    public final InterfaceViewHolder holder;

    public final int action;

    public ButtonClickListener(InterfaceViewHolder interfaceViewHolder, int action) {
        this.action = action;
        this.holder = interfaceViewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The item exists only to carry the action_save id; group -1, order 0, category -1
                // and an empty title are placeholders the listener does not need.
                MenuItem item = new ActionMenuItem(view.getContext(), -1, R.id.action_save, 0, -1, "");
                if (holder.listener != null) {
                    // getAdapterPosition is negative while the holder has no valid position, for
                    // example during removal, so such clicks are dropped instead of being passed
                    // an invalid index.
                    if (holder.self.getAdapterPosition() >= 0) {
                        holder.listener.onMenuAction(holder.self.getAdapterPosition(), item, null);
                    }
                }
                break;

            case 1:
                item = new ActionMenuItem(view.getContext(), -1, R.id.action_generate_random, 0, -1, "");
                if (holder.listener != null) {
                    if (holder.self.getAdapterPosition() >= 0) {
                        holder.listener.onMenuAction(holder.self.getAdapterPosition(), item, null);
                    }
                }
                break;
        }
    }
}
