package billing.products;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.Purchase;

import callback.StatusCallback;

import callbacks.IndexedCallback;

import net.xnano.android.changemymac.R;

/**
 * The app's one billing client: connects at start (retrying through ConnectRetry while it fails), keeps
 * the owned purchases by sku and names each billing response code.
 */
public final class BillingManager {

    public static BillingManager instance;

    public final Context context;
    public BillingClient billingClient;
    /** TRUE once connected, FALSE after a failed connection. */
    public final MutableLiveData<Boolean> statusData = new MutableLiveData<>();
    /** The owned purchases by sku, posted after connecting and after each purchase flow. */
    public final MutableLiveData<Map<String, Object>> purchasesData = new MutableLiveData<>();
    public final PurchaseState purchaseState;
    public volatile boolean isConnecting;
    /** The message of the last connection result. */
    public volatile String statusMessage;
    private volatile Map<String, Object> owned = Collections.emptyMap();

    private BillingManager(Context context) {
        this.context = context;
        this.purchaseState = new PurchaseState(this, context.getResources().getStringArray(R.array.skus));
        this.statusMessage = getErrorMessage(-1);
    }

    /** Creates the instance once and starts connecting; later calls do nothing. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        BillingManager manager = new BillingManager(context.getApplicationContext());
        manager.billingClient = new BillingClient(manager.context, new IndexedCallback(22, manager));
        instance = manager;
        manager.connect(new Handler(Looper.getMainLooper()), manager::onStatus);
    }

    /** One connection attempt, reported through BillingResultHandler (which retries on failure). */
    public void connect(Handler handler, StatusCallback callback) {
        isConnecting = true;
        billingClient.startConnection(new BillingResultHandler(handler, callback, this)::handleBillingResult);
    }

    private void onStatus(Boolean connected, String message) {
        statusMessage = message;
        isConnecting = false;
        statusData.postValue(connected);
        if (connected) {
            queryPurchases();
        }
    }

    /** Asks the client for the owned purchases and posts them to purchasesData. */
    public void queryPurchases() {
        billingClient.queryPurchasesAsync("inapp", this::onPurchases);
    }

    private void onPurchases(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode != 0) {
            return;
        }
        Map<String, Object> bySku = new HashMap<>();
        for (Purchase purchase : purchases) {
            for (String sku : purchase.getProducts()) {
                bySku.put(sku, purchase);
            }
        }
        owned = Collections.unmodifiableMap(bySku);
        purchasesData.postValue(owned);
    }

    public boolean isOwned(String sku) {
        return owned.containsKey(sku);
    }

    public String getErrorMessage(int responseCode) {
        switch (responseCode) {
            case -3: return context.getString(R.string.billing_service_timeout);
            case -2: return context.getString(R.string.billing_feature_not_supported);
            case -1: return context.getString(R.string.billing_service_disconnected);
            case 0: return context.getString(R.string.billing_ok);
            case 1: return context.getString(R.string.billing_user_canceled);
            case 2: return context.getString(R.string.billing_service_unavailable);
            case 3: return context.getString(R.string.billing_unavailable);
            case 4: return context.getString(R.string.billing_item_unavailable);
            case 5: return context.getString(R.string.billing_developer_error);
            case 6: return context.getString(R.string.billing_error);
            case 7: return context.getString(R.string.billing_item_already_owned);
            case 8: return context.getString(R.string.billing_item_not_owned);
            case 12: return context.getString(R.string.billing_network_error);
            default: return context.getString(R.string.billing_unknown_error, responseCode);
        }
    }
}
