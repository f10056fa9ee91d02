package futures;

/**
 * Stand-in for CallbackToFutureAdapter's SafeFuture: the future handed to callers, resolved
 * through its delegate.
 */
public final class SafeFuture {
    public final ResolvableFuture delegate = new ResolvableFuture();
}
