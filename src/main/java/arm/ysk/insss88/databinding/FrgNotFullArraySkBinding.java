/*
 * Binds the frg_not_full_array_sk layout: a ConstraintLayout root with a RecyclerView and a
 * ScrollView. Inflation through either overload ends in bind, and bind can also wrap an already
 * inflated root. The two views are looked up in order, and the first missing one is reported by
 * resource name in a NullPointerException.
 */
package arm.ysk.insss88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import arm.ysk.insss88.R;

public final class FrgNotFullArraySkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridSkinLy;

  @NonNull
  public final ScrollView scr;

  private FrgNotFullArraySkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridSkinLy, @NonNull ScrollView scr) {
    this.rootView = rootView;
    this.gridSkinLy = gridSkinLy;
    this.scr = scr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgNotFullArraySkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNotFullArraySkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the layout root is returned. The optional addView after it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.frg_not_full_array_sk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNotFullArraySkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The grid is checked before the scroll view, so when both are missing the grid's id is the
    // one reported.
    missingId: {
      id = R.id.grid_skin_ly;
      RecyclerView gridSkinLy = rootView.findViewById(id);
      if (gridSkinLy == null) {
        break missingId;
      }

      id = R.id.scr;
      ScrollView scr = rootView.findViewById(id);
      if (scr == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException for any other root
      // type.
      return new FrgNotFullArraySkBinding((ConstraintLayout) rootView, gridSkinLy, scr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
