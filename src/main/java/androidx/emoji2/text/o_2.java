package androidx.emoji2.text;

import android.os.Handler;

import billing.products.BillingManager;

import callback.StatusCallback;

/**
 * The app's merged lambda runnable; kind 1 is BillingManager's retry: connect again with the same
 * handler and status callback.
 */
public final class o_2 implements Runnable {

	public final Object first;
	public final Object second;
	public final Object third;
	public final int kind;

	public o_2(Object first, Object second, Object third, int kind) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 1) {
			((BillingManager) first).connect((Handler) second, (StatusCallback) third);
		}
	}
}
