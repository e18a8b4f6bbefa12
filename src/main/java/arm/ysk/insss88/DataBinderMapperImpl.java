/*
 * Resolves data-binding classes for the purple_billing layout. getDataBinder turns a layout
 * resource ID into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then uses the view's tag to
 * choose between the w800dp and default binding classes. getLayoutId does the reverse, from tag
 * string to resource ID. convertBrIdToString names binding-variable IDs. collectDependencies adds
 * the base-adapters mapper so that library's layouts are resolved too.
 */
package arm.ysk.insss88;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arm.ysk.insss88.databinding.PurpleBillingBindingImpl;
import arm.ysk.insss88.databinding.PurpleBillingBindingW800dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PURPLEBILLING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(arm.ysk.insss88.R.layout.purple_billing, LAYOUT_PURPLEBILLING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any other layout fails the check below
    // and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required because it is the only thing that tells the two layout variants apart.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PURPLEBILLING: {
          if ("layout-w800dp/purple_billing_0".equals(tag)) {
            return new PurpleBillingBindingW800dpImpl(component, view);
          }
          if ("layout/purple_billing_0".equals(tag)) {
            return new PurpleBillingBindingImpl(component, view);
          }
          // The layout is known, but its tag matches neither variant.
          throw new IllegalArgumentException("The tag for purple_billing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both variant tags map to the same purple_billing resource ID; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-w800dp/purple_billing_0", arm.ysk.insss88.R.layout.purple_billing);
      sKeys.put("layout/purple_billing_0", arm.ysk.insss88.R.layout.purple_billing);
    }
  }
}
