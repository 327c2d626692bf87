/*
 * Data binding consults this class to turn an inflated view into a binding. getDataBinder maps the
 * layout id to a small code through LAYOUT_CODE_MAP, checks the view's tag, and builds
 * ActivityMainBindingImpl. It returns null for any layout it does not know. getLayoutId and
 * convertBrIdToString answer from the two lookup tables, and collectDependencies lists the mappers
 * of the library and the other modules.
 */
package com.quarovo.erp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovo.erp.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layouts to their bindings; the layouts of the other modules go to the
 * module mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for activity_main. It must be above 0, because 0 is what the lookup returns for an
   * unknown layout.
   */
  private static final int ACTIVITY_MAIN_CODE = 1;

  private static final SparseIntArray LAYOUT_CODE_MAP = new SparseIntArray(1);

  static {
    LAYOUT_CODE_MAP.put(R.layout.activity_main, ACTIVITY_MAIN_CODE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 3 is only the initial capacity, and the list grows to hold all twelve mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    result.add(new com.hd.user.DataBinderMapperImpl());
    result.add(new com.hd.subscreen.DataBinderMapperImpl());
    result.add(new com.hd.statements.DataBinderMapperImpl());
    result.add(new com.hd.stock.DataBinderMapperImpl());
    result.add(new com.hd.duty.DataBinderMapperImpl());
    result.add(new com.hd.cash.DataBinderMapperImpl());
    result.add(new com.hd.management.DataBinderMapperImpl());
    result.add(new com.hd.setting.DataBinderMapperImpl());
    result.add(new com.hd.order.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the test below filters out every layout
    // this module does not own.
    int localizedLayoutId = LAYOUT_CODE_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // The tag selects the layout variant, so a view without one cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case ACTIVITY_MAIN_CODE: {
          // Only the variant with the tag "layout/activity_main_0" exists. Any other tag throws.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds multiple root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a layout tag back into its layout id. A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is known. Any other id yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
