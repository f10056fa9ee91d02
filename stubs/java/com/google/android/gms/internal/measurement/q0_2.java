package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a minified class that R8 merged two roles into: Play Billing's
 * BillingFlowParams.ProductDetailsParams.Builder (w the ProductDetails, x the offer token; the
 * constructor's argument is R8's unused marker), and the error listener type that the ads SDK's
 * requests only keep.
 */
public final class q0_2 {

	public Object w;
	public Object x;

	public q0_2(a0.a_2 unused) {
	}
}
