package k2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billingclient.BillingClient;

/**
 * Stand-in for Play Billing's buy-intent request with extra params (minified): asks the service
 * for a buy intent and returns its answer.
 */
public final class o_2 implements Callable<Bundle> {

	public final BillingClient client;
	public final int apiVersion;
	public final String productId;
	public final String productType;
	public final Bundle extraParams;

	public o_2(BillingClient client, int apiVersion, String productId, String productType, d_2 flowParams, Bundle extraParams) {
		this.client = client;
		this.apiVersion = apiVersion;
		this.productId = productId;
		this.productType = productType;
		this.extraParams = extraParams;
	}

	@Override
	public Bundle call() {
		return client.service.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), productId, productType, null, extraParams);
	}
}
