package k2;

import com.google.android.gms.internal.measurement.q0_2;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (minified): a the product,
 * b its offer token.
 */
public final class b_2 {

	public final i_2 a;
	public final String b;

	public b_2(q0_2 builder) {
		this.a = (i_2) builder.w;
		this.b = (String) builder.x;
	}
}
