/*
 * Checks the generated view bindings against real layouts. The root binding is bound to the live
 * RootActScreen, and the others are inflated fresh. Each assertion ties a bound field to a known
 * view, parent or attribute. A second test binds an empty layout and expects an error naming the
 * missing checkBox id.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import arm.ysk.insss88.databinding.ActivityLoadSomeProgressBinding;
import arm.ysk.insss88.databinding.ActivityOptionBinding;
import arm.ysk.insss88.databinding.ActivityRootSkinBinding;
import arm.ysk.insss88.databinding.FrgFullSkinArrayBinding;
import arm.ysk.insss88.databinding.FrgNotFullArraySkBinding;

import org.junit.Test;

public class ViewBindingsTest extends AppFlow {

    @Test
    public void everyBindingFindsItsViews() {
        // The subscribed start provides a themed activity, its inflater, and a live root layout to
        // bind.
        RootActScreen root = skins().get();
        LayoutInflater inflater = root.getLayoutInflater();

        ActivityRootSkinBinding rootSkin = ActivityRootSkinBinding.bind(root.findViewById(R.id.container));
        // assertSame shows that bind reuses the tab bar already on screen and does not create
        // another.
        assertSame(root.findViewById(R.id.bar_cont), rootSkin.barCont);
        assertEquals(2, rootSkin.barCont.getTabCount());

        ActivityLoadSomeProgressBinding loading = ActivityLoadSomeProgressBinding.inflate(inflater);
        // A maximum of 100 is the value the loading screen counts up to, matching the 100% in
        // LoadingTest.
        assertEquals(100, loading.progrssBar.getMax());
        assertSame(loading.messageLayout, loading.counter.getParent());

        ActivityOptionBinding option = ActivityOptionBinding.inflate(inflater);
        assertSame(option.photoL, option.imageSkinLarge.getParent());
        assertTrue(option.export.getText().length() > 0);
        assertTrue(option.galarry.getText().length() > 0);

        FrgFullSkinArrayBinding all = FrgFullSkinArrayBinding.inflate(inflater);
        assertSame(all.getRoot(), all.gridAllskinLy.getParent());
        FrgNotFullArraySkBinding starred = FrgNotFullArraySkBinding.inflate(inflater);
        assertSame(starred.scr, starred.gridSkinLy.getParent());
    }

    @Test
    public void bindingNamesTheMissingView() {
        RelativeLayout empty = new RelativeLayout(skins().get());
        // Binding a layout that has none of the ids throws NullPointerException. Its message ends
        // with the resource name of the view that could not be found.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> ActivityOptionBinding.bind(empty));
        assertTrue(missing.getMessage().endsWith("id/checkBox"));
    }
}
