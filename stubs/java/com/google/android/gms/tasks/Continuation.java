package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Continuation: makes the next value (or task) from a finished task.
 */
public interface Continuation {

    Object then(Task task) throws Exception;
}
