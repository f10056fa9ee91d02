package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnFailureListener: j (onFailure) is told a failed task's exception.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
