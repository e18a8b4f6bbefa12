/*
 * Shows only the starred skins in a two-column grid, using an adapter built over the list that
 * select returns.
 */
package arm.ysk.insss88;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows only the starred skins. Its adapter holds a filtered copy, and GridAdapter's list check
 * uses that to tell it apart from the full list.
 */
public class SelFragment extends Fragment {

    public static RecyclerView gridSkins;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_not_full_array_sk, container, false);
        gridSkins = root.findViewById(R.id.grid_skin_ly);
        gridSkins.setLayoutManager(new GridLayoutManager(RootActScreen.contextSkin,2));
        // Replaces the shared adapter, so RootActScreen's later refresh calls reach this grid.
        RootActScreen.skinGridAdapter = new GridAdapter(select());
        gridSkins.setAdapter(RootActScreen.skinGridAdapter);
        return root;
    }

    private List<SkinObject> select(){
        List<SkinObject> starredSkins = new ArrayList<>();
        // Streams need API 24 (N); on older versions the list stays empty and the starred tab
        // shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The filter keeps the same SkinObject instances, so star changes made in this tab
            // reach the full list.
            starredSkins = RootActScreen.skinObjectList.stream()
                    .filter(skinObject -> skinObject.isGold())
                    .collect(Collectors.toList());
        }

        return starredSkins;
    }
}
