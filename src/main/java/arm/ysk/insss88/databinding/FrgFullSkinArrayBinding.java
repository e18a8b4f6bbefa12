/*
 * Binds the frg_full_skin_array layout, whose root is a ConstraintLayout holding one RecyclerView.
 * Both inflate overloads end in bind, which can also wrap an existing root. If the RecyclerView's
 * id is absent, bind throws a NullPointerException carrying that id's resource name.
 */
package arm.ysk.insss88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import arm.ysk.insss88.R;

public final class FrgFullSkinArrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridAllskinLy;

  private FrgFullSkinArrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridAllskinLy) {
    this.rootView = rootView;
    this.gridAllskinLy = gridAllskinLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFullSkinArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFullSkinArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_full_skin_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgFullSkinArrayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.grid_allskin_ly;
      RecyclerView gridAllskinLy = rootView.findViewById(id);
      if (gridAllskinLy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FrgFullSkinArrayBinding((ConstraintLayout) rootView, gridAllskinLy);
    }
    // Reached only after the break, when id is the grid's id and the grid was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
