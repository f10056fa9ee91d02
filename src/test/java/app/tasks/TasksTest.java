package app.tasks;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TasksTest {

    /** Queues runnables so a test sees that listeners run on the executor, not inline. */
    final List<Runnable> queue = new ArrayList<>();
    /**
     * Runs nothing itself. Listeners fire only when drain() is called, so a test can check that
     * nothing ran inline.
     */
    final TaskExecutor executor = queue::add;
    final List<String> heard = new ArrayList<>();

    /**
     * Re-checks the queue on each pass, so work queued by a running item also runs before drain()
     * returns.
     */
    void drain() {
        while (!queue.isEmpty()) {
            queue.remove(0).run();
        }
    }

    /**
     * A fresh task with one listener of each kind, each logging to heard in the order it runs.
     */
    Task observed() {
        CompletionSource source = new CompletionSource();
        Task task = source.getTask();
        task.addObserver(new ConditionalTaskListener(executor, (OnSuccessListener) r -> heard.add("success " + r)));
        task.addObserver(new ConditionalTaskListener(executor, (OnFailureListener) e -> heard.add("failure " + e.getMessage())));
        task.addObserver(new ConditionalTaskListener(executor, (OnCanceledListener) () -> heard.add("canceled")));
        task.addObserver(new ConditionalTaskListener(executor, (OnCompleteListener) t -> heard.add("complete")));
        return task;
    }

    @Test
    public void eachOutcomeReachesOnlyItsListenerAndTheCompleteListenerOnTheExecutor() {
        observed().setResult("r");
        // setResult only queued the listeners; none may have run yet.
        assertTrue(heard.isEmpty());
        drain();
        assertEquals(List.of("success r", "complete"), heard);

        heard.clear();
        observed().setException(new Exception("boom"));
        drain();
        assertEquals(List.of("failure boom", "complete"), heard);

        heard.clear();
        observed().setCanceled();
        drain();
        assertEquals(List.of("canceled", "complete"), heard);
    }

    @Test
    public void dispatcherForwardsSuccessFailureAndCancelToTheCompletionSource() {
        CompletionSource input = new CompletionSource();
        CompletionSource output = new CompletionSource();
        // The value returned by the continuation becomes the output's result, but only after the
        // executor runs.
        input.getTask().addObserver(new TaskDispatcher(executor, t -> t.getResult() + "!", output, 0));
        input.setResult("a");
        assertFalse(output.getTask().isSuccessful());
        drain();
        assertEquals("a!", output.getTask().getResult());

        CompletionSource next = new CompletionSource();
        CompletionSource chained = new CompletionSource();
        Task done = new CompletionSource().getTask();
        // Here the continuation returns a task, and chained must take on that task's later
        // outcome.
        done.addObserver(new TaskDispatcher(executor, t -> next.getTask(), chained, 1));
        done.setResult("go");
        drain();
        Exception failure = new Exception("later");
        // No drain follows, so passing next's failure on to chained must not wait on the executor,
        // and it must keep the same exception object.
        next.setException(failure);
        assertSame(failure, chained.getTask().getException());

        CompletionSource canceled = new CompletionSource();
        CompletionSource after = new CompletionSource();
        // A canceled input must skip the continuation and cancel the output.
        canceled.getTask().addObserver(new TaskDispatcher(executor, t -> {
            throw new AssertionError("continuation ran for a canceled task");
        }, after, 1));
        canceled.setCanceled();
        drain();
        assertTrue(after.getTask().isCanceled());

        CompletionSource failing = new CompletionSource();
        CompletionSource failed = new CompletionSource();
        // An exception thrown inside the continuation becomes the output's failure.
        failing.getTask().addObserver(new TaskDispatcher(executor, t -> {
            throw new IllegalArgumentException("no");
        }, failed, 0));
        failing.setResult(1);
        drain();
        assertEquals("no", failed.getTask().getException().getMessage());
    }
}
