package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import util.MacUtils;

/**
 * Launches the given {@link Intent} as it is and wraps the result code and returned data
 * into an {@link ActivityResult}.
 */
public final class StartActivityForResultContract extends ActivityResultContract {

    @Override
    public Intent createIntent(ComponentActivity context, Object input) {
        // A non-Intent input fails at the cast. A null input passes the cast and reaches the check
        // below.
        Intent intent = (Intent) input;
        MacUtils.checkNotNullParameter("context", context);
        MacUtils.checkNotNullParameter("input", intent);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result code and intent are kept as given, and the intent may be null.
        return new ActivityResult(resultCode, intent);
    }

    /**
     * The base constructor ignores its argument.
     */
    protected StartActivityForResultContract() {
        super(0);
    }
}
