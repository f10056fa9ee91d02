package callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.donate.PurchaseDialogFragment;

import billing.products.BillingManager;

import billingclient.BillingResult;
import billingclient.Purchase;
import billingclient.PurchasesUpdatedListener;

import net.xnano.android.changemymac.R;

/**
 * Billing callbacks; kind picks the branch and how target is cast. 21: the purchase dialog
 * observes BillingManager.statusData (disconnected masks the rows, connected uncovers them).
 * 22: the client's purchases-updated listener, which has BillingManager query the owned purchases
 * again.
 */
public final class IndexedCallback implements Observer<Object>, PurchasesUpdatedListener {

	public final int kind;
	public final Object target;

	public IndexedCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onChanged(Object value) {
		if (kind == 21) {
			PurchaseDialogFragment dialog = (PurchaseDialogFragment) target;
			if (Boolean.FALSE.equals(value)) {
				dialog.showMessage(R.string.billing_service_disconnected, -1, null, -1, null);
			} else if (dialog.skuGroup != null && dialog.skuGroup.getChildCount() > 0 && dialog.maskView != null) {
				dialog.maskView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (kind == 22) {
			((BillingManager) target).queryPurchases();
		}
	}
}
