package coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlinx.coroutines' JobSupport: a job whose state is an Incomplete until it
 * completes with a value (an Incomplete value is boxed), a failure or a cancellation; then the
 * completion handlers run with the cause, null for a value.
 */
public class JobSupport implements Job {
    private static final class Active implements Incomplete {
    }

    private Object state = new Active();
    private final List<Function1<Throwable, ?>> handlers = new ArrayList<>();

    public synchronized Object getState() {
        return state;
    }

    /** Runs the handler when the job completes, at once if it already has. */
    public void invokeOnCompletion(Function1<Throwable, ?> handler) {
        Object current;
        synchronized (this) {
            current = state;
            if (current instanceof Incomplete) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(current instanceof CompletedExceptionally ? ((CompletedExceptionally) current).cause : null);
    }

    public boolean complete(Object value) {
        return finish(value instanceof Incomplete ? new IncompleteStateBox((Incomplete) value) : value, null);
    }

    public boolean completeExceptionally(Throwable cause) {
        return finish(new CompletedExceptionally(cause), cause);
    }

    public boolean cancel() {
        return completeExceptionally(new CancellationException("Job was cancelled"));
    }

    private boolean finish(Object finalState, Throwable cause) {
        List<Function1<Throwable, ?>> toRun;
        synchronized (this) {
            if (!(state instanceof Incomplete)) {
                return false;
            }
            state = finalState;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Function1<Throwable, ?> handler : toRun) {
            // A throwing handler stops the rest here; kotlinx.coroutines catches each handler's
            // exception and still runs the others.
            handler.invoke(cause);
        }
        return true;
    }
}
