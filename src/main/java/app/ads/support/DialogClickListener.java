/*
 * Handles dialog clicks, with the action chosen by kind. Kind 0 opens a help URL using an
 * ErrorDialogTask's context, kind 1 reports a canceled download, and any other kind cancels a
 * JavaScript prompt.
 */
package app.ads.support;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;

import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzbtp;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	/**
	 * The target must be the type its kind expects, or the cast in onClick throws
	 * ClassCastException.
	 */
	public final Object target;

	public DialogClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (kind) {
			case 0:
				zzu.zzp();
				zzt.zzU(((ErrorDialogTask) target).context, 
								   Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
				break;
			case 1:
				((zzbtp) target).b("User canceled the download.");
				break;
			default:
				((JsPromptResult) target).cancel();
				break;
		}
	}
}
