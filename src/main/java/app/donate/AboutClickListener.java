package app.donate;

import android.view.View;

import app.click.ActionClickListener;
import app.ui2.AboutViewHolder;

/**
 * A click on an about row, handed to the adapter's handler with the row's position.
 */
public final class AboutClickListener implements View.OnClickListener {

	public final AboutViewHolder holder;
	public final int kind;
	public final ActionClickListener listener;

	public AboutClickListener(AboutViewHolder holder, int kind, ActionClickListener listener) {
		this.holder = holder;
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		int position = holder.getAdapterPosition();
		if (position >= 0) listener.onMenuAction(position, null, null);
	}
}
