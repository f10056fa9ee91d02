package billingclient;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import k2.i_2;
import k2.u_2;

/**
 * Stand-in for Play Billing's product details request (a merged lambda, kind 0): asks the service
 * for the listed products and hands the answer to the listener on the client's thread.
 */
public final class QueryProductDetailsRunnable implements Callable<Object> {

	public final BillingClient client;
	public final ProductDetailsQuery query;
	public final ProductDetailsResponseListener listener;

	public QueryProductDetailsRunnable(BillingClient client, ProductDetailsQuery query, ProductDetailsResponseListener listener, int kind) {
		this.client = client;
		this.query = query;
		this.listener = listener;
	}

	@Override
	public Object call() {
		ArrayList<String> ids = new ArrayList<>();
		String type = null;
		for (Object product : query.productList) {
			ids.add(((ProductParams) product).productId);
			type = ((ProductParams) product).productType;
		}
		Bundle request = new Bundle();
		request.putStringArrayList("ITEM_ID_LIST", ids);
		Bundle answer = client.service.getSkuDetails(17, client.e.getPackageName(), type, request);
		int responseCode = zzb.a("BillingClient", answer);
		ArrayList details = new ArrayList();
		if (responseCode != 0) {
			listener.notifyQueryResult(u_2.a(responseCode, zzb.c("BillingClient", answer)), details);
			return null;
		}
		try {
			for (String json : answer.getStringArrayList("DETAILS_LIST")) details.add(new i_2(json));
		} catch (Exception ex) {
			zzb.f("BillingClient", "Got a JSON exception trying to decode ProductDetails.", ex);
			listener.notifyQueryResult(u_2.a(6, "Error trying to decode details."), new ArrayList());
			return null;
		}
		listener.notifyQueryResult(u_2.g, details);
		return null;
	}
}
