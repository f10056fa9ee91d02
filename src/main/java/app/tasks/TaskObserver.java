/*
 * Callback that receives a finished Task; both task listeners in this package implement it.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskObserver {
    void onComplete(Task task);
}
