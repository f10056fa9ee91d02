package actions;

import android.content.DialogInterface;

import app.ui.HistoryFragment;

/**
 * Confirm button of "delete all" (kind 3): clears the history table and the page's list.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final HistoryFragment fragment;

	public DialogActionListener(int kind, HistoryFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.database.deleteAllHistory();
		fragment.items.clear();
		fragment.adapter.notifyDataSetChanged();
	}
}
