package com.google.android.gms.internal.ads;

/**
 * Stand-in for an R8-merged ads SDK class (kn) whose constructor takes the kind it acts as; making
 * one does nothing.
 */
public final class kn {

	public kn(int kind) {
	}
}
