package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnCompleteListener: told a task that finished in any way.
 */
public interface OnCompleteListener {

    void onComplete(Task task);
}
