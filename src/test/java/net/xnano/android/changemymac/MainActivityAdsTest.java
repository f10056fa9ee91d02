package net.xnano.android.changemymac;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.donate.PurchaseDialogFragment;

import billing.products.BillingManager;

import billingclient.InAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {

	@Before
	public void unpaid() throws Exception {
		// Each test starts unpaid, with no billing manager and a device that su seeds again.
		Device.reset();
	}

	@Test
	public void unpaidShowsTheBannerAndEveryThirdChangeTheInterstitial() {
		MainActivity activity = Device.start();
		Device.waitUntil(() -> activity.adView.loaded);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());

		activity.showInterstitialIfDue();
		activity.showInterstitialIfDue();
		// The first two calls show nothing, and the third shows the ad dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		activity.showInterstitialIfDue();
		assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void anOwnedDonationHidesTheBannerAndTheInterstitial() {
		MainActivity activity = Device.start();
		shadowOf(activity).clickMenuItem(R.id.action_donate);
		PurchaseDialogFragment dialog = Device.find(activity, PurchaseDialogFragment.class);
		// Three rows mean billing has connected and the products are listed before ownership
		// changes.
		Device.waitUntil(() -> dialog.skuGroup.getChildCount() == 3);

		InAppBillingService.markOwned("donate_small");
		// Marking a product owned changes nothing until purchases are queried again.
		BillingManager.instance.queryPurchases();
		Device.waitUntil(() -> activity.adView.getVisibility() == View.GONE);
		assertTrue(MainActivity.isAdFree());
		for (int i = 0; i < 3; i++) activity.showInterstitialIfDue();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
