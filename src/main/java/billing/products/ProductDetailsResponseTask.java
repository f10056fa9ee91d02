/*
 * Delivers one product-details result on whichever thread runs it: a zero response code passes the
 * product list to onQueried, any other code passes the owner's error message for that code to
 * onError. Exactly one of the two callbacks runs per call.
 */
package billing.products;

import java.util.ArrayList;
import java.util.List;

import billingclient.BillingResult;

import callback.ResultCallback;

import util.MacUtils;

public final class ProductDetailsResponseTask implements Runnable {
    /**
     * Only its response code is read.
     */
    public final BillingResult billingResult;
    public final List productDetailsList;
    public final ResultCallback onError;
    public final ResultCallback onQueried;
    public final BillingManager owner;

    public ProductDetailsResponseTask(BillingResult billingResult,
                                      ResultCallback onQueried,
                                      ArrayList productDetailsList,
                                      ResultCallback onError,
                                      BillingManager owner) {
        this.billingResult = billingResult;
        this.onQueried = onQueried;
        this.productDetailsList = productDetailsList;
        this.onError = onError;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BillingResult billingResult = this.billingResult;
        MacUtils.checkNotNullParameter("$billingResult", billingResult);
        ResultCallback callback = this.onQueried;
        MacUtils.checkNotNullParameter("$onQueried", callback);
        List list = this.productDetailsList;
        MacUtils.checkNotNullParameter("$productDetailsList", list);
        ResultCallback onError = this.onError;
        MacUtils.checkNotNullParameter("$onError", onError);
        BillingManager billingManager = this.owner;
        MacUtils.checkNotNullParameter("this$0", billingManager);
        int responseCode = billingResult.responseCode;
        // On failure the list is not passed on, so onError sees only the message; the early
        // failures from ProductDetailsQueryTask come with an empty list anyway.
        if (responseCode == 0) {
            callback.invoke(list);
        } else {
            onError.invoke(billingManager.getErrorMessage(responseCode));
        }
    }
}
