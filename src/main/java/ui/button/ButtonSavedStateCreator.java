package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ButtonSavedState back from a parcel. */
public final class ButtonSavedStateCreator implements Parcelable.ClassLoaderCreator<ButtonSavedState> {

    @Override
    public ButtonSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ButtonSavedState(source, loader);
    }

    @Override
    public ButtonSavedState createFromParcel(Parcel source) {
        // Without a class loader, null is passed on to ButtonSavedState.
        return new ButtonSavedState(source, null);
    }

    @Override
    public ButtonSavedState[] newArray(int size) {
        // Parcelable.Creator needs this to build typed arrays of the state.
        return new ButtonSavedState[size];
    }
}
