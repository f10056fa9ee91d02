package viewcompat;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat static map of views to their property animators;
 * the button helper only reads it, which loads the class.
 */
public final class ViewUtils {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewUtils() {
    }
}
