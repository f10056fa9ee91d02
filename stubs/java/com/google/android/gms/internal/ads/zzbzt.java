package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's change statistics (zzbzt): a is its clock, b records (value, time)
 * pairs.
 */
public final class zzbzt {

	public final Clock a = System::currentTimeMillis;
	public final Recorder b = new Recorder();

	public interface Clock {
		long a();
	}

	public static final class Recorder {
		public final List<long[]> records = new ArrayList<>();

		public synchronized void a(int value, long time) {
			records.add(new long[] {value, time});
		}
	}
}
