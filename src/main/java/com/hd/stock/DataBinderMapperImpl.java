/*
 * Connects this module's ten data-binding layouts to their generated binding classes, and back
 * again. Each R.layout resource id is first turned into a small local id from 1 to 10 through
 * LAYOUT_ID_BY_RESOURCE. The single-view getDataBinder then switches on that local id and checks
 * the root view's tag before it builds the matching *BindingImpl. getLayoutId does the reverse
 * walk, from a tag string to a resource id, through InnerLayoutIdLookup, while convertBrIdToString
 * maps binding variable ids to names. collectDependencies hands the runtime the mappers of four
 * library modules, so their layouts can be resolved as well.
 */
package com.hd.stock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.stock.databinding.ActivityStockMainBindingImpl;
import com.hd.stock.databinding.AdapterStockInfoBindingImpl;
import com.hd.stock.databinding.AdapterStockRecordBindingImpl;
import com.hd.stock.databinding.AdapterStockWarnBindingImpl;
import com.hd.stock.databinding.FragmentStockInfoBindingImpl;
import com.hd.stock.databinding.FragmentStockPagerBindingImpl;
import com.hd.stock.databinding.HeaderStockInfoBindingImpl;
import com.hd.stock.databinding.HeaderStockRecordBindingImpl;
import com.hd.stock.databinding.HeaderStockWarnBindingImpl;
import com.hd.stock.databinding.ViewStoreContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 has
   * to stay free to mean "layout not from this module".
   */
  private static final int LAYOUT_ACTIVITYSTOCKMAIN = 1;

  private static final int LAYOUT_ADAPTERSTOCKINFO = 2;

  private static final int LAYOUT_ADAPTERSTOCKRECORD = 3;

  private static final int LAYOUT_ADAPTERSTOCKWARN = 4;

  private static final int LAYOUT_FRAGMENTSTOCKINFO = 5;

  private static final int LAYOUT_FRAGMENTSTOCKPAGER = 6;

  private static final int LAYOUT_HEADERSTOCKINFO = 7;

  private static final int LAYOUT_HEADERSTOCKRECORD = 8;

  private static final int LAYOUT_HEADERSTOCKWARN = 9;

  private static final int LAYOUT_VIEWSTORECONTENT = 10;

  /**
   * Filled once in the static block below; the initial capacity of 10 matches the ten layouts
   * registered there.
   */
  private static final SparseIntArray LAYOUT_ID_BY_RESOURCE = new SparseIntArray(10);

  static {
    LAYOUT_ID_BY_RESOURCE.put(R.layout.activity_stock_main, LAYOUT_ACTIVITYSTOCKMAIN);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.adapter_stock_info, LAYOUT_ADAPTERSTOCKINFO);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.adapter_stock_record, LAYOUT_ADAPTERSTOCKRECORD);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.adapter_stock_warn, LAYOUT_ADAPTERSTOCKWARN);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.fragment_stock_info, LAYOUT_FRAGMENTSTOCKINFO);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.fragment_stock_pager, LAYOUT_FRAGMENTSTOCKPAGER);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.header_stock_info, LAYOUT_HEADERSTOCKINFO);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.header_stock_record, LAYOUT_HEADERSTOCKRECORD);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.header_stock_warn, LAYOUT_HEADERSTOCKWARN);
    LAYOUT_ID_BY_RESOURCE.put(R.layout.view_store_content, LAYOUT_VIEWSTORECONTENT);
  }

  /**
   * Each entry is a separate mapper for another module's layouts; the list holds only these four
   * and is rebuilt on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in two steps: the resource id selects a case, then the tag must equal "layout/<name>_0".
   * For example, R.layout.adapter_stock_info maps to 2, and a root tagged
   * "layout/adapter_stock_info_0" yields an AdapterStockInfoBindingImpl. A known layout with the
   * wrong tag throws IllegalArgumentException, and an unknown layout returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_ID_BY_RESOURCE.get(layoutId);
    // A result of 0 means the resource id was never put into the table, so the method falls
    // through to null and leaves the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout is expected to carry its generated tag on the root view; a missing tag
      // is reported at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTOCKMAIN: {
          if ("layout/activity_stock_main_0".equals(tag)) {
            return new ActivityStockMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSTOCKINFO: {
          if ("layout/adapter_stock_info_0".equals(tag)) {
            return new AdapterStockInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_stock_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSTOCKRECORD: {
          if ("layout/adapter_stock_record_0".equals(tag)) {
            return new AdapterStockRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_stock_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSTOCKWARN: {
          if ("layout/adapter_stock_warn_0".equals(tag)) {
            return new AdapterStockWarnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_stock_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKINFO: {
          if ("layout/fragment_stock_info_0".equals(tag)) {
            return new FragmentStockInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKPAGER: {
          if ("layout/fragment_stock_pager_0".equals(tag)) {
            return new FragmentStockPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSTOCKINFO: {
          if ("layout/header_stock_info_0".equals(tag)) {
            return new HeaderStockInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_stock_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSTOCKRECORD: {
          if ("layout/header_stock_record_0".equals(tag)) {
            return new HeaderStockRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_stock_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSTOCKWARN: {
          if ("layout/header_stock_warn_0".equals(tag)) {
            return new HeaderStockWarnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_stock_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORECONTENT: {
          if ("layout/view_store_content_0".equals(tag)) {
            return new ViewStoreContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_store_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Used for layouts whose root is several views. None of the layouts here take that path, so
   * after the null tag check this method returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_RESOURCE.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above, e.g. "layout/header_stock_warn_0" gives
   * R.layout.header_stock_warn. A null tag or an unregistered string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null when the id is not in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder, so the table is only built when convertBrIdToString first touches it; it holds
   * ids 0 to 5, with 0 as "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "hitText");
      sKeys.put(3, "isSetStock");
      sKeys.put(4, "mchtType");
      sKeys.put(5, "type");
    }
  }

  /**
   * Its keys must stay identical to the tag strings compared in getDataBinder, or getLayoutId and
   * getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_stock_main_0", R.layout.activity_stock_main);
      sKeys.put("layout/adapter_stock_info_0", R.layout.adapter_stock_info);
      sKeys.put("layout/adapter_stock_record_0", R.layout.adapter_stock_record);
      sKeys.put("layout/adapter_stock_warn_0", R.layout.adapter_stock_warn);
      sKeys.put("layout/fragment_stock_info_0", R.layout.fragment_stock_info);
      sKeys.put("layout/fragment_stock_pager_0", R.layout.fragment_stock_pager);
      sKeys.put("layout/header_stock_info_0", R.layout.header_stock_info);
      sKeys.put("layout/header_stock_record_0", R.layout.header_stock_record);
      sKeys.put("layout/header_stock_warn_0", R.layout.header_stock_warn);
      sKeys.put("layout/view_store_content_0", R.layout.view_store_content);
    }
  }
}
