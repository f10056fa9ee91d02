package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnCanceledListener: f (onCanceled) is told that a task was canceled.
 */
public interface OnCanceledListener {

    void onCanceled();
}
