package app.contracts;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.activity.n_2;
import androidx.fragment.app.o_2;

import j0.e1_2;

import q.e_2;
import q.h_2;
import q.i_2;

import utils.MacUtils;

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

    public abstract void i(int reason);
    public abstract void j(Typeface typeface, boolean flag);
    public abstract void l(h_2 first, h_2 second);
    public abstract void m(h_2 node, Thread thread);
    public abstract boolean e(i_2 owner, Object first, Object second);
    public abstract boolean f(i_2 owner, h_2 first, h_2 second);
    public abstract boolean d(i_2 owner, e_2 first, e_2 second);

    /**
     * Creates the Intent to launch for the given input.
     * @param context Context to use
     * @param input the input value
     * @return Intent to launch
     */
    public abstract Intent createIntent(n_2 context, Object input);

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
    public o_2 h(n_2 context, Object input) {
        // context is checked even though nothing uses it. This default always returns null, so
        // callers always launch the intent.
        MacUtils.requireNonNullParameter("context", context);
        return null;
    }

}
