package billingclient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase: the service's purchase JSON and the products it covers.
 */
public final class Purchase {

	private final JSONObject json;

	public Purchase(String originalJson) throws JSONException {
		this.json = new JSONObject(originalJson);
	}

	public List<String> getProducts() {
		List<String> products = new ArrayList<>();
		JSONArray ids = json.optJSONArray("productIds");
		if (ids != null) {
			for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
		} else if (json.has("productId")) {
			products.add(json.optString("productId"));
		}
		return products;
	}
}
