/*
 * Holds one of four task listener kinds and, when a task completes, uses the mode fixed by the
 * constructor to decide whether to hand work to the executor. Canceled listeners (mode 0) fire
 * only for canceled tasks, complete listeners (mode 1) for every task, failure listeners (mode 2)
 * only for tasks that are neither successful nor canceled, and success listeners (mode 3) only for
 * successful tasks. Each path first checks under the lock that a listener is present. It then
 * calls executor.execute outside the lock, so whatever the executor runs does not hold it.
 */
package app.tasks;

import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import app.concurrent.TaskRunnable;

public final class ConditionalTaskListener implements TaskObserver {

    /**
     * Chooses the branch in onComplete. Each constructor sets it to 0, 1, 2 or 3 together with the
     * matching listener type, so mode always tells which kind the listener field holds.
     */
    public final int mode;
    public final Object lock;
    /**
     * Typed as Object because four unrelated listener interfaces share this one field; mode is the
     * only record of which one it is.
     */
    public final Object listener;
    public final Executor executor;

    public ConditionalTaskListener(Executor executor, OnCompleteListener onCompleteListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ConditionalTaskListener(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ConditionalTaskListener(Executor executor, OnCanceledListener listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ConditionalTaskListener(Executor executor, OnSuccessListener listener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    private void notifyComplete(Task task) {
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The three notify methods differ only in their outcome filter and in the code they pass
        // to TaskRunnable (7 here, 8 for failure, 9 for success), always alongside this object and
        // the task.
        executor.execute(new TaskRunnable(this, 7, task));
    }

    private void notifyFailure(Task task) {
        // Skips tasks that are successful or canceled, so only the remaining outcome reaches the failure
        // listener.
        if (task.isSuccessful() || task.isCanceled())
            return;
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        executor.execute(new TaskRunnable(this, 8, task));
    }

    private void notifySuccess(Task task) {
        // Only successful tasks reach the success listener; every other outcome is dropped.
        if (!task.isSuccessful())
            return;
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        executor.execute(new TaskRunnable(this, 9, task));
    }

    @Override
    public void onComplete(Task task) {
        // A mode outside 0 to 3 matches no case and dispatches nothing, but the constructors only
        // ever set 0 to 3.
        switch (mode) {
            // The canceled listener fires only when the task is canceled.
            case 0: { if (task.isCanceled()) {
                synchronized (lock) {
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new ud(5, this));
            }
            } break;
            case 3: {
                notifySuccess(task);
            } break;
            case 2: {
                notifyFailure(task);
            } break;
            case 1: {
                notifyComplete(task);
            } break;
        }
    }
}
