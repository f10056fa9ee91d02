package b0;

/**
 * Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (minified): x the old
 * purchase token, w the proration mode, y_3 the original external transaction id.
 */
public final class c_2 {

	public Object x;
	public int w;
	public Object y_3;

	public int d() {
		return w;
	}
}
