/*
 * Opens the string carried by a zze event through zzay.a with this listener's context, and ignores
 * null events.
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzay;

public final class UrlOpenListener extends zzcz {

	public final Context context;

	public final zzay helper;

	public UrlOpenListener(zzay zzayVar, Context context) {
		super();
		this.context = context;
		this.helper = zzayVar;
	}

	@Override
	public final void zze(zze data) {
		if (data == null) return;
		String dataString = data.zzb;
		// Calling getClass() throws NullPointerException if helper is null, even though zzay.a is
		// called statically.
		helper.getClass();
		zzay.a(context, dataString, true, true);
	}
}
