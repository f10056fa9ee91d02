package billingclient;

/**
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code and
 * the service's debug message.
 */
public final class BillingResult {

	public final int responseCode;
	public final String debugMessage;

	public BillingResult(int responseCode, String debugMessage) {
		this.responseCode = responseCode;
		this.debugMessage = debugMessage;
	}

	@Override
	public String toString() {
		return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
	}
}
