package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.tasks.TaskObserver;

/**
 * Stand-in for Play services' Task: completes once with a result, a failure or a cancellation and
 * then tells each observer (at once when added after).
 */
public class Task {

    private final Object lock = new Object();
    private final List<TaskObserver> observers = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task addObserver(TaskObserver observer) {
        synchronized (lock) {
            if (!complete) {
                observers.add(observer);
                return this;
            }
        }
        observer.onComplete(this);
        return this;
    }

    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    /**
     * Observers run inline on the completing thread, here and in addObserver; Play services posts
     * them to the main thread by default.
     */
    private void complete(Object value, Exception e, boolean cancel) {
        List<TaskObserver> toNotify;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toNotify = new ArrayList<>(observers);
            observers.clear();
        }
        for (TaskObserver observer : toNotify) {
            observer.onComplete(this);
        }
    }
}
