package arm.ysk.insss88;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs the app as its launcher does and follows it to the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

    @After
    public void resetBilling() {
        BillingClient.resetForTest();
    }

    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    static weight launch() {
        return Robolectric.buildActivity(weight.class, launcherIntent()).setup().get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Lets the screen run, then opens the screen that it started, which must be of this type. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    /** The skins screen of a user who owns the subscription. */
    static ActivityController<RootActScreen> skins() {
        BillingClient.grantPurchaseForTest(BillingClient.SkuType.SUBS, "big_progress");
        return follow(launch(), RootActScreen.class);
    }
}
