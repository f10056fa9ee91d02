package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (minified, merged by
 * R8 into this package): w the ProductDetails, x the offer token. The constructor's argument is
 * R8's unused marker.
 */
public final class q0_2 {

	public Object w;
	public Object x;

	public q0_2(a0.a_2 unused) {
	}
}
