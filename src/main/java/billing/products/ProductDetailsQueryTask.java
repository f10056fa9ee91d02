/*
 * Waits for a billing connection and then queries details for a list of in-app product ids, with
 * cancellation read from a LiveData flag. run() loops: once the owner's billing client is ready it
 * builds the request and hands it, with a QueryResultNotifier, to the client; while the owner is
 * still connecting it sleeps five seconds and checks again; when it is neither ready nor
 * connecting it posts an error task to the handler. Every result, the early failures included,
 * goes through the notifier, which delivers on the handler unless the flag has turned TRUE.
 */
package billing.products;

import android.os.Handler;

import billingclient.ProductDetailsQueryTimeout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import common.QueryRequestBuilder;
import app.concurrent.TaskRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import billingclient.BillingClient;
import billingclient.BillingResult;
import k2.u_2;
import k2.s_2;
import billingclient.ProductParams;
import billingclient.ProductParamsBuilder;
import billingclient.ProductDetailsQuery;
import billingclient.QueryProductDetailsRunnable;

import callback.ResultCallback;

import kotlin.collections.CollectionsKt;

import util.MacUtils;

import app.donate.QueryCallback;

public final class ProductDetailsQueryTask implements Runnable {
    /**
     * Only the value Boolean.TRUE counts as cancelled; null or FALSE lets the query go on.
     */
    public final MutableLiveData cancelLiveData;
    public final List products;
    public final ResultCallback onError;
    public final ResultCallback onQueried;
    public final BillingManager billingHolder;
    public final Handler handler;

    public ProductDetailsQueryTask(MutableLiveData cancelLiveData,
                                   BillingManager billingManager,
                                   Handler handler,
                                   List products,
                                   QueryCallback callback,
                                   QueryCallback onError) {
        this.cancelLiveData = cancelLiveData;
        this.billingHolder = billingManager;
        this.handler = handler;
        this.products = products;
        this.onQueried = callback;
        this.onError = onError;
    }

    @Override
    public final void run() {
        MutableLiveData cancelLiveData = this.cancelLiveData;
        MacUtils.checkNotNullParameter("$cancelLiveData", cancelLiveData);
        BillingManager billingManager = this.billingHolder;
        MacUtils.checkNotNullParameter("this$0", billingManager);
        Handler handler = this.handler;
        MacUtils.checkNotNullParameter("$handler", handler);
        List list = this.products;
        MacUtils.checkNotNullParameter("$products", list);
        ResultCallback callback = this.onQueried;
        MacUtils.checkNotNullParameter("$onQueried", callback);
        ResultCallback onError = this.onError;
        MacUtils.checkNotNullParameter("$onError", onError);
        // Each pass rereads the cancel flag and the client's readiness, so a connection that
        // completes during a sleep is picked up on the next pass.
        while (true) {
            if (!MacUtils.areEqual(cancelLiveData.getValue(), Boolean.TRUE)) {
                BillingClient billingClient = billingManager.billingClient;
                if (billingClient == null) {
                    MacUtils.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                if (billingClient.isReady()) {
                    QueryRequestBuilder requestBuilder = new QueryRequestBuilder();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Every id is requested as type "inapp". A null id throws, and since this
                        // building code sits outside the try block below, the exception leaves
                        // run() instead of reaching onError.
                        String productId = (String) it.next();
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(0);
                        productParamsBuilder.productId = productId;
                        productParamsBuilder.productType = "inapp";
                        if (productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        arrayList.add(new ProductParams(productParamsBuilder));
                    }
                    List productParamsList = CollectionsKt.toList(arrayList);
                    // An empty products list also throws here, out of run(), before any request is
                    // sent.
                    if (productParamsList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet hashSet = new HashSet();
                    Iterator it2 = productParamsList.iterator();
                    while (it2.hasNext()) {
                        String productType = ((ProductParams) it2.next()).productType;
                        // "play_pass_subs" is left out of the type check, so it may sit beside one
                        // other type; two other distinct types throw.
                        if (!"play_pass_subs".equals(productType)) {
                            hashSet.add(productType);
                        }
                    }
                    if (hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    requestBuilder.productList = zzai.q(productParamsList);
                    ProductDetailsQuery productDetailsQuery = new ProductDetailsQuery(requestBuilder);
                    BillingClient client = billingManager.billingClient;
                    if (client == null) {
                        MacUtils.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    QueryResultNotifier notifier = new QueryResultNotifier(cancelLiveData, handler, callback, onError, billingManager);
                    // Readiness is checked again right before sending; if it no longer holds, the
                    // notifier gets u_2.h with an empty list.
                    if (!client.isReady()) {
                        BillingResult billingResult = u_2.h;
                        client.f(s_2.a(2, 7, billingResult));
                        notifier.notifyQueryResult(billingResult, new ArrayList());
                        return;
                    }
                    if (!client.productDetailsSupported) {
                        zzb.e("BillingClient", "Querying product details is not supported.");
                        BillingResult unsupported = u_2.m;
                        client.f(s_2.a(20, 7, unsupported));
                        notifier.notifyQueryResult(unsupported, new ArrayList());
                        return;
                    }
                    // client.e receives the query runnable, 30000L and a
                    // ProductDetailsQueryTimeout; a null return becomes a failure here, u_2.h when
                    // connectionState is 0 or 3 and u_2.n otherwise, delivered with an empty list.
                    if (client.e(new QueryProductDetailsRunnable(client, productDetailsQuery, notifier, 0), 30000L, new ProductDetailsQueryTimeout(client, notifier, 12), client.c) == null) {
                        BillingResult failure = (client.connectionState == 0 || client.connectionState == 3) ? u_2.h : u_2.n;
                        client.f(s_2.a(25, 7, failure));
                        notifier.notifyQueryResult(failure, new ArrayList());
                    }
                    return;
                }
            }
            try {
                // Reached when cancelled or not ready. With no connection attempt running the task
                // ends, silently when cancelled, otherwise by posting a TaskRunnable for onError;
                // while connecting, even a cancelled task keeps sleeping.
                if (!billingManager.isConnecting) {
                    if (!MacUtils.areEqual(cancelLiveData.getValue(), Boolean.TRUE)) {
                        handler.post(new TaskRunnable(onError, 11, billingManager));
                        return;
                    }
                    return;
                }
                // Blocks the running thread for five seconds; an interrupt or any other exception
                // is swallowed and the loop starts its next pass.
                Thread.sleep(5000L);
            } catch (Exception unused) {
            }
        }
    }
}
