/*
 * Maps this module's layout resources to their data-binding classes for the data-binding runtime.
 * getDataBinder turns a layout resource id into a small local id through layoutIdsByView. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * matching binding. getLayoutId goes the other way, from such a tag string to the resource id, and
 * convertBrIdToString turns a binding-variable id into its name. collectDependencies hands the
 * runtime the mappers of five other modules.
 */
package com.hd.duty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.duty.databinding.ActivityDutyBindingImpl;
import com.hd.duty.databinding.FragmentDutyAdminBindingImpl;
import com.hd.duty.databinding.FragmentDutyRecordsAdminBindingImpl;
import com.hd.duty.databinding.ItemLeftDutyBindingImpl;
import com.hd.duty.databinding.ItemRecordsBindingImpl;
import com.hd.duty.databinding.ItemRightDutyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDUTY = 1;

  private static final int LAYOUT_FRAGMENTDUTYADMIN = 2;

  private static final int LAYOUT_FRAGMENTDUTYRECORDSADMIN = 3;

  private static final int LAYOUT_ITEMLEFTDUTY = 4;

  private static final int LAYOUT_ITEMRECORDS = 5;

  private static final int LAYOUT_ITEMRIGHTDUTY = 6;

  private static final SparseIntArray layoutIdsByView;

  static {
    // Sized for the six layouts below; a layout missing from this table is never bound by this
    // mapper.
    SparseIntArray tempArray = new SparseIntArray(6);
    layoutIdsByView = tempArray;
    layoutIdsByView.put(R.layout.activity_duty, LAYOUT_ACTIVITYDUTY);
    layoutIdsByView.put(R.layout.fragment_duty_admin, LAYOUT_FRAGMENTDUTYADMIN);
    layoutIdsByView.put(R.layout.fragment_duty_records_admin, LAYOUT_FRAGMENTDUTYRECORDSADMIN);
    layoutIdsByView.put(R.layout.item_left_duty, LAYOUT_ITEMLEFTDUTY);
    layoutIdsByView.put(R.layout.item_records, LAYOUT_ITEMRECORDS);
    layoutIdsByView.put(R.layout.item_right_duty, LAYOUT_ITEMRIGHTDUTY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the mappers the runtime also consults for layouts
    // and variables this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    result.add(new com.hd.subscreen.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_records maps to 5, while an id from another module maps to 0, skips
    // the whole block and yields null.
    int localizedLayoutId = layoutIdsByView.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout id belongs to this module here, so a view without a tag fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string; any other tag throws an
      // IllegalArgumentException that names the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDUTY: {
          if("layout/activity_duty_0".equals(tag)) {
            return new ActivityDutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUTYADMIN: {
          if("layout/fragment_duty_admin_0".equals(tag)) {
            return new FragmentDutyAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duty_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUTYRECORDSADMIN: {
          if("layout/fragment_duty_records_admin_0".equals(tag)) {
            return new FragmentDutyRecordsAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duty_records_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFTDUTY: {
          if("layout/item_left_duty_0".equals(tag)) {
            return new ItemLeftDutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_duty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDS: {
          if("layout/item_records_0".equals(tag)) {
            return new ItemRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIGHTDUTY: {
          if("layout/item_right_duty_0".equals(tag)) {
            return new ItemRightDutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_right_duty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIdsByView, since every case above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_records_0" gives R.layout.item_records; any other string misses the
    // map, and the null check returns 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 return their names; SparseArray.get yields null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout of this module the first root view must still carry a tag, but this overload
    // returns null in every case.
    int localizedLayoutId = layoutIdsByView.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Binding-variable names by id; as a nested class, its table is built only when it is first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isSetStock");
      sKeys.put(3, "mchtType");
    }
  }

  /**
   * Each tag string here is the same string that getDataBinder checks for that layout, so the two
   * lookups stay consistent.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_duty_0", R.layout.activity_duty);
      sKeys.put("layout/fragment_duty_admin_0", R.layout.fragment_duty_admin);
      sKeys.put("layout/fragment_duty_records_admin_0", R.layout.fragment_duty_records_admin);
      sKeys.put("layout/item_left_duty_0", R.layout.item_left_duty);
      sKeys.put("layout/item_records_0", R.layout.item_records);
      sKeys.put("layout/item_right_duty_0", R.layout.item_right_duty);
    }
  }
}
