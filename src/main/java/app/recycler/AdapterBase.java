package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: each list has one row type, made for the list it is shown in.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {

	public abstract ViewHolderBase onCreateViewHolder(RecyclerView recyclerView);

	@Override
	public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
		return onCreateViewHolder((RecyclerView) parent);
	}
}
