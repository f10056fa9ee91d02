package app.donate;

import java.util.List;

import net.xnano.android.changemymac.R;

/**
 * The purchase dialog's product query callbacks: kind 0 lists the products, kind 1 shows the
 * error message. Nothing is shown once the dialog's view is gone.
 */
public final class ProductsCallback implements QueryCallback {

	public final PurchaseDialogFragment dialog;
	public final int kind;

	public ProductsCallback(PurchaseDialogFragment dialog, int kind) {
		this.dialog = dialog;
		this.kind = kind;
	}

	@Override
	public void invoke(Object result) {
		if (dialog.getView() == null || dialog.activity == null || dialog.activity.isClosing()) {
			return;
		}
		if (kind == 0) {
			dialog.showProducts((List) result);
		} else {
			dialog.showMessage(R.string.error, -1, null, -1, null);
			dialog.showError((String) result);
		}
	}
}
