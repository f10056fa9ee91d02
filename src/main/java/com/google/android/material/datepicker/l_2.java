package com.google.android.material.datepicker;

import android.view.View;

import app.donate.PurchaseDialogFragment;

/**
 * The app's merged lambda click listener; kind 4 closes the purchase dialog.
 */
public final class l_2 implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public l_2(int kind, Object target) {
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
