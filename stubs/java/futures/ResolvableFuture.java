package futures;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for androidx.concurrent's ResolvableFuture: a future completed from outside with a
 * value or an exception, or cancelled; each returns whether this call completed it.
 */
public final class ResolvableFuture extends CompletableFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
