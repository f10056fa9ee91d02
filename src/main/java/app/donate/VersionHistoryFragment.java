/*
 * Shows a dialog that lists version-history entries in a spinner, with a title and a content view
 * for the chosen entry. Each string in the version_histories array resource is split into its
 * first line, used as the version, and the remaining text, used as the description. Entries are
 * added in reverse array order. The spinner's SpinnerSelectionListener receives this fragment,
 * whose public views, adapter and list are available to it.
 */
package app.donate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.ui2.NetworkSpinnerAdapter;
import model.NetworkItem;
import net.xnano.android.changemymac.R;

public class VersionHistoryFragment extends BaseDialogFragment {
	public TextView titleView;
	public TextView contentView;

	public NetworkSpinnerAdapter adapter;
	public final ArrayList<NetworkItem> versions = new ArrayList<>();

	public final static int DEFAULT_POSITION = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(dialogStyle);
		logger.debug("onCreate");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		logger.debug("onCreateView");
		View view = inflater.inflate(R.layout.fragment_dialog_version_history, container, false);
		Toolbar toolbar = view.findViewById(R.id.fragment_dialog_save_profile_toolbar);
		toolbar.setTitle(R.string.version_history);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(view1 -> dismiss());

		titleView = view.findViewById(R.id.version_history_title);
		contentView = view.findViewById(R.id.version_history_content);
		Spinner spinner = view.findViewById(R.id.version_history_spinner);

		// load versions
		versions.clear();
		// The list is cleared first because onCreateView can run again on the same fragment
		// instance, which would otherwise add every entry twice.
		final String[] list =
				getResources().getStringArray(R.array.version_histories);
		// Walking backwards reverses the resource order, so an array [A, B, C] gives the spinner
		// C, B, A.
		for (int i = list.length - 1; i >= 0; --i) {
			final String item = list[i];
			try {
				// Runs of CR and LF count as one separator. A leading newline leaves an empty
				// first element, so "\n1.2\nFix" has an empty version and is skipped.
				final String[] lines = item.split("[\\r\\n]+");
				final String version = lines[0].trim();
				if (!TextUtils.isEmpty(version)) {
					// The replacement is a backslash followed by a newline, which replaceAll turns
					// into a plain newline. Because \s also matches newlines, blank lines collapse
					// as well. Example: "1.0\n  - Added X\n\n  - Fixed Y" gives version "1.0" and
					// description "- Added X\n- Fixed Y".
					final String description = item.substring(lines[0].length())
												   .trim()
												   .replaceAll("\\n[\\s]+", "\\\n");
					logger.debug("Line version: " + version + ", content: " + description);
					// add new item
					versions.add(new NetworkItem(version, description));
				}
			} catch (Exception e) {
				// A failing entry is only logged and skipped, so the remaining entries still load.
				logger.debug("Error when parsing version: " + e);
			}
		}

		adapter = new NetworkSpinnerAdapter(activity, versions);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(4, this));
		spinner.setAdapter(adapter);
		return view;
	}

}
