package androidx.appcompat.widget;

import java.util.ArrayList;

import billingclient.BillingClient;
import billingclient.ProductDetailsResponseListener;

import k2.s_2;
import k2.u_2;

/**
 * Stand-in for a Play Billing lambda that R8 merged into this package: kind 12 is the timeout of
 * a product details query, reported to its listener as a timeout with no products.
 */
public final class k_2 implements Runnable {

	public final BillingClient client;
	public final ProductDetailsResponseListener listener;
	public final int kind;

	public k_2(BillingClient client, ProductDetailsResponseListener listener, int kind) {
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
