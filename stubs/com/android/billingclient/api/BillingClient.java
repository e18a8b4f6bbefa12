/*
 * Stand-in for the Play billing client (com.android.billingclient.api), which needs the Play store
 * and its service; neither runs here. It answers as for a user who has paid nothing: setup
 * succeeds, no purchase is owned, and a billing flow ends as cancelled by the user. Only a test's
 * own call (grantPurchaseForTest, completeNextFlowForTest) gives it an owned purchase or lets a
 * flow complete.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    /** Purchases owned on this device, by sku type. */
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    private static boolean completeNextFlow;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned.getOrDefault(skuType, new ArrayList<>())));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.skuType));
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** The flow's answer reaches the listener on the main looper, as the store's would. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (completeNextFlow) {
            completeNextFlow = false;
            List<Purchase> bought = new ArrayList<>();
            bought.add(own(params.skuDetails.type, params.skuDetails.getSku()));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    private static Purchase own(String skuType, String sku) {
        Purchase purchase = new Purchase(sku);
        owned.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
        return purchase;
    }

    /** For tests only: the device owns this purchase from now on. */
    public static void grantPurchaseForTest(String skuType, String sku) {
        own(skuType, sku);
    }

    /** For tests only: the next billing flow ends in a purchase instead of a cancel. */
    public static void completeNextFlowForTest() {
        completeNextFlow = true;
    }

    /** For tests only: back to a device that owns nothing. */
    public static void resetForTest() {
        owned.clear();
        completeNextFlow = false;
    }
}
