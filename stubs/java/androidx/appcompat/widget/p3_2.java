package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import ui.button.ButtonSavedState;

/**
 * Stand-in for the minified Parcelable.Creator that the library's saved states share, the kind
 * choosing the state class. Kind 5 is the Material button's saved state, the only one here.
 */
public final class p3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public p3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 5) {
            throw new IllegalStateException("No saved state of kind " + kind);
        }
        return new ButtonSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ButtonSavedState[size];
    }
}
