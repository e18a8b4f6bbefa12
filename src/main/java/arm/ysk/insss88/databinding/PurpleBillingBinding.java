package arm.ysk.insss88.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for purple_billing, the paywall; its variants in layout/ and layout-w800dp/ both bind the
 * subscribe button.
 */
public abstract class PurpleBillingBinding extends ViewDataBinding {
  @NonNull
  public final Button subscribe;

  protected PurpleBillingBinding(Object bindingComponent, View root, int localFieldCount,
      Button subscribe) {
    super(bindingComponent, root, localFieldCount);
    this.subscribe = subscribe;
  }
}
