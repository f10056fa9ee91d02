/*
 * Bridges a product-details response back to the caller: notifyQueryResult wraps the result, the
 * list and both callbacks in a ProductDetailsResponseTask and posts it to the handler, so the
 * callbacks run on the handler's thread. A cancel flag equal to Boolean.TRUE at that moment drops
 * the result and neither callback runs.
 */
package billing.products;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import billingclient.BillingResult;
import billingclient.ProductDetailsResponseListener;

import callback.ResultCallback;

import util.MacUtils;

public final class QueryResultNotifier implements ProductDetailsResponseListener {
    public final MutableLiveData cancelLiveData;
    public final Handler handler;
    public final ResultCallback onQueried;
    public final ResultCallback onError;
    public final BillingManager owner;

    public QueryResultNotifier(MutableLiveData liveValue, Handler handler, ResultCallback callback, ResultCallback onError, BillingManager billingManager) {
        this.cancelLiveData = liveValue;
        this.handler = handler;
        this.onQueried = callback;
        this.onError = onError;
        this.owner = billingManager;
    }

    /**
     * The list is handed on as given, without copying, so the sender should leave it unchanged
     * afterwards.
     */
    public final void notifyQueryResult(BillingResult billingResult, ArrayList arrayList) {
        MutableLiveData liveValue = this.cancelLiveData;
        MacUtils.checkNotNullParameter("$cancelLiveData", liveValue);
        Handler handler = this.handler;
        MacUtils.checkNotNullParameter("$handler", handler);
        ResultCallback onQueriedCallback = this.onQueried;
        MacUtils.checkNotNullParameter("$onQueried", onQueriedCallback);
        ResultCallback onErrorCallback = this.onError;
        MacUtils.checkNotNullParameter("$onError", onErrorCallback);
        BillingManager billingManager = this.owner;
        MacUtils.checkNotNullParameter("this$0", billingManager);
        MacUtils.checkNotNullParameter("billingResult", billingResult);
        // The flag is read when the result arrives, not when the task runs, so cancelling after
        // this point still lets an already posted task deliver.
        if (!MacUtils.areEqual(liveValue.getValue(), Boolean.TRUE)) {
            handler.post(new ProductDetailsResponseTask(billingResult, onQueriedCallback, arrayList, onErrorCallback, billingManager));
        }
    }
}
