/*
 * Gives typed, non-null access to the seven child views of the activity_load_some_progress layout,
 * so callers do not call findViewById themselves. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks the children up in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so a binding object exists only when every field is set.
 */
package arm.ysk.insss88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import arm.ysk.insss88.R;

public final class ActivityLoadSomeProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mes;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ProgressBar progrssBar;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoadSomeProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox2, @NonNull TextView counter, @NonNull ImageView imageView,
      @NonNull ImageView mes, @NonNull RelativeLayout messageLayout,
      @NonNull ProgressBar progrssBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.counter = counter;
    this.imageView = imageView;
    this.mes = mes;
    this.messageLayout = messageLayout;
    this.progrssBar = progrssBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadSomeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadSomeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so the inflater returns the root itself rather than the parent. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_load_some_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadSomeProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. When a lookup returns null and the block is left, id
    // still holds the missing id. A run where every lookup succeeds returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mes;
      ImageView mes = rootView.findViewById(id);
      if (mes == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progrss_bar;
      ProgressBar progrssBar = rootView.findViewById(id);
      if (progrssBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another view type fails here
      // with a ClassCastException.
      return new ActivityLoadSomeProgressBinding((RelativeLayout) rootView, checkBox2, counter,
          imageView, mes, messageLayout, progrssBar, textView);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing progress
    // bar is reported by the name of R.id.progrss_bar rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
