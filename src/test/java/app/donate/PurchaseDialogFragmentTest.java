package app.donate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.activity.ParentActivity;
import billing.products.BillingManager;
import billingclient.BillingClient;
import billingclient.InAppBillingService;
import net.xnano.android.changemymac.Device;
import net.xnano.android.changemymac.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogFragmentTest {

	ParentActivity activity;

	@Before
	public void setUp() {
		// Both resets run before each test, so every test does its own BillingManager.init.
		InAppBillingService.reset();
		BillingManager.instance = null;
		activity = Robolectric.buildActivity(ParentActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Clearing the property sends later tests back to the default catalog.
		System.clearProperty("billing.catalog");
	}

	@Test
	public void listsOneRowPerSkuByPriceAndTheToolbarClosesIt() {
		BillingManager.init(activity);
		// A second init must not add rows; there are three rows either way.
		BillingManager.init(activity);
		PurchaseDialogFragment dialog = open();
		awaitLoaded(dialog);
		assertEquals(3, dialog.skuGroup.getChildCount());
		// Rows run from the cheapest price to the dearest.
		String[][] expected = {{"Small thanks", "$0.99"}, {"Thanks", "$2.99"}, {"Big thanks", "$9.99"}};
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i][0], title(dialog, i).getText().toString());
			assertEquals(expected[i][1], button(dialog, i).getText().toString());
			assertTrue(button(dialog, i).isEnabled());
		}
		assertEquals(View.GONE, dialog.maskView.getVisibility());
		assertFalse(BillingManager.instance.purchaseState.hasAdFreePurchase());
		closeButton(dialog).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertFalse(dialog.isAdded());
	}

	@Test
	public void emptyCatalogShowsNoItems() throws Exception {
		// An empty JSON array is a catalog with no products.
		File empty = File.createTempFile("catalog", ".json");
		Files.write(empty.toPath(), "[]".getBytes());
		// The property must be set before init reads the catalog.
		System.setProperty("billing.catalog", empty.getPath());
		BillingManager.init(activity);
		idle();
		PurchaseDialogFragment dialog = open();
		awaitLoaded(dialog);
		assertEquals(0, dialog.skuGroup.getChildCount());
		// The mask's tag holds the string id it shows.
		assertEquals(R.string.no_items, dialog.maskView.getTag());
		assertEquals(View.VISIBLE, dialog.maskView.getVisibility());
	}

	@Test
	public void unavailableBillingShowsTheManagersMessageAndRetries() {
		// Made unavailable before init, so the first connect fails and statusData turns FALSE.
		InAppBillingService.setUnavailable(true);
		BillingManager.init(activity);
		idle();
		BillingManager manager = BillingManager.instance;
		assertFalse(manager.billingClient.isReady());
		assertEquals(Boolean.FALSE, manager.statusData.getValue());
		PurchaseDialogFragment dialog = open();
		Device.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Code 2 maps to billing_service_unavailable, and the alert shows that message.
		assertEquals(activity.getString(R.string.billing_service_unavailable), manager.getErrorMessage(2));
		assertEquals(manager.getErrorMessage(2), alertMessage());
		assertEquals(R.string.error, dialog.maskView.getTag());
		assertEquals(0, dialog.skuGroup.getChildCount());

		InAppBillingService.setUnavailable(false);
		// The retry comes about 10 s after the failure: the client is not ready at 9 s, but it is
		// after one more second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertFalse(manager.billingClient.isReady());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		idle();
		assertTrue(manager.billingClient.isReady());
		assertEquals(Boolean.TRUE, manager.statusData.getValue());
	}

	@Test
	public void buyingShowsTheServicesErrorAndOwnsNothing() {
		BillingManager.init(activity);
		idle();
		PurchaseDialogFragment dialog = open();
		awaitLoaded(dialog);
		// Buying the first row ends with the code 3 message and an empty purchase list.
		button(dialog, 0).performClick();
		idle();
		BillingManager manager = BillingManager.instance;
		assertEquals(activity.getString(R.string.billing_unavailable), manager.getErrorMessage(3));
		assertEquals(manager.getErrorMessage(3), alertMessage());
		Device.waitUntil(() -> manager.purchasesData.getValue() != null);
		assertTrue(manager.purchasesData.getValue().isEmpty());
		assertFalse(manager.isOwned("donate_small"));
		assertFalse(manager.purchaseState.hasAdFreePurchase());
	}

	@Test
	public void ownedProductShowsDonatedAndDisablesItsButton() {
		// Marked owned before init, so the first purchase query already finds donate_medium.
		InAppBillingService.markOwned("donate_medium");
		BillingManager.init(activity);
		BillingManager manager = BillingManager.instance;
		Device.waitUntil(() -> manager.isOwned("donate_medium"));
		// Owning donate_medium makes the app ad free.
		assertTrue(manager.purchaseState.hasAdFreePurchase());
		assertTrue(manager.purchasesData.getValue().containsKey("donate_medium"));
		PurchaseDialogFragment dialog = open();
		awaitLoaded(dialog);
		assertEquals("Thanks", title(dialog, 1).getText().toString());
		assertEquals(activity.getString(R.string.donated), button(dialog, 1).getText().toString());
		assertFalse(button(dialog, 1).isEnabled());
		assertTrue(button(dialog, 0).isEnabled());
	}

	@Test
	public void closingBeforeResultsArriveDeliversNothing() throws Exception {
		BillingManager.init(activity);
		idle();
		BillingClient client = BillingManager.instance.billingClient;
		CountDownLatch gate = new CountDownLatch(1);
		// This first task waits on the gate, which opens only after the dialog has been closed.
		client.e(() -> { gate.await(); return null; }, 30000L, null, client.c);
		PurchaseDialogFragment dialog = open();
		closeButton(dialog).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertEquals(Boolean.TRUE, dialog.closeSignal.getValue());
		// The gated task is still waiting at this point.
		Thread.sleep(100);
		gate.countDown();
		client.e(() -> null, 30000L, null, client.c).get();
		// The main looper is drained several times, so any late delivery would have run by now.
		for (int i = 0; i < 20; i++) {
			idle();
			Thread.sleep(10);
		}
		// Nothing reached the closed dialog: no rows, the mask still shows loading, and no alert
		// appeared.
		assertEquals(0, dialog.skuGroup.getChildCount());
		assertEquals(R.string.loading, dialog.maskView.getTag());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private PurchaseDialogFragment open() {
		PurchaseDialogFragment dialog = new PurchaseDialogFragment();
		dialog.show(activity.getSupportFragmentManager(), "purchase");
		activity.getSupportFragmentManager().executePendingTransactions();
		// Every open also checks the toolbar title.
		assertEquals(activity.getString(R.string.donate), ((Toolbar) dialog.getView().findViewById(R.id.fragment_dialog_purchase_toolbar)).getTitle());
		return dialog;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void awaitLoaded(PurchaseDialogFragment dialog) {
		// The dialog counts as loaded once the mask shows something other than loading, or is
		// hidden.
		Device.waitUntil(() -> !Integer.valueOf(R.string.loading).equals(dialog.maskView.getTag()) || dialog.maskView.getVisibility() != View.VISIBLE);
	}

	private static TextView title(PurchaseDialogFragment dialog, int row) {
		return dialog.skuGroup.getChildAt(row).findViewById(R.id.donation_sku_title);
	}

	private static Button button(PurchaseDialogFragment dialog, int row) {
		return dialog.skuGroup.getChildAt(row).findViewById(R.id.donation_sku_price);
	}

	private static View closeButton(PurchaseDialogFragment dialog) {
		ViewGroup toolbar = dialog.getView().findViewById(R.id.fragment_dialog_purchase_toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// The close button is the toolbar's navigation button, which Toolbar adds as an
			// ImageButton.
			if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
		}
		throw new AssertionError("no close button");
	}

	private static String alertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		return shadowOf(alert).getMessage().toString();
	}
}
