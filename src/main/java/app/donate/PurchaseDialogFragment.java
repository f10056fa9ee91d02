/*
 * Shows a donation dialog that lists products and starts a purchase for one of them. onCreateView
 * shows a loading message and starts a worker thread running ProductDetailsQueryTask with the ids
 * from the skus string array. That task is given two ProductsCallback objects and a handler on the
 * current looper. The view also observes BillingManager.statusData. showProducts adds one row per
 * usable product, with a price button handled by an ItemClickListener. launchBillingFlow validates
 * the purchase parameters, asks the billing client for a buy intent and starts
 * ProxyBillingActivity with it, showing an error message for any non-zero response code. onStop
 * sets the signal shared with the query task to true.
 */
package app.donate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billing.products.BillingManager;
import billing.products.ProductDetailsQueryTask;
import callbacks.IndexedCallback;
import comparators.IndexedComparator;
import k2.s_2;
import k2.u_2;

import net.xnano.android.changemymac.R;

public class PurchaseDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_FLAG;

    /**
     * Built from the activity in onCreate and reused by showProducts, which gets no inflater of
     * its own.
     */
    public LayoutInflater inflater;
    /**
     * Container that showProducts appends product rows to. It is found in onCreateView, so
     * showProducts needs that call to have run first.
     */
    public ViewGroup skuGroup;
    /**
     * The same signal object handed to the query task. It stays null until onCreateView has run,
     * which is why onStop checks it before use.
     */
    public MutableLiveData closeSignal = null;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle(dialogStyle);
        // onCreate runs before onCreateView, so the field is ready by the time rows are inflated.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        logger.debug("onCreateView");

        View view = inflater.inflate(R.layout.fragment_dialog_purchase, container, false);

        // maskView is a base-class field. It starts hidden here and has no click listener.
        if (view != null) {
            maskView = view.findViewById(R.id.mask_view);
            maskView.setVisibility(View.GONE);
            maskView.setOnClickListener(null);
        }

        Toolbar toolbar = view.findViewById(R.id.fragment_dialog_purchase_toolbar);
        toolbar.setTitle(R.string.donate);
        toolbar.setLogo(R.mipmap.ic_launcher);
        // Navigation clicks go to a CloseClickListener built with code 4 and this fragment.
        toolbar.setNavigationOnClickListener(new CloseClickListener(4, this));

        skuGroup = view.findViewById(R.id.donation_sku_group);

        // The loading text stays up while the query runs. The remaining arguments are left at -1
        // and null.
        showMessage(R.string.loading, -1, null, -1, null);

        // Arrays.asList gives a fixed-size list backed by the resource array.
        List<String> products = Arrays.asList(getResources().getStringArray(R.array.skus));

        BillingManager billingHelper = BillingManager.instance;
        // This object is both passed to the task and kept in closeSignal, so onStop reaches the
        // running task through it.
        MutableLiveData signal = new MutableLiveData();
        // Products are queried on a worker thread; results are posted back to this thread's looper
        new Thread(new ProductDetailsQueryTask(
                signal,
                billingHelper,
                new Handler(Looper.myLooper()),
                products,
                new ProductsCallback(this, 0),
                new ProductsCallback(this, 1))).start();
        // Assigned only after start(), so the field never holds a signal whose task has not been
        // launched.
        closeSignal = signal;

        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        IndexedCallback listener = new IndexedCallback(21, this);
        // Observing against the view lifecycle owner means LiveData drops the IndexedCallback
        // (code 21) when the view is destroyed, not when the fragment is. Each statusData change
        // while the view is active reaches it.
        billingHelper.statusData.observe(owner, listener);

        return view;
    }

    @Override
    public final void onStop() {
        super.onStop();

        // A stop before onCreateView leaves closeSignal null. setValue is the main-thread way to
        // set MutableLiveData, and onStop runs on the main thread.
        if (closeSignal != null) {
            closeSignal.setValue(true);
        }
    }

    public final void showProducts(final List<k2.i_2> productDetailsList) {

        // Rows are about to be added, so the mask is hidden first.
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }

        logger.debug("product num: " + productDetailsList.size());

        // Sorts in place with IndexedComparator code 1. The caller's list is reordered and must be
        // mutable, or Collections.sort throws UnsupportedOperationException.
        Collections.sort(productDetailsList, new IndexedComparator(1));

        // An empty list shows the no_items message instead of rows.
        if (productDetailsList.size() > 0) {
            for (k2.i_2 productDetails : productDetailsList) {

                logger.debug("product: " + productDetails.toString());

                k2.g_2 pricingPhase = productDetails.a();
                // A product whose a() returns null gets no row. If every product is like this, a
                // non-empty list ends with no rows and no no_items message.
                if (pricingPhase != null) {

                    View v = inflater.inflate(R.layout.item_donation_sku, skuGroup, false);
                    // The product is kept as the row's tag as well as being given to the button's
                    // listener.
                    v.setTag(productDetails);

                    String sku = productDetails.c;
                    String productPrice = pricingPhase.a;
                    String productTitle = productDetails.e;
                    logger.debug("sku: " + sku + ", p: " + productPrice + ", t: " + productTitle);

                    final TextView skuTitleView = v.findViewById(R.id.donation_sku_title);
                    skuTitleView.setText(productTitle);

                    final Button button = v.findViewById(R.id.donation_sku_price);
                    BillingManager billingHelper = BillingManager.instance;
                    // The value in c, logged as the sku, is looked up with isOwned. An owned
                    // product shows the donated text on a disabled button instead of its price.
                    boolean owned = billingHelper.isOwned(sku);
                    logger.debug("+++ Add view, owned=" + owned + ", id=" + sku);

                    if (owned) {
                        productPrice = getString(R.string.donated);
                        button.setEnabled(false);
                    }
                    button.setText(productPrice);
                    // The listener is attached even to a disabled button, but Android does not
                    // deliver clicks to disabled views.
                    button.setOnClickListener(new ItemClickListener(this, 1, productDetails));

                    // Rows are only appended, so a second call adds to any rows already in
                    // skuGroup.
                    skuGroup.addView(v);
                }
            }
        } else {
            showMessage(R.string.no_items, -1, null, -1, null);
        }
    }

    /**
     * Builds purchase parameters for one product, checks them, and asks the billing client to
     * launch a purchase. Every outcome sets result, and afterwards only a non-zero responseCode
     * leads to showError. The labelled block launch lets each failure branch set result and jump
     * straight to that final check.
     */
    public final void launchBillingFlow(k2.i_2 productDetails) {
        BillingManager billingHelper = BillingManager.instance;
        Activity activity = this.activity;
        // The builder holds the product in w. When a() and its b are both non-null, that b is also
        // stored in x.
        q0_2 productDetailsParamsBuilder = new q0_2((a0.a_2) null);
        productDetailsParamsBuilder.w = productDetails;
        if (productDetails.a() != null) {
            final String offerToken = productDetails.a().b;
            if (offerToken != null) {
                productDetailsParamsBuilder.x = offerToken;
            }
        }
        Object builderDetails = productDetailsParamsBuilder.w;
        if (builderDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // A product with h set must have got x from a() above, or building the parameters fails
        // with NullPointerException.
        if (((k2.i_2) builderDetails).h != null && productDetailsParamsBuilder.x == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list always holds exactly this one product. The validation loops below therefore see
        // a single element: the first loop skips index 0, and the package check compares the
        // product with itself.
        List paramsList = kotlin.collections.CollectionsKt.listOf(new k2.b_2(productDetailsParamsBuilder));
        ArrayList productDetailsList = new ArrayList<>(paramsList);
        boolean hasParams = !productDetailsList.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        k2.b_2 firstParams = (k2.b_2) productDetailsList.get(0);
        for (int i = 0; i < productDetailsList.size(); i++) {
            k2.b_2 params = (k2.b_2) productDetailsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                k2.i_2 details = params.a;
                // With more than one entry, every later entry must share the first entry's d value
                // unless its own d is play_pass_subs.
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        for (k2.b_2 params : (ArrayList<k2.b_2>) productDetailsList) {
            // Package names must match across entries unless the first entry or this entry has d
            // equal to play_pass_subs.
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        k2.d_2 flowParams = new k2.d_2();
        // a is true exactly when the first entry has a non-empty packageName. This matters below,
        // because a true a counts as an extra parameter.
        flowParams.a = hasParams && !((k2.b_2) productDetailsList.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and hasExternalTransactionId is
        // false here.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The update parameters carry no token in x, 0 in w and no y_3. flowParams.d takes them to
        // the extra-params test and into the bundle.
        b0.c_2 updateParams = new b0.c_2();
        updateParams.x = null;
        updateParams.w = 0;
        updateParams.y_3 = null;
        flowParams.d = updateParams;
        // f is an empty list and e holds the product parameter list converted by zzai.q. So
        // skuDetailsList below is always empty, and the bundle is built from the product
        // parameters.
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        flowParams.e = zzai.q(productDetailsList);
        final billingclient.BillingClient client = billingHelper.billingClient;
        billingclient.BillingResult result;

        // Each branch that leaves this block normally has set result first, and result is read
        // right after the block.
        launch:
        {
            // Without client.d and its x, the result is u_2.o reported through f with code 12.
            // Unlike the other failures, c is not called on this path.
            if (client.d != null && client.d.x != null) {
                // Each failure below follows one pattern. A u_2 result is picked, passed to f
                // wrapped by s_2.a with a distinct first number and 2, then passed to c. A client
                // that is not ready uses u_2.h and number 2.
                if (!client.isReady()) {
                    result = u_2.h;
                    client.f(s_2.a(2, 2, result));
                    client.c(result);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(flowParams.f);
                    zzai productParamsList = flowParams.e;
                    Iterator skuIterator = skuDetailsList.iterator();
                    // With f empty, a0.a_2.B is given null here.
                    a0.a_2.B(skuIterator.hasNext() ? skuIterator.next() : null);
                    Iterator paramsIterator = productParamsList.iterator();
                    // Only the first product parameter is used for productId and productType. It
                    // is non-null because e was built from the one-element list above.
                    k2.b_2 firstProductParams = (k2.b_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                    k2.i_2 firstDetails = firstProductParams.a;
                    final String productId = firstDetails.c;
                    final String productType = firstDetails.d;

                    // A product whose d is subs needs client.i; without it the flow fails with
                    // u_2.j and number 9.
                    if (productType.equals("subs") && !client.i) {
                        zzb.e("BillingClient", "Current client doesn't support subscriptions.");
                        result = u_2.j;
                        client.f(s_2.a(9, 2, result));
                        client.c(result);
                    } else {
                        b0.c_2 currentUpdateParams;
                        boolean hasExtraParams;
                        // hasExtraParams is false only when b, c and y_3 are null, d() is 0, and a
                        // and g are false. For example, a product with a non-empty packageName
                        // sets a, so hasExtraParams is true and client.k becomes required.
                        if (flowParams.b == null && flowParams.c == null
                                && (currentUpdateParams = flowParams.d).y_3 == null
                                && currentUpdateParams.d() == 0 && !flowParams.a && !flowParams.g) {
                            hasExtraParams = false;
                        } else {
                            hasExtraParams = true;
                        }
                        // The checks run in order, and the first one that fails decides the
                        // result. Extra params need k (18), more than one sku needs o (19), and
                        // any product parameter needs productDetailsSupported (20).
                        if (hasExtraParams && !client.k) {
                            zzb.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = u_2.e;
                            client.f(s_2.a(18, 2, result));
                            client.c(result);
                        } else if (skuDetailsList.size() > 1 && !client.o) {
                            zzb.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = u_2.k;
                            client.f(s_2.a(19, 2, result));
                            client.c(result);
                        } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                            zzb.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            result = u_2.m;
                            client.f(s_2.a(20, 2, result));
                            client.c(result);
                        } else {
                            Future future;
                            int failureSource;
                            // With k set, a bundle of launch options is sent through o_2 along
                            // with a chosen API version. Otherwise n_2 is used with only the id
                            // and type. failureSource records which path ran, 78 or 80, for error
                            // reporting.
                            if (client.k) {
                                boolean apiV9Supported = client.l;
                                boolean subsPendingSupported = client.q;
                                k2.f_2 pendingParams = client.t;
                                boolean oneTimePending = pendingParams.a;
                                boolean prepaidPending = pendingParams.b;
                                boolean alternativeBilling = client.u;
                                String libraryVersion = client.b;
                                // Option keys are added only for non-empty or true values, so an
                                // option that is not in use leaves no key at all in the bundle.
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                if (flowParams.d.d() != 0) {
                                    bundle.putInt("prorationMode", flowParams.d.d());
                                }

                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }

                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                }

                                if (flowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty((String) flowParams.d.x)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.x);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }

                                if (!TextUtils.isEmpty((String) flowParams.d.y_3)) {
                                    bundle.putString("originalExternalTransactionId", (String) flowParams.d.y_3);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }

                                // Each pending-purchase key needs both the client flag and the
                                // matching pendingParams flag to be true.
                                if (apiV9Supported && oneTimePending) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }

                                if (subsPendingSupported && prepaidPending) {
                                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                }

                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }

                                // skuDetailsList is empty because f was set empty, so the else
                                // branch is the one that runs.
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    if (skuDetailsIterator.hasNext()) {
                                        a0.a_2.B(skuDetailsIterator.next());
                                        throw null;
                                    }
                                    if (!skuTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                    }

                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            a0.a_2.B(skuDetailsList.get(1));
                                            throw null;
                                        }

                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuTokens = new ArrayList<>();
                                    ArrayList<String> offerTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();

                                    // For each entry, f goes into skuTokens if non-empty, and b
                                    // always goes into offerTokens, even when null. g goes into
                                    // serializedDocIds if non-empty. Entries after the first add
                                    // their c and d to the additional lists. With one product,
                                    // offerTokens holds one value and the additional lists stay
                                    // empty, so they are not put in the bundle.
                                    for (int index = 0; index < productParamsList.size(); index++) {
                                        k2.b_2 productParams = (k2.b_2) productParamsList.get(index);
                                        k2.i_2 details = productParams.a;
                                        if (!details.f.isEmpty()) {
                                            skuTokens.add(details.f);
                                        }

                                        offerTokens.add(productParams.b);
                                        if (!TextUtils.isEmpty(details.g)) {
                                            serializedDocIds.add(details.g);
                                        }

                                        if (index > 0) {
                                            additionalSkus.add(((k2.b_2) productParamsList.get(index)).a.c);
                                            additionalSkuTypes.add(((k2.b_2) productParamsList.get(index)).a.d);
                                        }
                                    }

                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                    if (!skuTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                    }

                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }

                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }

                                // SKU_OFFER_ID_TOKEN_LIST is always put by the product branch, so
                                // a client without m fails here with u_2.l and number 21.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                    result = u_2.l;
                                    client.f(s_2.a(21, 2, result));
                                    client.c(result);
                                    break launch;
                                }

                                boolean hasSkuPackageName;
                                // hasSkuPackageName later selects API version 15 when client.n is
                                // set and productDetailsSupported is not.
                                if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }

                                // If the activity was started with a PROXY_PACKAGE extra, that
                                // package and its versionName are passed on. A package the
                                // PackageManager cannot find records the text package not found
                                // instead of failing.
                                Intent activityIntent = activity.getIntent();
                                if (activityIntent == null) {
                                    zzb.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);

                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                // The version is chosen in priority order: 17 with ProductDetails
                                // support and a non-empty product list, else 15 with n and a
                                // package name, else 9 with l, else 6. For example,
                                // productDetailsSupported true with one product gives 17, whatever
                                // n and l are.
                                int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                        : client.n && hasSkuPackageName ? 15
                                        : client.l ? 9 : 6;

                                // client.e is given the task, 5000L and client.c.
                                future = client.e(new k2.o_2(client, apiVersion, productId, productType, flowParams, bundle),
                                        5000L, null, client.c);
                                failureSource = 78;
                            } else {
                                future = client.e(new k2.n_2(client, productId, productType, 2), 5000L, null, client.c);
                                failureSource = 80;
                            }

                            try {
                                // A null future from client.e is handled as a failure with u_2.h
                                // and number 25.
                                if (future == null) {
                                    result = u_2.h;
                                    client.f(s_2.a(25, 2, result));
                                    client.c(result);
                                    break launch;
                                }
                                // The wait is bounded at 5000 ms. A timeout or cancellation gives
                                // u_2.i with number 4, and any other exception gives u_2.h with
                                // number 5.
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // zzb.a and zzb.c read the response code and debug message from
                                // the returned bundle.
                                int responseCode = zzb.a("BillingClient", bundle);
                                String debugMessage = zzb.c("BillingClient", bundle);
                                if (responseCode != 0) {
                                    zzb.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    result = u_2.a(responseCode, debugMessage);
                                    int source;
                                    // A non-zero code becomes the result. It is reported with 23
                                    // when a bundle came back, otherwise with failureSource from
                                    // the path that ran.
                                    if (bundle != null) {
                                        source = 23;
                                    } else {
                                        source = failureSource;
                                    }

                                    client.f(s_2.a(source, 2, result));
                                    client.c(result);
                                    break launch;
                                }
                                // On success, the BUY_INTENT PendingIntent from the bundle is
                                // wrapped in an Intent for ProxyBillingActivity, and this
                                // fragment's activity starts it.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                zzb.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                result = u_2.i;
                                client.f(s_2.a(4, 2, result));
                                client.c(result);
                                break launch;
                            } catch (Exception e) {
                                zzb.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = u_2.h;
                                client.f(s_2.a(5, 2, result));
                                client.c(result);
                                break launch;
                            }
                            // Reached only after the activity was started without an exception.
                            result = u_2.g;
                        }
                    }
                }
            } else {
                result = u_2.o;
                client.f(s_2.a(12, 2, result));
            }
        }

        // Only the response code is used here. Any non-zero value is turned into text by
        // BillingManager.getErrorMessage and shown, and zero shows nothing.
        final int responseCode = result.responseCode;
        if (responseCode != 0) {
            showError(billingHelper.getErrorMessage(responseCode));
        }
    }
}
