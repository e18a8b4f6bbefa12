package arm.ysk.insss88;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DashFragment extends Fragment {

    public static RecyclerView gridAllSkins;

    /**
     * Shows every skin in a two-column grid. It replaces RootActScreen's shared adapter, so later
     * notifyDataSetChanged calls reach this grid. RootActScreen.contextSkin and skinObjectList must
     * already be set.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_full_skin_array, container, false);
        gridAllSkins = root.findViewById(R.id.grid_allskin_ly);
        gridAllSkins.setLayoutManager(new GridLayoutManager(RootActScreen.contextSkin,2));
        RootActScreen.skinGridAdapter = new GridAdapter(RootActScreen.skinObjectList);
        gridAllSkins.setAdapter(RootActScreen.skinGridAdapter);
        return root;
    }
}
