/*
 * Animates a progress bar with a moving percent label, then opens the next screen depending on
 * whether a subscription is held. The constructor builds a billing client and connects it. When
 * setup succeeds, it queries subscriptions, marks subscribed if any has the SKU "big_progress",
 * then calls setProgress(100). setProgress sizes the animation and starts it on the bar.
 * applyTransformation runs on each frame; at 100 it opens RootActScreen or cerebellum and finishes
 * the context, which must be an Activity for the cast to work.
 */
package arm.ysk.insss88;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class AnimProg extends Animation implements PurchasesUpdatedListener {

    private ProgressBar progressBar;
    RelativeLayout labelLayout;
    private int fromProgress;
    private int toProgress;
    private long stepDuration;
    TextView textView;
    Context context;
    boolean subscribed = false;
    private BillingClient billingClient;
    boolean nextScreenStarted = false;

    public AnimProg(ProgressBar progressBar, RelativeLayout labelLayout, TextView textView, long duration, Context context) {
        this.progressBar = progressBar;
        this.labelLayout = labelLayout;
        // Time per progress unit, using long division: a duration of 3000 ms on a bar with max 100
        // gives 30 ms per unit. A max of 0 throws ArithmeticException here.
        this.stepDuration = duration / this.progressBar.getMax();
        this.textView = textView;
        this.context = context;
        // Registering this object as the listener routes purchase updates to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup reaches setProgress(100); on any other response code, or
                // a disconnect, the bar is never animated and no screen is opened.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchases = purchasesResult.getPurchasesList();
                    if (purchases != null && !purchases.isEmpty()) {
                        for (Purchase purchase : purchases) {
                            // Any matching purchase sets the flag, and the loop does not stop
                            // there, so several matches give the same result.
                            if (purchase.getSku().equals("big_progress")) {
                                subscribed = true;
                            }
                        }
                    }
                    // Runs after the purchase loop, so subscribed is settled before the animation
                    // can reach 100.
                    setProgress(100);
                    }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Clamps the target to the range 0 to max, then animates from the bar's current value. With 30
     * ms per unit, going from 40 to 100 takes 60 × 30 = 1800 ms, and a target of 150 is cut to
     * 100. Equal start and target values give a zero duration.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }

        if (progress > this.progressBar.getMax()) {
            progress = this.progressBar.getMax();
        }
        this.toProgress = progress;
        this.fromProgress = this.progressBar.getProgress();
        this.setDuration(this.stepDuration * Math.abs(this.toProgress - this.fromProgress));
        this.progressBar.startAnimation(this);
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // interpolatedTime runs from 0 to 1, so halfway through an animation from 0 to 100 gives
        // 50.
        float valueProgress = fromProgress + (toProgress - fromProgress) * interpolatedTime;
        // The int cast truncates, so 49.7 is shown as 49 on both the bar and the text.
        progressBar.setProgress((int) valueProgress);
        textView.setText(String.valueOf((int) valueProgress) + "%");
        // getWidth() / 100f is the bar's width per percent, so a 350 px bar moves the label 3.5 px
        // per percent, plus a fixed 20.
        labelLayout.animate().x(valueProgress * (progressBar.getWidth() / 100f) + 20);
        // A zero duration makes the label jump to its new x on every frame instead of trailing
        // behind the bar.
        labelLayout.animate().setDuration(0).start();

        // This exact float comparison holds on the final frame of a move to 100, for example 0 +
        // 100 × 1.0.
        if (valueProgress == 100){
            // nextScreenStarted ensures the next screen is started and this activity finished
            // only once per instance.
            if (!nextScreenStarted) {
                // Subscribers go to RootActScreen, and everyone else goes to cerebellum.
                if (subscribed) {
                    context.startActivity(new Intent(context, RootActScreen.class));
                    ((Activity) context).finish();
                    nextScreenStarted = true;

                } else {
                    context.startActivity(new Intent(context , cerebellum.class));
                    ((Activity)context).finish();
                    nextScreenStarted = true;
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
