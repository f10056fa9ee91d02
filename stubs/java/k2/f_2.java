package k2;

/**
 * Stand-in for Play Billing's PendingPurchasesParams (minified): a pending one-time purchases
 * enabled, b pending prepaid plans enabled.
 */
public final class f_2 {

	public final boolean a;
	public final boolean b;

	public f_2(boolean a, boolean b) {
		this.a = a;
		this.b = b;
	}
}
