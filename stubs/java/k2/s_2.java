package k2;

import billingclient.BillingResult;

/**
 * Stand-in for Play Billing's billing log event (minified): a builds the record of a failure
 * reason, an operation and its result, which the client logs.
 */
public final class s_2 {

	public final int reason;
	public final int operation;
	public final BillingResult result;

	private s_2(int reason, int operation, BillingResult result) {
		this.reason = reason;
		this.operation = operation;
		this.result = result;
	}

	public static s_2 a(int reason, int operation, BillingResult result) {
		return new s_2(reason, operation, result);
	}

	@Override
	public String toString() {
		return "operation " + operation + " failed (" + reason + "): " + result;
	}
}
