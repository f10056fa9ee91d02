package billingclient;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's ProductDetailsResponseListener, under the method name the app's
 * listener (QueryResultNotifier) uses.
 */
public interface ProductDetailsResponseListener {

	void notifyQueryResult(BillingResult billingResult, ArrayList productDetailsList);
}
