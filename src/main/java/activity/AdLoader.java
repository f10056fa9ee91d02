package activity;

import net.xnano.android.changemymac.MainActivity;

/**
 * Loads the banner of an activity that is not ad free.
 */
public final class AdLoader implements Runnable {

	public final MainActivity activity;

	public AdLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.adView != null && !activity.isClosing()) activity.adView.loadAd();
	}
}
