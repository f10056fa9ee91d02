package customview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for androidx.customview's AbsSavedState: a view's saved state that carries the
 * state of the view's superclass (superState) ahead of its own fields.
 */
public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
