/*
 * RecyclerView adapter that shows AboutItem entries, each as an icon, a title and a subtitle, in
 * holders inflated from adapter_about. Item ids are simply the positions. For the row whose icon
 * is the Android drawable, the subtitle is replaced by the installed app's version name from the
 * package manager. If that lookup throws, the error is logged and the item's own subtitle is shown
 * instead.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import app.click.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.AboutListener;

import model.AboutItem;

import app.activity.ParentActivity;

import app.oblanor.LogFactory;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

public final class AboutAdapter extends AdapterBase {

    public Logger logger;

    public final Context context;
    public final List items;
    public final AboutListener listener;
    public final LayoutInflater inflater;

    public AboutAdapter(ParentActivity activity, ArrayList items, AboutListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        this.logger = LogFactory.getLogger("b");
        logger.debug("initComponents");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return i;
    }


    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        AboutViewHolder holder = (AboutViewHolder) viewHolder;
        AboutItem aboutItem = (AboutItem) items.get(i);
        logger.debug("Title: " + aboutItem.title + ", subtitle: " + aboutItem.subtitle);
        holder.icon.setImageResource(aboutItem.icon);
        holder.title.setText(aboutItem.title);
        String str = aboutItem.subtitle;
        // The icon resource is what marks the version row; an item using a different drawable
        // keeps its own subtitle.
        if (aboutItem.icon == R.drawable.ic_android_black_36dp) {
            try {
                // Looks up this app's own package with flags 0, since only versionName is needed.
                str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                this.logger.error("Could not get app version: " + e);
            }
        }
        // str is still the item's subtitle here unless the version lookup above succeeded.
        holder.subtitle.setText(str);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(RecyclerView recyclerView) {
        return new AboutViewHolder(inflater.inflate(R.layout.adapter_about, recyclerView, false), new ActionClickListener(11, this));
    }
}
