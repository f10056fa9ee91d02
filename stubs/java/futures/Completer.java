package futures;

/**
 * Stand-in for CallbackToFutureAdapter's Completer: holds the future it resolves, the tag of
 * its producer and the future that reports a cancellation, until one attempt completes it.
 */
public final class Completer {
    public Object tag;
    public SafeFuture future = new SafeFuture();
    public ResolvableFuture cancellationFuture = new ResolvableFuture();
    public boolean attemptedSetting;

    public Completer(Object tag) {
        this.tag = tag;
    }
}
