package coroutines;

/**
 * Stand-in for kotlinx.coroutines' IncompleteStateBox: wraps a job's result that is itself an
 * Incomplete, so the finished state cannot be taken for an unfinished one.
 */
public final class IncompleteStateBox {
    public final Incomplete state;

    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
