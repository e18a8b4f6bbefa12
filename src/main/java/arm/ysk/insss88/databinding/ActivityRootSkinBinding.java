/*
 * Binds the activity_root_skin layout to typed fields. The tab bar is looked up by id, while the
 * container field is the root view itself and needs no lookup. Callers inflate through either
 * inflate overload, both ending in bind, or pass an existing root to bind. A missing tab bar
 * produces a NullPointerException naming its id.
 */
package arm.ysk.insss88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arm.ysk.insss88.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityRootSkinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout barCont;

  @NonNull
  public final RelativeLayout container;

  private ActivityRootSkinBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout barCont,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.barCont = barCont;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind receives the layout root. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_root_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the tab bar can be missing, so it is the only id that can reach the throw below.
    missingId: {
      id = R.id.bar_cont;
      TabLayout barCont = rootView.findViewById(id);
      if (barCont == null) {
        break missingId;
      }

      // No lookup: container and rootView refer to the same RelativeLayout object.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActivityRootSkinBinding((RelativeLayout) rootView, barCont, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
