package results;

import app.donate.ResultCallback;
import app.donate.SaveProfileDialog;
import app.ui.BaseFragment;

/**
 * Result of a profile saved from a page other than Profiles (kind 20): a saved profile closes the
 * dialog, and the message is shown either way.
 */
public final class ActionDialogResultListener implements ResultCallback {

	public final int kind;
	public final BaseFragment fragment;

	public ActionDialogResultListener(int kind, BaseFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onResult(SaveProfileDialog dialog, boolean succeeded, String message) {
		// A failed save leaves the dialog open. A null message shows no toast.
		if (succeeded) dialog.dismiss();
		if (message != null) fragment.showToast(message);
	}
}
