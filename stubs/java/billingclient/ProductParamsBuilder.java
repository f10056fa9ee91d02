package billingclient;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder; the int is the unused
 * marker argument of the minified constructor.
 */
public final class ProductParamsBuilder {

	public String productId;
	public String productType;

	public ProductParamsBuilder(int unused) {
	}
}
