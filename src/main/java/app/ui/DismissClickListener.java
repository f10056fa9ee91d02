package app.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the pages' confirm dialogs: closes the dialog and changes nothing.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
