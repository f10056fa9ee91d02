package billingclient;

import java.util.ArrayList;

import k2.s_2;
import k2.u_2;

/**
 * Stand-in for Play Billing's product details query timeout (kind 12): reported to the query's
 * listener as a timeout with no products.
 */
public final class ProductDetailsQueryTimeout implements Runnable {

	public final BillingClient client;
	public final ProductDetailsResponseListener listener;
	public final int kind;

	public ProductDetailsQueryTimeout(BillingClient client, ProductDetailsResponseListener listener, int kind) {
		this.client = client;
		this.listener = listener;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 12) {
			client.f(s_2.a(24, 7, u_2.i));
			listener.notifyQueryResult(u_2.i, new ArrayList());
		}
	}
}
