package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import j0.e1_2;

import util.MacUtils;

/**
 * A contract that turns an input into an {@link Intent} to launch and turns the returned
 * result code and {@link Intent} into an output value.
 */
public abstract class ActivityResultContract implements e1_2 {

    /**
     * kind is ignored.
     */
    public ActivityResultContract(int kind) {}

    @Override
    public void b() {}

    @Override
    public void c() {}

    /**
     * Creates the Intent to launch for the given input.
     * @param context Context to use
     * @param input the input value
     * @return Intent to launch
     */
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Converts the returned result code and Intent into an output value.
     *
     * @param resultCode the result code returned by the launched activity
     * @param intent the returned data, may be null
     * @return the parsed output
     */
    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Returns a result that is available without launching, if any.
     * This default has none and returns null.
     *
     * @param context Context to use for any checks
     * @param input the input value
     * @return the available result or null
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        // context is checked even though nothing uses it. This default always returns null, so
        // callers always launch the intent.
        MacUtils.checkNotNullParameter("context", context);
        return null;
    }

}
