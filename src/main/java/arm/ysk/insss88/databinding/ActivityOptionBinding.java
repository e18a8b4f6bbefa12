/*
 * Gives typed, non-null access to the seven child views of the activity_option layout, including
 * the two buttons, the image views and the star checkbox. Both inflate overloads end in bind, and
 * bind can also be called on an existing root. bind checks the ids in declaration order and throws
 * a NullPointerException naming the first id that is absent. A returned binding therefore always
 * has every field filled.
 */
package arm.ysk.insss88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arm.ysk.insss88.R;

public final class ActivityOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button export;

  @NonNull
  public final Button galarry;

  @NonNull
  public final ImageView imageSkinLarge;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout photoL;

  @NonNull
  public final ImageButton showSkin;

  /**
   * Private, so only bind creates instances, once all seven lookups have succeeded.
   */
  private ActivityOptionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Button export, @NonNull Button galarry, @NonNull ImageView imageSkinLarge,
      @NonNull ImageView imageView3, @NonNull RelativeLayout photoL,
      @NonNull ImageButton showSkin) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.export = export;
    this.galarry = galarry;
    this.imageSkinLarge = imageSkinLarge;
    this.imageView3 = imageView3;
    this.photoL = photoL;
    this.showSkin = showSkin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root. Attaching
    // happens below only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.export;
      Button export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.galarry;
      Button galarry = rootView.findViewById(id);
      if (galarry == null) {
        break missingId;
      }

      id = R.id.image_skin_large;
      ImageView imageSkinLarge = rootView.findViewById(id);
      if (imageSkinLarge == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.photo_l;
      RelativeLayout photoL = rootView.findViewById(id);
      if (photoL == null) {
        break missingId;
      }

      id = R.id.show_skin;
      ImageButton showSkin = rootView.findViewById(id);
      if (showSkin == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityOptionBinding((RelativeLayout) rootView, checkBox, export, galarry,
          imageSkinLarge, imageView3, photoL, showSkin);
    }
    // The id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
