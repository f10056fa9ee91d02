/*
 * RecyclerView adapter for HistoryEntry records. Each row shows the interface name in its toolbar
 * title, a formatted timestamp, and the previous and new MAC filled into localized format strings.
 * Holders are inflated from adapter_history and receive an ActionClickListener built with code 12
 * and this adapter. Item ids equal positions.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import app.click.ActionClickListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.callback.DeviceActionListener;

import model.HistoryEntry;

import app.activity.ParentActivity;

import app.oblanor.LogFactory;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

public final class HistoryAdapter extends AdapterBase {

    public static final int LAYOUT;
    /**
     * A single instance is shared by every bind. SimpleDateFormat keeps mutable state, so calls to
     * it have to stay on one thread, as binding on the UI thread does.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    static {
        LAYOUT = R.layout.adapter_history;
        // Locale.US keeps the digits fixed whatever the device locale is, and the pattern wraps
        // year:month:day hour:minute:second in square brackets.
        DATE_FORMAT = new SimpleDateFormat("[yyyy:MM:dd HH:mm:ss]", Locale.US);
    }

    public Logger logger;

    public List items;
    public final Context context;
    public final LayoutInflater inflater;
    public final DeviceActionListener listener;

    public HistoryAdapter(ParentActivity activity, List items, DeviceActionListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        this.logger = LogFactory.getLogger("d");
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
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        HistoryEntry historyEntry = (HistoryEntry) items.get(i);
        // Entries without an interface clear the title the recycled toolbar had.
        if (historyEntry.interfaceItem != null)
            holder.toolbar.setTitle(String.format("%s: %s", context.getString(R.string.interface_name), historyEntry.interfaceItem.name));
        else
            holder.toolbar.setTitle("");
        logger.debug("time: " + historyEntry.dateTime + ", From: " + historyEntry.fromMac + ", to: " + historyEntry.toMac);
        // dateTime is treated as seconds, and multiplying by 1000L gives the epoch milliseconds
        // that format accepts as a Number; for example, 90 becomes 90000.
        String format = DATE_FORMAT.format(historyEntry.dateTime * 1000L);
        holder.dateTime.setText(format);
        // The string resource is used as the format pattern, with fromMac as its only argument;
        // toMac below is handled the same way.
        String string = String.format(context.getString(R.string.from_mac), historyEntry.fromMac);
        holder.fromMac.setText(string);
        string = String.format(context.getString(R.string.to_mac), historyEntry.toMac);
        holder.toMac.setText(string);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView) {
        return new HistoryViewHolder(inflater.inflate(LAYOUT, recyclerView, false), new ActionClickListener(12, this));
    }
}
