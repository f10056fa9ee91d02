/*
 * Reacts to SharedPreferences changes. Kind 0 walks the zzcd entries of a zzcf owner and calls
 * zzG(false) when the set stored under this listener's key contains the changed preference key.
 * Any other kind walks the zzcag entries of a j6_2 owner and, on the same match, records -1 with
 * the current time. Both paths hold the owner's monitor while iterating its list.
 */
package app.ads.support;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzcf;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzcag;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	public final int kind;
	public final Object owner;
	public final String key;

	public PrefsChangeListener(int kind, Object owner, String key) {
		this.kind = kind;
		this.owner = owner;
		this.key = key;
	}

	private void notifyKeyChanged(String changedKey) {
		synchronized ((j6_2) owner) {
			for (zzcag obj : (ArrayList<zzcag>) ((j6_2) owner).b) {
				String k = this.key;
				j6_2 j6 = obj.a;
				Map map = obj.b;
				j6.getClass();
				// Skips entries that have no set under this listener's key, or whose set lacks the
				// changed key.
				if (!map.containsKey(k) || !((Set) map.get(k)).contains(changedKey)) {
					continue;
				}
				zzbzt stats = j6.d;
				long timestamp = stats.a.a();
				stats.b.a(-1, timestamp);
			}
		}
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		switch (kind) {
			default:
				notifyKeyChanged(key);
				break;
			case 0:
				synchronized ((zzcf) owner) {
					for (zzcd obj : (ArrayList<zzcd>) ((zzcf) owner).b) {
						String str = this.key;
						Map map = obj.zza;
						if (map.containsKey(str) && ((Set) map.get(str)).contains(key)) {
							zzu.zzo().c().zzG(false);
						}
					}
				}
				break;
		}
	}
}
