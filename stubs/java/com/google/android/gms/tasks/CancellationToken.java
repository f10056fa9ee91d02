package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' CancellationToken: the base of tokens; the copied token calls none
 * of its members.
 */
public abstract class CancellationToken {
}
