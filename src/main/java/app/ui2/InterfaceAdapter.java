/*
 * RecyclerView adapter for network interfaces. Each row shows the original MAC, hidden when it is
 * empty, along with the current MAC, the text last typed into the MAC field, the IP with the SSID
 * in parentheses when known, and the interface name in the toolbar. Binding also shows the
 * toolbar's revert-to-original item only when an original MAC exists. Each holder receives two
 * InterfaceMenuForwarder objects that point back to this adapter: one for buttons and menu
 * actions, and one that the text watcher uses to reach the item list.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import java.util.ArrayList;
import java.util.List;

import app.callback.DeviceActionListener;

import model.InterfaceItem;

import app.activity.ParentActivity;

import app.oblanor.LogFactory;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

public final class InterfaceAdapter extends AdapterBase {

    public Logger logger;

    public final Context context;
    public final List items;
    public final DeviceActionListener listener;
    public final LayoutInflater inflater;

    public InterfaceAdapter(ParentActivity activity, ArrayList items, DeviceActionListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        this.logger = LogFactory.getLogger("i");
        logger.debug("initComponents");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        InterfaceViewHolder holder = (InterfaceViewHolder) viewHolder;
        InterfaceItem interfaceItem = (InterfaceItem) items.get(i);
        // One flag drives both the original-MAC group and the revert menu item below, so the two
        // always agree.
        boolean hasOriginalMac = !TextUtils.isEmpty(interfaceItem.mac);
        holder.originalGroup.setVisibility(hasOriginalMac ? View.VISIBLE : View.GONE);
        if (hasOriginalMac)
            holder.originalMac.setText(interfaceItem.mac);
        // Each field is set on every bind, even to an empty string, because recycled holders would
        // otherwise keep showing another item's values.
        if (!TextUtils.isEmpty(interfaceItem.currentMac))
            holder.currentMac.setText(interfaceItem.currentMac);
        else
            holder.currentMac.setText("");
        // Restoring lastInputtedMac makes typed but unsaved input reappear after scrolling. This
        // setText also fires the holder's MacTextWatcher, which stores nothing when the text
        // matches case-insensitively.
        if (!TextUtils.isEmpty(interfaceItem.lastInputtedMac))
            holder.macInput.setText(interfaceItem.lastInputtedMac);
        else
            holder.macInput.setText("");
        String str = interfaceItem.ip;
        boolean hasNetInfo = !TextUtils.isEmpty(str);
        if (hasNetInfo) {
            if (!TextUtils.isEmpty(interfaceItem.ssid))
                str = str + " (" + interfaceItem.ssid + ")";
            holder.netInfo.setText(str);
        }
        // The group is hidden when ip is empty, so an SSID is never shown without an IP.
        holder.netInfoGroup.setVisibility(hasNetInfo ? View.VISIBLE : View.GONE);
        holder.toolbar.setTitle(String.format("%s: %s", context.getString(R.string.interface_name), interfaceItem.name));
        Menu menu = holder.toolbar.getMenu();
        if (menu != null) {
            int size = menu.size();
            // The parameter i is reused as the loop index because the position is not needed after
            // this point.
            for (i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                // The item is matched by id rather than index, so the menu's order does not
                // matter.
                if (item != null && item.getItemId() == R.id.action_revert_original) {
                    item.setVisible(hasOriginalMac);
                }
            }
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView) {
        // Two separate forwarders are created, and both delegate to this adapter's listener.
        return new InterfaceViewHolder(inflater.inflate(R.layout.adapter_net_interface, recyclerView, false), new InterfaceMenuForwarder(this), new InterfaceMenuForwarder(this));
    }
}
