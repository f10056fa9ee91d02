package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzt;

/**
 * Stand-in for the ads SDK's registry of shared singletons (zzu): zzp gives the utilities, zzo the
 * shared ad state, whose settings store (c()) records through zzG whether the app settings are
 * current.
 */
public final class zzu {

	private static final zzt UTIL = new zzt();
	private static final AdState STATE = new AdState();

	public static zzt zzp() {
		return UTIL;
	}

	public static AdState zzo() {
		return STATE;
	}

	public static final class AdState {
		private final Settings settings = new Settings();

		public Settings c() {
			return settings;
		}
	}

	public static final class Settings {
		public boolean appSettingsCurrent = true;
		public int updates;

		public synchronized void zzG(boolean current) {
			appSettingsCurrent = current;
			updates++;
		}
	}
}
