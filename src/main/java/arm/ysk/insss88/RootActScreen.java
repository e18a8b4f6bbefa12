/*
 * Runs the skin browser screen. It publishes itself as the shared context and spaces out the tabs.
 * Tab changes switch between the full and starred grids, and each fragment installs its own
 * adapter when its view is created. Back on the first tab sends the app to the home screen; on any
 * other tab it returns to the first tab. On stop, each skin's star flag is written to
 * weight.editorMap, keyed by its image name.
 */
package arm.ysk.insss88;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Hosts the tabbed skin grids. The static fields share the context, the skin list and the current
 * adapter with the fragments and GridAdapter. skinObjectList must be set before this activity is
 * created.
 */
public class RootActScreen extends AppCompatActivity {

    public static List<SkinObject> skinObjectList ;
    public static GridAdapter skinGridAdapter;
    TabLayout tabLayout;
    public static Context contextSkin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_root_skin);
        contextSkin = this;
        tabLayout = findViewById(R.id.bar_cont);
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // Stops one short of the last tab, so with three tabs only the first two get an 80 px
        // right margin.
        for (int i = 0; i < tabStrip.getChildCount() - 1; i++) {
            ((ViewGroup.MarginLayoutParams) tabStrip.getChildAt(i).getLayoutParams()).rightMargin = 80;
        }
        // Starts with an adapter over the full list; DashFragment or SelFragment replaces it when
        // its view is created.
        skinGridAdapter = new GridAdapter(skinObjectList);
        NavController navController = Navigation.findNavController(this, R.id.nav_hos_view);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 shows the full grid and position 1 shows the starred grid.
                switch (position) {
                    case 0:
                        navController.navigate(R.id.navigation_full_skin);
                        skinGridAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        navController.navigate(R.id.navigation_not_full_skin);
                        skinGridAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        Log.d("jhjsgd", "sacjhsacvjsa");

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (tabLayout.getSelectedTabPosition() == 0){
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            // The home intent sends the task to the background; this activity is not finished.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        } else {
            // From any other tab, Back returns to the first tab instead of leaving the screen.
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
    }

    @Override
    protected void onStop() {
        // Each flag is staged under the skin's image name. apply schedules a write each time, and
        // the commit after the loop writes synchronously before the activity stops.
        for (SkinObject skinObject : skinObjectList) {
            weight.editorMap.putBoolean(skinObject.skinImage, skinObject.isGold).apply();
        }
        weight.editorMap.commit();
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Logs the size of the shared skin list.
        Log.d("ddddd", String.valueOf(skinObjectList.size()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("start", "Onstafsk");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
