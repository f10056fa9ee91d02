package billingclient;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases.
 */
public interface PurchasesResponseListener {

	void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
