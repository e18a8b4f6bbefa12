/*
 * Checks the loading screen weight as launched. Without a subscription it fills its bar to 100,
 * builds the skin list with stars read from the SkinMap preferences, and hands over to the
 * paywall. With a subscription it goes straight to RootActScreen.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoadingTest extends AppFlow {

    @Test
    public void unpaidLoadingRunsTo100AndOpensPaywallWithStoredStars() {
        // commit() writes synchronously, so the star for forest.png is stored before the launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("SkinMap", Context.MODE_PRIVATE)
                .edit().putBoolean("forest.png", true).commit();
        weight loading = launch();
        follow(loading, cerebellum.class);

        assertEquals(100, ((ProgressBar) loading.findViewById(R.id.progrss_bar)).getProgress());
        assertEquals("100%", ((TextView) loading.findViewById(R.id.counter)).getText().toString());
        assertTrue(loading.isFinishing());
        assertEquals(3, RootActScreen.skinObjectList.size());
        String[] names = {"crimson.png", "forest.png", "ocean.png"};
        for (int i = 0; i < names.length; i++) {
            SkinObject skin = RootActScreen.skinObjectList.get(i);
            assertEquals(names[i], skin.skinFile);
            assertEquals(names[i], skin.skinImage);
            // Only forest.png was starred above, and the list is expected in name order, so index
            // 1 is the only gold entry.
            assertEquals(i == 1, skin.isGold);
        }
    }

    @Test
    public void subscribedLoadingOpensSkins() {
        // The grant is static; AppFlow's resetBilling clears it after each test.
        BillingClient.grantPurchaseForTest(BillingClient.SkuType.SUBS, "big_progress");
        weight loading = launch();
        follow(loading, RootActScreen.class);
        assertTrue(loading.isFinishing());
    }
}
