package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' TaskCompletionSource: owns a Task and completes it with a result, a
 * failure or a cancellation.
 */
public final class CompletionSource {

    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public void setCanceled() {
        task.setCanceled();
    }
}
