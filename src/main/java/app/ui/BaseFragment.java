package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.activity.ParentActivity;
import app.oblanor.LogFactory;

import net.xnano.android.changemymac.R;

import org.apache.log4j.Logger;

/**
 * Base of the main pages: the host activity, a mask over the content with a message and up to two
 * buttons, toasts and dialogs, and the root state the activity reports after each check.
 */
public abstract class BaseFragment extends Fragment {

    public final Logger logger = LogFactory.getLogger(getClass().getSimpleName());
    public ParentActivity activity;
    public FragmentManager fragmentManager;
    public View maskView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ParentActivity) context;
        fragmentManager = activity.getSupportFragmentManager();
        // The pages take the activity's menu actions that belong to them.
        setHasOptionsMenu(true);
    }

    /** Called after each root check with whether su could be run at all. */
    public void onSuChecked(boolean granted) {
    }

    /** Called after each root check with whether su granted root. */
    public void handleRootState(boolean isRoot) {
    }

    public void setMaskView(View root) {
        maskView = root.findViewById(R.id.mask_view);
    }

    public void showMaskMessage(int message, int button1, View.OnClickListener listener1, int button2, View.OnClickListener listener2) {
        showMask(maskView, message, button1, listener1, button2, listener2);
    }

    /**
     * Shows the mask with the message and the buttons whose text is not -1; the message's id
     * becomes the mask's tag.
     */
    public static void showMask(View maskView, int message, int button1, View.OnClickListener listener1, int button2, View.OnClickListener listener2) {
        if (maskView == null) return;
        ((TextView) maskView.findViewById(R.id.mask_message)).setText(message);
        setMaskButton(maskView.findViewById(R.id.mask_button_1), button1, listener1);
        setMaskButton(maskView.findViewById(R.id.mask_button_2), button2, listener2);
        maskView.setTag(message);
        maskView.setVisibility(View.VISIBLE);
    }

    private static void setMaskButton(Button button, int text, View.OnClickListener listener) {
        button.setVisibility(text == -1 ? View.GONE : View.VISIBLE);
        if (text != -1) button.setText(text);
        button.setOnClickListener(listener);
    }

    /** The message of the shown mask, or -1 when none is shown. */
    public int getMaskTag() {
        if (maskView == null || maskView.getVisibility() != View.VISIBLE) return -1;
        return (Integer) maskView.getTag();
    }

    public void hideMask() {
        if (maskView != null) maskView.setVisibility(View.GONE);
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastResource(int message) {
        showToast(getString(message));
    }

    public void showConfirmDialog(String message, int positive, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(positive, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel).show();
    }

    public void showResourceDialog(int title, int message, DialogInterface.OnClickListener onOk) {
        showPositiveDialog(title, getString(message), onOk);
    }

    public void showPositiveDialog(int title, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, onOk).show();
    }
}
