/*
 * Row holder for the about list. It looks up the icon, title and subtitle views and gives the row
 * the theme's selectable-item background for touch feedback. Row clicks go to an
 * AboutClickListener built with this holder, code 2 and the listener the adapter supplied.
 */
package app.ui2;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ViewHolderBase;

import app.click.ActionClickListener;

import app.donate.AboutClickListener;

import net.xnano.android.changemymac.R;

public final class AboutViewHolder extends ViewHolderBase {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int VIEW_TYPE;

    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public final AboutViewHolder self = this;

    public AboutViewHolder(View view, ActionClickListener aboutClickListener) {
        super(view);

        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, the theme attribute resolves to a drawable, and
        // typedValue.resourceId then holds the id that setBackgroundResource needs.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
        view.setOnClickListener(new AboutClickListener(this, 2, aboutClickListener));
        icon = view.findViewById(R.id.about_icon);
        title = view.findViewById(R.id.about_title);
        subtitle = view.findViewById(R.id.about_subtitle);
    }

    static {
        VIEW_TYPE = 0;
    }
}
