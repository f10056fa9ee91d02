package billingclient;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener: told the outcome of each purchase flow.
 */
public interface PurchasesUpdatedListener {

	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
