/*
 * Exercises RootActScreen after a subscribed launch. It covers the all-skins grid in DashFragment,
 * the starred grid in SelFragment shown on the second tab, back navigation, and stars kept across
 * starts. It also covers the single-skin screen height, whose checkbox keeps the grids' stars in
 * step. Grids are read through static fields and stars through the static skinObjectList, so each
 * test sees what the most recently started screen set.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SkinsTest extends AppFlow {

    /**
     * Returns null for a position that is not laid out, which would fail the caller with a
     * NullPointerException.
     */
    private static View tile(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox star(RecyclerView grid, int position) {
        return tile(grid, position).findViewById(R.id.start_checkbox);
    }

    /**
     * Selecting a tab changes the navigation destination. idle() lets the fragment switch finish
     * before the new grid is read.
     */
    private static void selectTab(RootActScreen root, int position) {
        ((TabLayout) root.findViewById(R.id.bar_cont)).getTabAt(position).select();
        idle();
    }

    @Test
    public void allTabShowsEverySkinAndStarSetsItsFlag() {
        skins();
        RecyclerView grid = DashFragment.gridAllSkins;
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            ImageView image = tile(grid, i).findViewById(R.id.skin_image);
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            // A fresh start stores no stars, so every box starts unchecked.
            assertFalse(star(grid, i).isChecked());
        }
        star(grid, 2).performClick();
        assertTrue(RootActScreen.skinObjectList.get(2).isGold);
        // Starring changes only the flag; the all tab still shows every skin.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void starredTabShowsStarredSkinsAndUnstarringDropsOne() {
        RootActScreen root = skins().get();
        star(DashFragment.gridAllSkins, 0).performClick();
        star(DashFragment.gridAllSkins, 2).performClick();
        selectTab(root, 1);
        RecyclerView grid = SelFragment.gridSkins;
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 0 of the starred grid is crimson, the first starred skin in list order.
        // Unstarring it removes it from this grid at once.
        star(grid, 0).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(RootActScreen.skinObjectList.get(0).isGold);
        assertTrue(RootActScreen.skinObjectList.get(2).isGold);
    }

    @Test
    public void tabsSelectGridsAndBackReturnsToFirstTabThenHome() {
        RootActScreen root = skins().get();
        TabLayout tabs = root.findViewById(R.id.bar_cont);
        selectTab(root, 1);
        assertEquals(R.id.navigation_not_full_skin,
                Navigation.findNavController(root, R.id.nav_hos_view).getCurrentDestination().getId());
        // The first back press on the second tab returns to the first tab and its destination
        // instead of leaving the screen.
        root.onBackPressed();
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(R.id.navigation_full_skin,
                Navigation.findNavController(root, R.id.nav_hos_view).getCurrentDestination().getId());
        root.onBackPressed();
        // The second back press starts the home screen with a MAIN intent in the HOME category,
        // and the activity is kept alive instead of finishing.
        Intent home = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(root.isFinishing());
    }

    @Test
    public void starsPersistToTheNextStart() {
        ActivityController<RootActScreen> first = skins();
        star(DashFragment.gridAllSkins, 1).performClick();
        // Stars must be saved by the time the first screen stops, because the second launch reads
        // them back.
        first.pause().stop();
        skins();
        assertTrue(RootActScreen.skinObjectList.get(1).isGold);
        assertTrue(star(DashFragment.gridAllSkins, 1).isChecked());
        assertFalse(RootActScreen.skinObjectList.get(0).isGold);
    }

    @Test
    public void skinScreenShowsSkinAndItsStarFollowsTheGrid() {
        RootActScreen root = skins().get();
        tile(DashFragment.gridAllSkins, 1).performClick();
        height skin = follow(root, height.class).get();
        assertNotNull(((BitmapDrawable) ((ImageView) skin.findViewById(R.id.image_skin_large)).getDrawable()).getBitmap());
        CheckBox checkBox = skin.findViewById(R.id.checkBox);
        assertFalse(checkBox.isChecked());
        checkBox.performClick();
        // idle() lets the checkbox change reach the grid before the grid's box is checked.
        idle();
        assertTrue(RootActScreen.skinObjectList.get(1).isGold);
        assertTrue(star(DashFragment.gridAllSkins, 1).isChecked());
        skin.findViewById(R.id.show_skin).performClick();
        // show_skin closes the skin screen.
        assertTrue(skin.isFinishing());

        selectTab(root, 1);
        tile(SelFragment.gridSkins, 0).performClick();
        // In the starred tab, position 0 is the only starred skin, forest, which is index 1 in the
        // list.
        skin = follow(root, height.class).get();
        ((CheckBox) skin.findViewById(R.id.checkBox)).performClick();
        // Back returns to the starred grid, which has to drop the skin unstarred here and so ends
        // up empty.
        skin.onBackPressed();
        idle();
        assertEquals(0, SelFragment.gridSkins.getAdapter().getItemCount());
        assertFalse(RootActScreen.skinObjectList.get(1).isGold);
    }
}
