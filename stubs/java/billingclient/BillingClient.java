package billingclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import k2.f_2;
import k2.s_2;
import k2.u_2;

/**
 * Stand-in for Play Billing's client (BillingClientImpl), under the member names the app's code
 * uses: it connects to InAppBillingService (the stand-in for the Play Store's billing service),
 * runs requests on its own thread and reports results on the main thread. b the library version,
 * c the main-thread handler, d the purchases-updated listener slot, e the context, i to u the
 * features the connected service supports, t the pending purchases params; connectionState is
 * 0 disconnected, 1 connecting, 2 connected.
 */
public class BillingClient {

	public final String b = "stand-in";
	public final Handler c = new Handler(Looper.getMainLooper());
	public final BroadcastManager d;
	public final Context e;
	public boolean i, k, l, m, n, o, productDetailsSupported, q, u;
	public final f_2 t = new f_2(true, false);
	public volatile int connectionState;
	public volatile InAppBillingService service;
	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "billing-client");
		thread.setDaemon(true);
		return thread;
	});

	public BillingClient(Context context, PurchasesUpdatedListener listener) {
		this.e = context;
		this.d = new BroadcastManager(listener);
	}

	public boolean isReady() {
		return connectionState == 2 && service != null;
	}

	/**
	 * Binds the service and asks whether it serves in-app billing; the listener hears the answer on
	 * the main thread.
	 */
	public void startConnection(BillingClientStateListener listener) {
		if (isReady()) {
			c.post(() -> listener.onBillingSetupFinished(u_2.g));
			return;
		}
		connectionState = 1;
		// Play Billing binds the Play Store service asynchronously; here the service is created
		// and queried on the calling thread.
		InAppBillingService bound = new InAppBillingService();
		int responseCode = bound.isBillingSupported(17, e.getPackageName(), "inapp");
		c.post(() -> {
			if (responseCode == 0) {
				service = bound;
				i = k = l = m = n = o = productDetailsSupported = q = true;
				connectionState = 2;
				listener.onBillingSetupFinished(u_2.g);
			} else {
				connectionState = 0;
				listener.onBillingSetupFinished(u_2.a(responseCode, "Billing service unavailable on device."));
			}
		});
	}

	/** Reports a purchase flow's result to the purchases-updated listener on the main thread. */
	public void c(BillingResult result) {
		c.post(() -> d.x.onPurchasesUpdated(result, null));
	}

	/**
	 * Runs the task on the client's thread; when it is not done in nearly the timeout, it is
	 * cancelled and onTimeout runs on the handler. Null when the task could not be scheduled.
	 */
	public Future e(Callable task, long timeout, Runnable onTimeout, Handler handler) {
		Future future;
		try {
			future = executor.submit(task);
		} catch (RejectedExecutionException ex) {
			zzb.f("BillingClient", "Async task throws exception!", ex);
			return null;
		}
		handler.postDelayed(() -> {
			if (!future.isDone() && !future.isCancelled()) {
				future.cancel(true);
				zzb.e("BillingClient", "Async task is taking too long, cancel it!");
				if (onTimeout != null) onTimeout.run();
			}
		}, (long) (timeout * 0.95));
		return future;
	}

	public void f(s_2 event) {
		Log.i("BillingClient", event.toString());
	}

	/** Asks the service for the owned purchases of the type; the listener hears on the main thread. */
	public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
		if (!isReady()) {
			c.post(() -> listener.onQueryPurchasesResponse(u_2.h, new ArrayList<>()));
			return;
		}
		Callable<Object> query = () -> {
			// Only one page is read, because the continuation token is always null, while Play
			// Billing follows the token returned with each page.
			Bundle answer = service.getPurchases(3, e.getPackageName(), type, null);
			int responseCode = zzb.a("BillingClient", answer);
			List<Purchase> purchases = new ArrayList<>();
			BillingResult result = u_2.a(responseCode, zzb.c("BillingClient", answer));
			if (responseCode == 0) {
				try {
					for (String json : answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) purchases.add(new Purchase(json));
				} catch (Exception ex) {
					result = u_2.a(6, "Got an exception trying to decode the purchase!");
					purchases.clear();
				}
			}
			BillingResult delivered = result;
			c.post(() -> listener.onQueryPurchasesResponse(delivered, purchases));
			return null;
		};
		if (e(query, 30000L, () -> listener.onQueryPurchasesResponse(u_2.i, new ArrayList<>()), c) == null) {
			c.post(() -> listener.onQueryPurchasesResponse(u_2.n, new ArrayList<>()));
		}
	}
}
