/*
 * Maps this module's layout resources to their binding classes. getDataBinder turns an R.layout id
 * into a private number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected string before constructing the matching binding class. getLayoutId goes the
 * other way, from tag string to R.layout id, through InnerLayoutIdLookup. convertBrIdToString
 * names binding variable ids, and collectDependencies lists four further mappers. The constants,
 * both lookup tables and the switch must name the same 26 layouts, so adding one touches all four.
 */
package com.hd.management;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.management.databinding.ActivityGoodsManagementBindingImpl;
import com.hd.management.databinding.AdapterAddCombinationBindingImpl;
import com.hd.management.databinding.AdapterCashierCategoryGoodsBindingImpl;
import com.hd.management.databinding.AdapterCategoryManagerBindingImpl;
import com.hd.management.databinding.AdapterComposeGoodBindingImpl;
import com.hd.management.databinding.AdapterSingleGoodsListBindingImpl;
import com.hd.management.databinding.BatchAddGoodsItemBindingImpl;
import com.hd.management.databinding.BatchAddGoodsLayoutBindingImpl;
import com.hd.management.databinding.BatchCreateSaveItemBindingImpl;
import com.hd.management.databinding.CashGroupImpl;
import com.hd.management.databinding.ClassifySortItemBindingImpl;
import com.hd.management.databinding.DialogStockOperateBindingImpl;
import com.hd.management.databinding.DialogStockRecoveryBindingImpl;
import com.hd.management.databinding.FoodGuQingBindingImpl;
import com.hd.management.databinding.FragmentCashierCategoryBindingImpl;
import com.hd.management.databinding.FragmentCategoryManagementBindingImpl;
import com.hd.management.databinding.FragmentEditGoodsBindingImpl;
import com.hd.management.databinding.FragmentGoodsListBindingImpl;
import com.hd.management.databinding.FragmentGoodsManagementBindingImpl;
import com.hd.management.databinding.GuQingGoodsItemBindingImpl;
import com.hd.management.databinding.GuQingGoodsItemHeadBindingImpl;
import com.hd.management.databinding.HeaderGoodsInfoComposeBindingImpl;
import com.hd.management.databinding.IncludeGoodsInfoBindingImpl;
import com.hd.management.databinding.IncludeSingleGoodListBindingImpl;
import com.hd.management.databinding.IncludeSingleGoodsScreenBindingImpl;
import com.hd.management.databinding.IncludeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 26 with no gaps. 0 is never used, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYGOODSMANAGEMENT = 1;

  private static final int LAYOUT_ADAPTERADDCOMBINATION = 2;

  private static final int LAYOUT_ADAPTERCASHIERCATEGORYGOODS = 3;

  private static final int LAYOUT_ADAPTERCATEGORYMANAGER = 4;

  private static final int LAYOUT_ADAPTERCOMPOSEGOOD = 5;

  private static final int LAYOUT_ADAPTERSINGLEGOODSLIST = 6;

  private static final int LAYOUT_BATCHADDGOODSITEM = 7;

  private static final int LAYOUT_BATCHADDGOODSLAYOUT = 8;

  private static final int LAYOUT_BATCHCREATESAVEITEM = 9;

  private static final int LAYOUT_CASHREGMANAGEDGROUPS = 10;

  private static final int LAYOUT_CLASSIFYSORTITEM = 11;

  private static final int LAYOUT_DIALOGSTOCKOPERATE = 12;

  private static final int LAYOUT_DIALOGSTOCKRECOVERY = 13;

  private static final int LAYOUT_FOODGUQINGLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTCASHIERCATEGORY = 15;

  private static final int LAYOUT_FRAGMENTCATEGORYMANAGEMENT = 16;

  private static final int LAYOUT_FRAGMENTEDITGOODS = 17;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 18;

  private static final int LAYOUT_FRAGMENTGOODSMANAGEMENT = 19;

  private static final int LAYOUT_GUQINGGOODSITEM = 20;

  private static final int LAYOUT_GUQINGGOODSITEMHEAD = 21;

  private static final int LAYOUT_HEADERGOODSINFOCOMPOSE = 22;

  private static final int LAYOUT_INCLUDEGOODSINFO = 23;

  private static final int LAYOUT_INCLUDESINGLEGOODLIST = 24;

  private static final int LAYOUT_INCLUDESINGLEGOODSSCREEN = 25;

  private static final int LAYOUT_INCLUDETITLE = 26;

  /**
   * Keys are R.layout ids and values are the private numbers above; a capacity of 26 fits every
   * entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_management, LAYOUT_ACTIVITYGOODSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_combination, LAYOUT_ADAPTERADDCOMBINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cashier_category_goods, LAYOUT_ADAPTERCASHIERCATEGORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_category_manager, LAYOUT_ADAPTERCATEGORYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_compose_good, LAYOUT_ADAPTERCOMPOSEGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_single_goods_list, LAYOUT_ADAPTERSINGLEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batch_add_goods_item, LAYOUT_BATCHADDGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batch_add_goods_layout, LAYOUT_BATCHADDGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batch_create_save_item, LAYOUT_BATCHCREATESAVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_reg_managed_groups, LAYOUT_CASHREGMANAGEDGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_sort_item, LAYOUT_CLASSIFYSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_operate, LAYOUT_DIALOGSTOCKOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_recovery, LAYOUT_DIALOGSTOCKRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_gu_qing_layout, LAYOUT_FOODGUQINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_category, LAYOUT_FRAGMENTCASHIERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_management, LAYOUT_FRAGMENTCATEGORYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_goods, LAYOUT_FRAGMENTEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_management, LAYOUT_FRAGMENTGOODSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gu_qing_goods_item, LAYOUT_GUQINGGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gu_qing_goods_item_head, LAYOUT_GUQINGGOODSITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_goods_info_compose, LAYOUT_HEADERGOODSINFOCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_goods_info, LAYOUT_INCLUDEGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_single_good_list, LAYOUT_INCLUDESINGLEGOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_single_goods_screen, LAYOUT_INCLUDESINGLEGOODSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
  }

  /**
   * Receives the root view of an inflated layout and its layout id; component is passed unchanged
   * into the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table, so get yields 0, the branch is skipped and
    // null comes back, meaning this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag records which layout file the view came from. A known layout whose view has
      // no tag cannot be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_goods_list gives 18, the tag must equal
      // "layout/fragment_goods_list_0", and a FragmentGoodsListBindingImpl is built. Any other tag
      // throws IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSMANAGEMENT: {
          if ("layout/activity_goods_management_0".equals(tag)) {
            return new ActivityGoodsManagementBindingImpl(component, view);
          }
          // Reached when the view's tag belongs to a different layout string; the message carries
          // the received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_goods_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDCOMBINATION: {
          if ("layout/adapter_add_combination_0".equals(tag)) {
            return new AdapterAddCombinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_combination is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCASHIERCATEGORYGOODS: {
          if ("layout/adapter_cashier_category_goods_0".equals(tag)) {
            return new AdapterCashierCategoryGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cashier_category_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCATEGORYMANAGER: {
          if ("layout/adapter_category_manager_0".equals(tag)) {
            return new AdapterCategoryManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_category_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMPOSEGOOD: {
          if ("layout/adapter_compose_good_0".equals(tag)) {
            return new AdapterComposeGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_compose_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSINGLEGOODSLIST: {
          if ("layout/adapter_single_goods_list_0".equals(tag)) {
            return new AdapterSingleGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_single_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BATCHADDGOODSITEM: {
          if ("layout/batch_add_goods_item_0".equals(tag)) {
            return new BatchAddGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for batch_add_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BATCHADDGOODSLAYOUT: {
          if ("layout/batch_add_goods_layout_0".equals(tag)) {
            return new BatchAddGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for batch_add_goods_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BATCHCREATESAVEITEM: {
          if ("layout/batch_create_save_item_0".equals(tag)) {
            return new BatchCreateSaveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for batch_create_save_item is invalid. Received: " + tag);
        }
        // The tag checked is for cash_reg_managed_groups, while the class built is CashGroupImpl.
        case  LAYOUT_CASHREGMANAGEDGROUPS: {
          if ("layout/cash_reg_managed_groups_0".equals(tag)) {
            return new CashGroupImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_reg_managed_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYSORTITEM: {
          if ("layout/classify_sort_item_0".equals(tag)) {
            return new ClassifySortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_sort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKOPERATE: {
          if ("layout/dialog_stock_operate_0".equals(tag)) {
            return new DialogStockOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKRECOVERY: {
          if ("layout/dialog_stock_recovery_0".equals(tag)) {
            return new DialogStockRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODGUQINGLAYOUT: {
          if ("layout/food_gu_qing_layout_0".equals(tag)) {
            return new FoodGuQingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_gu_qing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHIERCATEGORY: {
          if ("layout/fragment_cashier_category_0".equals(tag)) {
            return new FragmentCashierCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYMANAGEMENT: {
          if ("layout/fragment_category_management_0".equals(tag)) {
            return new FragmentCategoryManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGOODS: {
          if ("layout/fragment_edit_goods_0".equals(tag)) {
            return new FragmentEditGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSMANAGEMENT: {
          if ("layout/fragment_goods_management_0".equals(tag)) {
            return new FragmentGoodsManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_management is invalid. Received: " + tag);
        }
        case  LAYOUT_GUQINGGOODSITEM: {
          if ("layout/gu_qing_goods_item_0".equals(tag)) {
            return new GuQingGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gu_qing_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUQINGGOODSITEMHEAD: {
          if ("layout/gu_qing_goods_item_head_0".equals(tag)) {
            return new GuQingGoodsItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gu_qing_goods_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERGOODSINFOCOMPOSE: {
          if ("layout/header_goods_info_compose_0".equals(tag)) {
            return new HeaderGoodsInfoComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_goods_info_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGOODSINFO: {
          if ("layout/include_goods_info_0".equals(tag)) {
            return new IncludeGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESINGLEGOODLIST: {
          if ("layout/include_single_good_list_0".equals(tag)) {
            return new IncludeSingleGoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_single_good_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESINGLEGOODSSCREEN: {
          if ("layout/include_single_goods_screen_0".equals(tag)) {
            return new IncludeSingleGoodsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_single_goods_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every one of the 26
    // cases either returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views, given as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. No case
    // builds a binding from several roots, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/include_title_0" into R.layout.include_title. It returns 0 for a
   * null tag or one that is not registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded because HashMap.get returns null for an unknown key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a binding id, or null for any id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call creates a new list and new mapper instances; the capacity of 4 matches the four
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The entries are the base-adapters mapper, com.chad.library's mapper and the com.quarovo base
    // and common mappers, in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time the class is used, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 holds ids 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named "_all", and ids 1 to 7 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "compose");
      sKeys.put(2, "data");
      sKeys.put(3, "hitText");
      sKeys.put(4, "isOpenCashierGroup");
      sKeys.put(5, "isSetStock");
      sKeys.put(6, "mchtType");
      sKeys.put(7, "merchantType");
    }
  }

  /**
   * Built on the first getLayoutId call. Its 26 tag strings must be spelled exactly like the ones
   * getDataBinder compares against. Otherwise a tag would resolve to 0 here while still matching
   * there.
   */
  private static class InnerLayoutIdLookup {
     static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);
     static {
       sKeys.put("layout/activity_goods_management_0", R.layout.activity_goods_management);
       sKeys.put("layout/adapter_add_combination_0", R.layout.adapter_add_combination);
       sKeys.put("layout/adapter_cashier_category_goods_0", R.layout.adapter_cashier_category_goods);
       sKeys.put("layout/adapter_category_manager_0", R.layout.adapter_category_manager);
       sKeys.put("layout/adapter_compose_good_0", R.layout.adapter_compose_good);
       sKeys.put("layout/adapter_single_goods_list_0", R.layout.adapter_single_goods_list);
       sKeys.put("layout/batch_add_goods_item_0", R.layout.batch_add_goods_item);
       sKeys.put("layout/batch_add_goods_layout_0", R.layout.batch_add_goods_layout);
       sKeys.put("layout/batch_create_save_item_0", R.layout.batch_create_save_item);
       sKeys.put("layout/cash_reg_managed_groups_0", R.layout.cash_reg_managed_groups);
       sKeys.put("layout/classify_sort_item_0", R.layout.classify_sort_item);
       sKeys.put("layout/dialog_stock_operate_0", R.layout.dialog_stock_operate);
       sKeys.put("layout/dialog_stock_recovery_0", R.layout.dialog_stock_recovery);
       sKeys.put("layout/food_gu_qing_layout_0", R.layout.food_gu_qing_layout);
       sKeys.put("layout/fragment_cashier_category_0", R.layout.fragment_cashier_category);
       sKeys.put("layout/fragment_category_management_0", R.layout.fragment_category_management);
       sKeys.put("layout/fragment_edit_goods_0", R.layout.fragment_edit_goods);
       sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
       sKeys.put("layout/fragment_goods_management_0", R.layout.fragment_goods_management);
       sKeys.put("layout/gu_qing_goods_item_0", R.layout.gu_qing_goods_item);
       sKeys.put("layout/gu_qing_goods_item_head_0", R.layout.gu_qing_goods_item_head);
       sKeys.put("layout/header_goods_info_compose_0", R.layout.header_goods_info_compose);
       sKeys.put("layout/include_goods_info_0", R.layout.include_goods_info);
       sKeys.put("layout/include_single_good_list_0", R.layout.include_single_good_list);
       sKeys.put("layout/include_single_goods_screen_0", R.layout.include_single_goods_screen);
       sKeys.put("layout/include_title_0", R.layout.include_title);
    }
  }
}
