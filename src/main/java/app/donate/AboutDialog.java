package app.donate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.AboutListener;
import app.ui2.AboutAdapter;

import model.AboutItem;

import net.xnano.android.changemymac.R;

/**
 * The about list: the app's version, its version history and donate; the last two open what they
 * name.
 */
public class AboutDialog extends BaseDialogFragment implements AboutListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(dialogStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog_about, container, false);
		Toolbar toolbar = view.findViewById(R.id.fragment_dialog_about_toolbar);
		toolbar.setTitle(R.string.about);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(view1 -> dismiss());

		ArrayList<AboutItem> items = new ArrayList<>();
		items.add(new AboutItem(R.drawable.ic_android_black_36dp, getString(R.string.version), ""));
		items.add(new AboutItem(R.drawable.ic_history, getString(R.string.version_history), getString(R.string.version_history_summary)));
		items.add(new AboutItem(R.drawable.ic_donate, getString(R.string.donate), getString(R.string.donate_summary)));
		RecyclerView recyclerView = view.findViewById(R.id.list_about);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(new AboutAdapter(activity, items, this));
		return view;
	}

	@Override
	public void onAboutItemClick(int position) {
		if (position == 1) {
			new VersionHistoryFragment().show(getParentFragmentManager(), VersionHistoryFragment.class.getName());
		} else if (position == 2) {
			new PurchaseDialogFragment().show(getParentFragmentManager(), PurchaseDialogFragment.class.getName());
		}
	}
}
