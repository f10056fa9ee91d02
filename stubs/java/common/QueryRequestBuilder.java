package common;

import com.google.android.gms.internal.play_billing.zzai;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Builder.
 */
public final class QueryRequestBuilder {

	public zzai productList;
}
