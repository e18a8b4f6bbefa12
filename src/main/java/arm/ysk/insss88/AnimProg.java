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

/**
 * Animates a ProgressBar from its current value to a target and moves the label view along with
 * it. On reaching 100 it opens RootActScreen if a "big_progress" subscription was found, otherwise
 * cerebellum.
 */
public class AnimProg extends Animation implements PurchasesUpdatedListener {

    private ProgressBar prgsBarView;
    RelativeLayout relativeLayoutToast;
    private int fromX;
    private int toX;
    private long stepDur;
    TextView textView;
    Context activitCntx;
    boolean boooo = false;
    private BillingClient bl;
    boolean jd = false;

    public AnimProg(ProgressBar progressBar, RelativeLayout messageV, TextView textViewParam, long duration, Context apportions) {
        this.prgsBarView = progressBar;
        this.relativeLayoutToast = messageV;
        // Sets the time per progress unit using integer division, so 3000 ms over a max of 100
        // gives 30 ms per step. A max of 0 throws ArithmeticException.
        this.stepDur = duration / this.prgsBarView.getMax();
        this.textView = textViewParam;
        this.activitCntx = apportions;
        this.bl = BillingClient.newBuilder(apportions).enablePendingPurchases().setListener(this).build();
        this.bl.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult1) {
                // The animation starts only after a successful connection, so progress stays still
                // if setup fails.
                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Purchase.PurchasesResult purchasesResult1 = bl.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchases1 = purchasesResult1.getPurchasesList();
                    if (purchases1 != null && !purchases1.isEmpty()) {
                        for (Purchase purch1 : purchases1) {
                            if (purch1.getSku().equals("big_progress")) {
                                boooo = true;
                            }
                        }
                    }
                    // Runs after the purchase loop, so boooo is settled before the animation can
                    // reach 100.
                    setProgress(100);
                    }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Clamps the target to 0..max. The duration scales with the distance, so going from 40 to 100
     * at 30 ms per step takes 1800 ms.
     */
    public void setProgress(int vl) {
        if (vl < 0) {
            vl = 0;
        }

        if (vl > this.prgsBarView.getMax()) {
            vl = this.prgsBarView.getMax();
        }
        this.toX = vl;
        this.fromX = this.prgsBarView.getProgress();
        int value = Math.abs(this.toX - this.fromX);
        this.setDuration(this.stepDur * value);
        this.prgsBarView.startAnimation(this);
    }


    @Override
    protected void applyTransformation(float qn, Transformation transformation) {
        float valueProgress = fromX + (toX - fromX) * qn;
        prgsBarView.setProgress((int) valueProgress);
        textView.setText(String.valueOf((int) valueProgress) + "%");
        // getWidth() / 100f is the bar's width per percent, so a 350 px bar moves the label 3.5 px
        // per percent, plus a fixed 20.
        relativeLayoutToast.animate().x(valueProgress * (prgsBarView.getWidth() / 100f) + 20);
        relativeLayoutToast.animate().setDuration(0).start();

        if (valueProgress == 100){
            // jd ensures the next screen is started and this activity finished only once per
            // instance.
            if (!jd) {
                if (boooo) {
                    // The context must be an Activity, because it is cast and finished here.
                    activitCntx.startActivity(new Intent(activitCntx, RootActScreen.class));
                    ((Activity) activitCntx).finish();
                    jd = true;

                } else {
                    activitCntx.startActivity(new Intent(activitCntx , cerebellum.class));
                    ((Activity)activitCntx).finish();
                    jd = true;
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
