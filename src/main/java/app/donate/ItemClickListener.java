package app.donate;

import android.view.View;

/**
 * Row clicks of the donate dialogs; kind 1 starts the purchase of the row's product.
 */
public final class ItemClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;
	public final Object data;

	public ItemClickListener(Object target, int kind, Object data) {
		this.target = target;
		this.kind = kind;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		if (kind == 1) {
			((PurchaseDialogFragment) target).launchBillingFlow((k2.i_2) data);
		}
	}
}
