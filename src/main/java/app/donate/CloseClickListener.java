package app.donate;

import android.view.View;

/**
 * The app's merged lambda click listener; kind 4 closes the purchase dialog.
 */
public final class CloseClickListener implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public CloseClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		if (kind == 4) {
			((PurchaseDialogFragment) target).dismiss();
		}
	}
}
