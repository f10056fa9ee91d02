package app.tasks;

import com.google.android.gms.tasks.CancellationToken;

/**
 * Cancellation token that keeps no state of its own; construction only creates a completion source
 * and drops it.
 */
public final class DefaultCancellationToken extends CancellationToken {

    public DefaultCancellationToken() {
        // The completion source is created but not kept.
        new CompletionSource();
    }
}
