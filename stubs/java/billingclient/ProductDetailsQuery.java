package billingclient;

import com.google.android.gms.internal.play_billing.zzai;

import common.QueryRequestBuilder;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams: the list of ProductParams to look up.
 */
public final class ProductDetailsQuery {

	public final zzai productList;

	public ProductDetailsQuery(QueryRequestBuilder builder) {
		if (builder.productList == null) {
			throw new IllegalArgumentException("Product list must be set to a non empty list.");
		}
		this.productList = builder.productList;
	}
}
