package com.google.android.gms.internal.ads;

/**
 * Stand-in for an R8-merged ads SDK class (kn) whose constructor takes the kind it acts as; making
 * one only records that kind.
 */
public final class kn {

	public final int kind;

	public kn(int kind) {
		this.kind = kind;
	}
}
