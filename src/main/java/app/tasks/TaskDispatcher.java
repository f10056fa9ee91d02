/*
 * Bridges task completion to a CompletionSource. onComplete posts a TaskRunnable to the executor,
 * built with code 5 when mode is 0 and code 6 otherwise. The success, failure and cancel callbacks
 * copy the outcome straight into the completion source as a result, an exception or a
 * cancellation.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import app.concurrent.TaskRunnable;

public final class TaskDispatcher implements TaskObserver, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int mode;
    public final Executor executor;
    public final Continuation continuation;
    /**
     * The completion source that receives the outcome, despite the field's name.
     */
    public final CompletionSource listener;

    public TaskDispatcher(Executor executor, Continuation continuation, CompletionSource listener, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.setException(e);
    }

    @Override
    public void onCanceled() {
        listener.setCanceled();
    }

    @Override
    public void onSuccess(Object result) {
        listener.setResult(result);
    }

    @Override
    public void onComplete(Task task) {
        // Any mode other than 0 takes the code-6 branch, not only 1.
        if (mode == 0) {
            executor.execute(new TaskRunnable(this, 5, task));
        } else {
            executor.execute(new TaskRunnable(this, 6, task));
        }
    }
}
