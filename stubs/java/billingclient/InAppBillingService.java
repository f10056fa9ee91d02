package billingclient;

import android.os.Bundle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Play Store's in-app billing service (IInAppBillingService). Products come from
 * the catalog file (stubs/billing/catalog.json under the project dir, or the file the system
 * property billing.catalog names), read on every request. Nothing can be paid here: a buy request
 * is refused. A test's own calls may switch the service off or mark a product owned.
 */
public final class InAppBillingService {

	private static volatile boolean unavailable;
	private static final Set<String> owned = new ConcurrentSkipListSet<>();

	/** Test hook: the service refuses connections while unavailable. */
	public static void setUnavailable(boolean value) {
		unavailable = value;
	}

	/** Test hook: the product counts as bought by this user. */
	public static void markOwned(String productId) {
		owned.add(productId);
	}

	/** Test hook: available again and nothing owned. */
	public static void reset() {
		unavailable = false;
		owned.clear();
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return unavailable ? 2 : 0;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle request) {
		ArrayList<String> ids = request.getStringArrayList("ITEM_ID_LIST");
		ArrayList<String> details = new ArrayList<>();
		try {
			JSONArray catalog = loadCatalog();
			for (int i = 0; i < catalog.length(); i++) {
				JSONObject item = catalog.getJSONObject(i);
				if (!ids.contains(item.getString("id"))) continue;
				JSONObject offer = new JSONObject().put("formattedPrice", item.getString("price"))
						.put("priceAmountMicros", item.getLong("priceMicros")).put("priceCurrencyCode", item.getString("currency"));
				details.add(new JSONObject().put("productId", item.getString("id")).put("type", type)
						.put("title", item.getString("title")).put("name", item.getString("title"))
						.put("packageName", packageName).put("oneTimePurchaseOfferDetails", offer).toString());
			}
		} catch (Exception ex) {
			return answer(6, "Catalog unreadable: " + ex.getMessage());
		}
		Bundle answer = answer(0, "");
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	/**
	 * Type and continuation token are ignored: every owned id comes back in one page for any type,
	 * with no signature list, unlike the Play Store service.
	 */
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> ids = new ArrayList<>(owned);
		ArrayList<String> data = new ArrayList<>();
		for (String id : ids) {
			data.add("{\"productId\":\"" + id + "\",\"packageName\":\"" + packageName + "\",\"purchaseState\":0}");
		}
		Bundle answer = answer(0, "");
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return answer;
	}

	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String productId, String type, String payload, Bundle extraParams) {
		try {
			JSONArray catalog = loadCatalog();
			boolean listed = false;
			for (int i = 0; i < catalog.length(); i++) listed |= productId.equals(catalog.getJSONObject(i).getString("id"));
			if (!listed) return answer(4, "Item is not in the catalog.");
		} catch (Exception ex) {
			return answer(6, "Catalog unreadable: " + ex.getMessage());
		}
		if (owned.contains(productId)) return answer(7, "Item is already owned.");
		return answer(3, "Purchases cannot be paid through this billing service.");
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String payload) {
		return getBuyIntentExtraParams(apiVersion, packageName, productId, type, payload, null);
	}

	private static Bundle answer(int responseCode, String debugMessage) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", responseCode);
		answer.putString("DEBUG_MESSAGE", debugMessage);
		return answer;
	}

	private static JSONArray loadCatalog() throws Exception {
		String path = System.getProperty("billing.catalog");
		File file = path != null ? new File(path) : new File(System.getProperty("user.dir"), "stubs/billing/catalog.json");
		return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
