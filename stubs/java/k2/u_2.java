package k2;

import billingclient.BillingResult;

/**
 * Stand-in for Play Billing's table of results (minified): one BillingResult per failure the
 * client reports itself; a builds one for a service's answer.
 */
public final class u_2 {

	public static final BillingResult e = new BillingResult(-2, "Client does not support extra params.");
	public static final BillingResult g = new BillingResult(0, "");
	public static final BillingResult h = new BillingResult(-1, "Service connection is disconnected.");
	public static final BillingResult i = new BillingResult(-3, "Timeout communicating with service.");
	public static final BillingResult j = new BillingResult(-2, "Client does not support subscriptions.");
	public static final BillingResult k = new BillingResult(-2, "Client does not support multi-item purchases.");
	public static final BillingResult l = new BillingResult(-2, "Client does not support offer_id_token.");
	public static final BillingResult m = new BillingResult(-2, "Client does not support ProductDetails.");
	public static final BillingResult n = new BillingResult(6, "Failed to schedule the request.");
	public static final BillingResult o = new BillingResult(5, "Please provide a valid listener.");

	private u_2() {
	}

	public static BillingResult a(int responseCode, String debugMessage) {
		return new BillingResult(responseCode, debugMessage);
	}
}
