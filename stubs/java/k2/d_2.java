package k2;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams (minified): a whether a package name is sent, b
 * the obfuscated account id, c the obfuscated profile id, d the subscription update params, e the
 * product details params, f the SkuDetails list, g whether the offer is personalised.
 */
public final class d_2 {

	public boolean a;
	public String b;
	public String c;
	public b0.c_2 d;
	public zzai e;
	public ArrayList f;
	public boolean g;
}
