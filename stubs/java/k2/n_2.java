package k2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billingclient.BillingClient;

/**
 * Stand-in for Play Billing's plain buy-intent request (minified, kind 2), used by clients
 * without extra params: asks the service for a buy intent and returns its answer.
 */
public final class n_2 implements Callable<Bundle> {

	public final BillingClient client;
	public final String productId;
	public final String productType;

	public n_2(BillingClient client, String productId, String productType, int kind) {
		this.client = client;
		this.productId = productId;
		this.productType = productType;
	}

	@Override
	public Bundle call() {
		return client.service.getBuyIntent(3, client.e.getPackageName(), productId, productType, null);
	}
}
