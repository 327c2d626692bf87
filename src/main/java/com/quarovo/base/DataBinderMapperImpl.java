/*
 * Maps layout ids and layout tags to binding classes for this module, which has one bound layout,
 * item_foot. getDataBinder turns a layout id into a local code, checks the root view's tag and
 * constructs ItemFootBindingImpl. Other layouts get null, and collectDependencies supplies the
 * mappers of the two libraries that may handle them.
 */
package com.quarovo.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovo.base.databinding.ItemFootBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int ITEM_FOOT_CODE = 1;

  private static final SparseIntArray LAYOUT_CODE_MAP = new SparseIntArray(1);

  static {
    LAYOUT_CODE_MAP.put(R.layout.item_foot, ITEM_FOOT_CODE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout outside this module skips the
    // block and yields null.
    int localizedLayoutId = LAYOUT_CODE_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ITEM_FOOT_CODE: {
          // Only this exact tag is accepted; any other tag on an item_foot root throws.
          if("layout/item_foot_0".equals(tag)) {
            return new ItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags map to 0, the same value the id lookup above treats as unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODE_MAP.get(layoutId);
    // For known layouts this only checks that the first view is tagged; the method returns null in
    // every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, so any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_foot_0", R.layout.item_foot);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
