package a0;

/**
 * Stand-in for the minified helper that R8 left where the billing client casts to SkuDetails, a
 * class this build does not have: null passes, anything else fails the cast.
 */
public final class a_2 {

	private a_2() {
	}

	public static void B(Object skuDetails) {
		if (skuDetails != null) {
			throw new ClassCastException(skuDetails.getClass().getName() + " is not SkuDetails");
		}
	}
}
