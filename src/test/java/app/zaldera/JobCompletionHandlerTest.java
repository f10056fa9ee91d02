package app.zaldera;

import static org.junit.Assert.*;

import coroutines.Incomplete;
import coroutines.JobSupport;

import futures.Completer;
import futures.ResolvableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class JobCompletionHandlerTest {
    final JobSupport job = new JobSupport();
    final Completer completer = new Completer("tag");
    final ResolvableFuture future = completer.future.delegate;

    {
        // The instance initializer runs once per test, so each test gets a fresh job that already
        // has the handler attached before it completes.
        job.invokeOnCompletion(new JobCompletionHandler(completer, job));
    }

    @Test
    public void finishedJobSetsItsUnboxedValueAndReleasesTheCompleter() throws Exception {
        Incomplete value = new Incomplete() {};
        job.complete(value);
        assertSame(value, future.get());
        // Once the future is settled, the completer drops its future, tag and cancellation future,
        // so none of them outlive the job.
        assertTrue(completer.attemptedSetting);
        assertNull(completer.future);
        assertNull(completer.tag);
        assertNull(completer.cancellationFuture);
    }

    @Test
    public void failureSetsTheExceptionAndCancellationCancels() {
        IOException failure = new IOException("down");
        job.completeExceptionally(failure);
        assertSame(failure, assertThrows(ExecutionException.class, future::get).getCause());

        JobSupport other = new JobSupport();
        Completer cancelled = new Completer("tag");
        ResolvableFuture otherFuture = cancelled.future.delegate;
        other.invokeOnCompletion(new JobCompletionHandler(cancelled, other));
        // Cancelling the job cancels the future rather than failing it, and it releases the
        // completer just as completion does.
        other.cancel();
        assertTrue(otherFuture.isCancelled());
        assertNull(cancelled.future);
    }

    @Test
    public void unfinishedJobThrows() {
        JobSupport running = new JobSupport();
        // Invoked directly while the job is still running, so the handler has to check the job's
        // state itself.
        JobCompletionHandler handler = new JobCompletionHandler(new Completer("tag"), running);
        assertEquals("This job has not completed yet",
                assertThrows(IllegalStateException.class, () -> handler.invoke(null)).getMessage());
    }
}
