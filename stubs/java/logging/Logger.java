package logging;

import android.util.Log;

/**
 * Stand-in for WorkManager's logger: tags prefixed with "WM-" and cut to the 23 characters
 * that Android log tags allow, debug messages sent to android.util.Log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String makeTag(String tag) {
        String full = "WM-" + tag;
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Always logs here; WorkManager's default logger drops debug messages unless its level is
        // DEBUG.
        Log.d(tag, message);
    }
}
