/*
 * Paywall screen: onCreate inflates purple_billing through data binding, builds a billing client
 * with this activity as its purchase listener, and starts the connection. The subscribe button
 * gets its click handler only after setup reports OK, so a tap before then does nothing. A tap
 * asks for the details of the "big_progress" subscription and launches the billing flow with the
 * first result. The outcome reaches onPurchasesUpdated, which opens RootActScreen and finishes
 * this screen when the list contains that sku.
 */
package arm.ysk.insss88;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import arm.ysk.insss88.databinding.PurpleBillingBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Paywall that AnimProg opens when no "big_progress" subscription is owned. Subscribe starts the
 * purchase of that subscription; only a completed purchase opens RootActScreen.
 */
public class cerebellum extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Set in onCreate and read by subscribe. The click handler is attached only inside the setup
     * callback, so the client exists before any tap can use it.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PurpleBillingBinding binding = DataBindingUtil.setContentView(this, R.layout.purple_billing);
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any setup result other than OK the button never gets a listener, so the
                // paywall cannot start a purchase.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    binding.subscribe.setOnClickListener(v -> subscribe());
                }
            }

            // A disconnect is ignored: there is no reconnect, and a click handler that is already
            // attached stays in place.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void subscribe() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList("big_progress"))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // A null or empty details list is dropped without any message, so get(0) is reached
            // only when there is at least one entry.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A cancelled flow (USER_CANCELED with a null list) returns here and leaves the paywall
        // open, which subscribeWithoutPaymentStays expects.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            return;
        }
        for (Purchase purchase : list) {
            // The first matching purchase is enough. finish() removes the paywall from the back
            // stack, and return skips the remaining entries.
            if (purchase.getSku().equals("big_progress")) {
                startActivity(new Intent(this, RootActScreen.class));
                finish();
                return;
            }
        }
    }
}
