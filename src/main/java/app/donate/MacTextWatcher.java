/*
 * Keeps the dialog's profile in step with its MAC text field. After each edit, the text is stored
 * as the MAC of the interface currently selected in the dialog's spinner. Only afterTextChanged
 * does any work; the other two callbacks are empty.
 */
package app.donate;

import android.text.Editable;
import android.text.TextWatcher;

import model.InterfaceBase;
import model.InterfaceItem;
import model.ProfileInterface;

public final class MacTextWatcher implements TextWatcher {

    public final SaveProfileDialog dialog;

    public MacTextWatcher(SaveProfileDialog dialog) {

        super();
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable text) {

        String value = text.toString();

        // The selected spinner item is cast to InterfaceItem. With nothing selected the edit is
        // ignored and the profile stays unchanged.
        InterfaceBase selectedItem = (InterfaceItem) dialog.interfaceSpinner.getSelectedItem();
        if (selectedItem != null) {
            long id = selectedItem.id;
            boolean found = false;

            // Update the MAC of the selected interface, or add a new entry for it
            for (ProfileInterface profileInterface : dialog.profile.interfaces) {
                if (id == profileInterface.interfaceId) {
                    profileInterface.mac = value;
                    found = true;
                    dialog.logger.debug("afterTextChanged: if id = " + id + ", mac = " + profileInterface.mac);
                    break;
                }
            }

            // Only the first entry with a matching interface id is updated. If none matched, a new
            // entry holding the profile id, the interface id and the text is appended, so later
            // edits for the same interface update that entry instead of adding more.
            if (! found) {
                ProfileInterface pi =
                        new ProfileInterface(dialog.profile.id, id, value);
                dialog.profile.interfaces.add(pi);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence,int start,int count,int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
