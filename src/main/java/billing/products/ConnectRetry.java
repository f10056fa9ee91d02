package billing.products;

import android.os.Handler;

import callback.StatusCallback;

/**
 * The app's merged lambda runnable; kind 1 is BillingManager's retry: connect again with the same
 * handler and status callback.
 */
public final class ConnectRetry implements Runnable {

	public final Object first;
	public final Object second;
	public final Object third;
	public final int kind;

	public ConnectRetry(Object first, Object second, Object third, int kind) {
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
