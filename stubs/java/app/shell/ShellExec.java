package app.shell;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the theme-boolean helper of the app's ShellExec (PLAN section 5), which
 * LineHeightTextView calls, until that class is written in src/main/java; it then takes this
 * member and this file goes.
 */
public final class ShellExec {

    private ShellExec() {
    }

    /** The theme's boolean for attr, or defaultValue when the theme sets no boolean there. */
    public static boolean getBooleanAttribute(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
