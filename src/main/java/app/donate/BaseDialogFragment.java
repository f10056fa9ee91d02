package app.donate;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.activity.ParentActivity;
import app.oblanor.LogFactory;
import app.ui.BaseFragment;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

/**
 * Base of the app's full-screen dialogs: the host activity, the dialog theme and a mask over the
 * content like the pages have.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	public final Logger logger = LogFactory.getLogger(getClass().getSimpleName());
	public final int dialogStyle = R.style.AppTheme_Dialog;
	public ParentActivity activity;
	public View maskView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (ParentActivity) context;
	}

	public void applyStyle(int style) {
		setStyle(DialogFragment.STYLE_NORMAL, style);
	}

	public void showMessage(int message, int button1, View.OnClickListener listener1, int button2, View.OnClickListener listener2) {
		BaseFragment.showMask(maskView, message, button1, listener1, button2, listener2);
	}

	public void showError(String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
