package arm.ysk.insss88.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-w800dp/purple_billing, the wide paywall. It holds the same views as the default
 * layout, so it binds them the same way.
 */
public class PurpleBillingBindingW800dpImpl extends PurpleBillingBindingImpl {
  public PurpleBillingBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
