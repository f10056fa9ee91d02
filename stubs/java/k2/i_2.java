package k2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails (minified), read from the service's JSON: b the
 * JSON, c the product id, d the type, e the title, f the details token, g the serialized doc id,
 * h the subscription offers (null for one-time products); a() the one-time offer, or null.
 */
public final class i_2 {

	public final String json;
	public final JSONObject b;
	public final String c;
	public final String d;
	public final String e;
	public final String f;
	public final String g;
	public final Object h;

	public i_2(String json) throws JSONException {
		this.json = json;
		this.b = new JSONObject(json);
		// An empty id or type passes here; Play Billing's ProductDetails throws
		// IllegalArgumentException for either.
		this.c = b.getString("productId");
		this.d = b.getString("type");
		this.e = b.optString("title");
		this.f = b.optString("skuDetailsToken");
		this.g = b.optString("serializedDocid");
		this.h = b.optJSONArray("subscriptionOfferDetails");
	}

	public g_2 a() {
		JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
		return offer == null ? null : new g_2(offer);
	}

	@Override
	public String toString() {
		return "ProductDetails{jsonString='" + json + "'}";
	}
}
