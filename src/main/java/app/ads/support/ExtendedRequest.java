/*
 * An empty type that joins zzcbw with the zzaqv interface, and is used as ByteRequest's listener.
 */
package app.ads.support;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzcbw;

public final class ExtendedRequest extends zzcbw implements zzaqv {
}
