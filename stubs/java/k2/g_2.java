package k2;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (minified): a the
 * formatted price, b the offer token, c the price in micros.
 */
public final class g_2 {

	public final String a;
	public final String b;
	public final long c;

	public g_2(JSONObject offer) {
		this.a = offer.optString("formattedPrice");
		this.b = offer.optString("offerIdToken");
		this.c = offer.optLong("priceAmountMicros");
	}
}
