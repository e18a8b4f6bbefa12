/*
 * Drives the paywall reached from a launch with no subscription. It checks which binding class
 * data binding picks on normal and wide screens. It also checks that a tap on subscribe leaves the
 * screen only when the billing client has been told to complete the next flow.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import arm.ysk.insss88.databinding.PurpleBillingBinding;
import arm.ysk.insss88.databinding.PurpleBillingBindingImpl;
import arm.ysk.insss88.databinding.PurpleBillingBindingW800dpImpl;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class PaywallTest extends AppFlow {

    private static cerebellum paywall() {
        return follow(launch(), cerebellum.class).get();
    }

    private static PurpleBillingBinding binding(cerebellum paywall) {
        ViewGroup content = paywall.findViewById(android.R.id.content);
        // The activity's content frame holds the inflated purple_billing root as its first child,
        // and getBinding reads the binding from that root's tag.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void paywallBindsDefaultLayout() {
        assertEquals(PurpleBillingBindingImpl.class, binding(paywall()).getClass());
    }

    @Test
    @Config(qualifiers = "w820dp-h600dp")
    public void paywallBindsWideLayoutOnWideScreen() {
        assertEquals(PurpleBillingBindingW800dpImpl.class, binding(paywall()).getClass());
    }

    @Test
    public void subscribeWithoutPaymentStays() {
        cerebellum paywall = paywall();
        binding(paywall).subscribe.performClick();
        // The cancelled result is posted to the main looper, so idle() must run before checking
        // that the screen stayed open.
        idle();
        assertFalse(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void completedPurchaseOpensSkins() {
        cerebellum paywall = paywall();
        // Must be set before the click, because launchBillingFlow reads and clears the flag when
        // the flow starts.
        BillingClient.completeNextFlowForTest();
        binding(paywall).subscribe.performClick();
        follow(paywall, RootActScreen.class);
        assertEquals(true, paywall.isFinishing());
    }
}
