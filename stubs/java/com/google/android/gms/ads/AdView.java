package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view: loads nothing, and once asked to load shows a plain
 * placeholder.
 */
public class AdView extends TextView {

	public boolean loaded;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Hidden until loadAd, unlike the SDK's view.
		setVisibility(View.GONE);
	}

	public void loadAd() {
		loaded = true;
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setVisibility(View.VISIBLE);
	}
}
