package app.ui;

import android.view.View;

import actions.MainTask;

import net.xnano.android.changemymac.MainActivity;

/**
 * Button handler for the pages' root mask. Action 0 runs a MainTask on the activity, and any other
 * value finishes the activity.
 */
public final class RootMaskClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int action;

    public RootMaskClickListener(BaseFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity mainActivity = (MainActivity)fragment.activity;
                new MainTask(mainActivity, mainActivity, 1).execute(new Void[0]);
                break;
            }
            default:
                fragment.activity.finish();
                break;
        }
    }
}
