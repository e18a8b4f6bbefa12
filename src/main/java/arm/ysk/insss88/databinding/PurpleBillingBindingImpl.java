/*
 * Maps the paywall layout's views into the binding. The static table tells mapBindings to put
 * R.id.subscribe in slot 1, with the root in slot 0, and the two-slot array goes to the
 * superclass, which keeps the button. The layout has no variables, so every rebind hook does
 * nothing or returns false.
 */
package arm.ysk.insss88.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import arm.ysk.insss88.R;

/**
 * Binds layout/purple_billing. The layout has no variables or expressions, so there is nothing to
 * execute.
 */
public class PurpleBillingBindingImpl extends PurpleBillingBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must match the bindings[1] cast in the private constructor. Changing one without the
    // other passes the wrong view as subscribe.
    sViewsWithIds.put(R.id.subscribe, 1);
  }

  public PurpleBillingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PurpleBillingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Tags the root view so that DataBindingUtil.getBinding can find this binding from it;
    // PaywallTest relies on this.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
