/*
 * Builds and shows an alert dialog for a message, titled Error or Info depending on isError. With
 * a neutral button it offers only Dismiss. Otherwise Learn More opens help through
 * DialogClickListener kind 0, which reads this task's context.
 */
package app.ads.support;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;

public final class ErrorDialogTask implements Runnable {

	public final boolean isError;

	/**
	 * When true, the Learn More and negative Dismiss buttons are left out.
	 */
	public final boolean hasNeutralButton;

	public final Context context;

	public final String message;

	public ErrorDialogTask(Context context, String message, boolean isError, boolean hasNeutralButton) {
		this.context = context;
		this.message = message;
		this.isError = isError;
		this.hasNeutralButton = hasNeutralButton;
	}

	@Override
	public final void run() {
		zzu.zzp();
		AlertDialog.Builder builder = zzt.zzK(context);
		builder.setMessage(message);
		if (isError) {
			builder.setTitle("Error");
		}
		else {
			builder.setTitle("Info");
		}
		if (hasNeutralButton) {
			builder.setNeutralButton("Dismiss", null);
		}
		else {
			builder.setPositiveButton("Learn More", new DialogClickListener(0, this));
			builder.setNegativeButton("Dismiss", null);
		}
		builder.create().show();
	}
}
