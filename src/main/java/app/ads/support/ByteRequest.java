/*
 * Holds a fixed byte body and header map for a request. Each delivered response is cast to a
 * String and passed to h, which logs it through the logger before handing it to the superclass, so
 * both delivery paths log.
 */
package app.ads.support;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.internal.ads.zzaru;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.Collections;
import java.util.Map;

public final class ByteRequest extends zzaru {

	public final byte[] body;
	public final Map headers;
	public final zzl logger;

	public ByteRequest(int method, String url, ExtendedRequest listener, q0_2 errorListener, byte[] body, Map headers, zzl logger) {
		super(method, url, listener, errorListener);

		this.body = body;
		this.headers = headers;
		this.logger = logger;
	}

	@Override
	public final void b(Object obj) {
		String response = (String) obj;

		h(response);
	}

	@Override
	public final void h(String log) {
		logger.zzg(log);
		super.h(log);
	}

	@Override
	public final Map zzl() {

		Map init_map;
		
		init_map = headers;


		// A null header map is returned as an empty map rather than null.
		if (init_map == null) init_map = Collections.emptyMap();

		
		return init_map;
	}

	@Override
	public final byte[] zzx() {
		return body;
	}
}
