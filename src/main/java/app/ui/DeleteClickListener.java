package app.ui;

import android.content.DialogInterface;

import model.HistoryEntry;
import model.ProfileData;

/**
 * Confirm button of a delete: kind 0 deletes a history entry, kind 1 a profile with its
 * interfaces, from the database and from the page's list.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {

    public final BaseFragment fragment;
    public final Object item;
    public final int kind;

    public DeleteClickListener(BaseFragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            HistoryFragment history = (HistoryFragment) fragment;
            history.database.deleteHistory(((HistoryEntry) item).id);
            history.items.remove(item);
            history.adapter.notifyDataSetChanged();
        } else {
            ProfilesFragment profiles = (ProfilesFragment) fragment;
            profiles.database.deleteProfile(((ProfileData) item).id);
            profiles.items.remove(item);
            profiles.adapter.notifyDataSetChanged();
        }
    }
}
