package billing.products;

/**
 * What the user has bought: any donation sku counts as an ad-free purchase.
 */
public final class PurchaseState {

    public final BillingManager owner;
    public final String[] skus;

    public PurchaseState(BillingManager owner, String[] skus) {
        this.owner = owner;
        this.skus = skus;
    }

    public boolean hasAdFreePurchase() {
        for (String sku : skus) {
            if (owner.isOwned(sku)) {
                return true;
            }
        }
        return false;
    }
}
