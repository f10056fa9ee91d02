/*
 * Reports one billing result to a status callback, then, if the owner's billing client is still
 * not ready, posts a ConnectRetry to the handler ten seconds later with the same owner, handler
 * and callback.
 */
package billing.products;

import android.os.Handler;

import callback.StatusCallback;

import billingclient.BillingClient;
import billingclient.BillingResult;

import util.MacUtils;

public final class BillingResultHandler {
    public final StatusCallback callback;
    public final BillingManager owner;
    public final Handler handler;

    public BillingResultHandler(Handler handler,
                                StatusCallback callback,
                                BillingManager owner) {
        this.callback = callback;
        this.owner = owner;
        this.handler = handler;
    }

    public final void handleBillingResult(BillingResult billingResult) {
        MacUtils.checkNotNullParameter("billingResult", billingResult);
        // Response code 0 means success; any other code is reported as failure with the owner's
        // message for that code.
        Boolean isSuccess = billingResult.responseCode == 0;
        int responseCode = billingResult.responseCode;
        BillingManager billingHolder = this.owner;
        String errorMessage = billingHolder.getErrorMessage(responseCode);
        StatusCallback statusCallback = this.callback;
        statusCallback.invoke(isSuccess, errorMessage);
        BillingClient billingClient = billingHolder.billingClient;
        if (billingClient == null) {
            MacUtils.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Runs after the callback, so the caller hears the result even when a retry is queued.
        if (!billingClient.isReady()) {
            Handler handler = this.handler;
            handler.postDelayed(new ConnectRetry(billingHolder, handler, statusCallback, 1), 10000L);
        }
    }
}
