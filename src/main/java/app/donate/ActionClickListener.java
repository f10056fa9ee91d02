/*
 * Handles clicks on the buttons of a SaveProfileDialog. Action 0 dismisses the dialog. Any other
 * action fills the dialog's MAC field with MacAddresses.random() and clears the field's error.
 */
package app.donate;

import android.view.View;

import mac.MacAddresses;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chosen once at construction. Only 0 is special-cased, so every other value behaves the same.
     */
    public final int action;
    public final SaveProfileDialog dialog;


    public ActionClickListener(SaveProfileDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.macInput.setText(MacAddresses.random());
                dialog.macInput.setError(null);
                break;
        }
    }
}
