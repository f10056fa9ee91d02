package billingclient;

/**
 * Stand-in for Play Billing's BillingClientStateListener: told the outcome of a connection.
 */
public interface BillingClientStateListener {

	void onBillingSetupFinished(BillingResult billingResult);
}
