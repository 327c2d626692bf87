/*
 * Connects this module's layout resources to their data binding classes and resolves the lookups
 * the binding runtime asks of a module. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local key, and a switch on that key checks the root view's
 * tag before building the matching binding object. getLayoutId goes the other way, from a root tag
 * string to a resource id, and convertBrIdToString turns a binding variable id into its name. All
 * lookup state lives in static tables that are filled once in static initializers and only read
 * afterwards, so no call order between the methods matters.
 */
package com.hd.cash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.databinding.ActivityAccountsBindingImpl;
import com.hd.cash.databinding.ActivityCashBindingImpl;
import com.hd.cash.databinding.ActivityGetOrderBindingImpl;
import com.hd.cash.databinding.ActivityStockBindingImpl;
import com.hd.cash.databinding.ActivityTableBindingImpl;
import com.hd.cash.databinding.ActivityTableDishesBindingImpl;
import com.hd.cash.databinding.ActivityVipInfoBindingImpl;
import com.hd.cash.databinding.DialogDiningTypeBindingImpl;
import com.hd.cash.databinding.DialogExchangeTableBindingImpl;
import com.hd.cash.databinding.DialogGuideSelectBindingImpl;
import com.hd.cash.databinding.DialogPasswordAuthBindingImpl;
import com.hd.cash.databinding.DialogPayUnknownBindingImpl;
import com.hd.cash.databinding.DialogReturnDishBindingImpl;
import com.hd.cash.databinding.DialogShowRefundDetailBindingImpl;
import com.hd.cash.databinding.DialogStockCategoryBindingImpl;
import com.hd.cash.databinding.DialogTablesToolsBindingImpl;
import com.hd.cash.databinding.DialogToolsBindingImpl;
import com.hd.cash.databinding.DialogVipOrCouponBindingImpl;
import com.hd.cash.databinding.FragmentClickGoodsBindingImpl;
import com.hd.cash.databinding.FragmentHomeStockBindingImpl;
import com.hd.cash.databinding.FragmentStockBindingImpl;
import com.hd.cash.databinding.ItemAccountBindingImpl;
import com.hd.cash.databinding.ItemGetGoodsBindingImpl;
import com.hd.cash.databinding.ItemGoodsPageBindingImpl;
import com.hd.cash.databinding.ItemMsgBindingImpl;
import com.hd.cash.databinding.ItemMsgTypeBindingImpl;
import com.hd.cash.databinding.ItemRightGoodsBindingImpl;
import com.hd.cash.databinding.ItemRightListBindingImpl;
import com.hd.cash.databinding.ItemScanGoodsBindingImpl;
import com.hd.cash.databinding.ItemSearchBindingImpl;
import com.hd.cash.databinding.ItemSellAttBindingImpl;
import com.hd.cash.databinding.ItemSellSpeBindingImpl;
import com.hd.cash.databinding.ItemShopingBindingImpl;
import com.hd.cash.databinding.ItemStockCategoryBindingImpl;
import com.hd.cash.databinding.ItemStorageBindingImpl;
import com.hd.cash.databinding.ItemTableRightListBindingImpl;
import com.hd.cash.databinding.ItemTablesPageBindingImpl;
import com.hd.cash.databinding.PopRemarkBindingImpl;
import com.hd.cash.databinding.PopSearchBindingImpl;
import com.hd.cash.databinding.PopStatusBindingImpl;
import com.hd.cash.databinding.TableDishesOperationLayoutBindingImpl;
import com.hd.cash.databinding.UnCodedGoodsModifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way and any number of them can
 * exist side by side. Each public method only reads the static tables below or the nested holder
 * classes, and none of them writes to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_* keys are local to this class and appear only as values in
   * INTERNAL_LAYOUT_ID_LOOKUP and as case labels in getDataBinder. They need not be consecutive,
   * but each must be positive and distinct: getDataBinder treats a key of 0 as "not one of ours",
   * and two equal keys would not compile as switch labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTS = 1;

  private static final int LAYOUT_ACTIVITYCASH = 2;

  private static final int LAYOUT_ACTIVITYGETORDER = 3;

  private static final int LAYOUT_ACTIVITYSTOCK = 4;

  private static final int LAYOUT_ACTIVITYTABLE = 5;

  private static final int LAYOUT_ACTIVITYTABLEDISHES = 6;

  private static final int LAYOUT_ACTIVITYVIPINFO = 7;

  private static final int LAYOUT_DIALOGDININGTYPE = 11;

  private static final int LAYOUT_DIALOGEXCHANGETABLE = 12;

  private static final int LAYOUT_DIALOGGUIDESELECT = 13;

  private static final int LAYOUT_DIALOGPASSWORDAUTH = 15;

  private static final int LAYOUT_DIALOGPAYUNKNOWN = 16;

  private static final int LAYOUT_DIALOGRETURNDISH = 17;

  private static final int LAYOUT_DIALOGSHOWREFUNDDETAIL = 18;

  private static final int LAYOUT_DIALOGSTOCKCATEGORY = 19;

  private static final int LAYOUT_DIALOGTABLESTOOLS = 20;

  private static final int LAYOUT_DIALOGTOOLS = 21;

  private static final int LAYOUT_DIALOGVIPORCOUPON = 22;

  private static final int LAYOUT_FRAGMENTCLICKGOODS = 23;

  private static final int LAYOUT_FRAGMENTHOMESTOCK = 24;

  private static final int LAYOUT_FRAGMENTSTOCK = 25;

  private static final int LAYOUT_ITEMACCOUNT = 26;

  private static final int LAYOUT_ITEMGETGOODS = 27;

  private static final int LAYOUT_ITEMGOODSPAGE = 28;

  private static final int LAYOUT_ITEMMSG = 29;

  private static final int LAYOUT_ITEMMSGTYPE = 30;

  private static final int LAYOUT_ITEMRIGHTGOODS = 31;

  private static final int LAYOUT_ITEMRIGHTLIST = 32;

  private static final int LAYOUT_ITEMSCANGOODS = 33;

  private static final int LAYOUT_ITEMSEARCH = 34;

  private static final int LAYOUT_ITEMSELLATT = 35;

  private static final int LAYOUT_ITEMSELLSPE = 36;

  private static final int LAYOUT_ITEMSHOPING = 37;

  private static final int LAYOUT_ITEMSTOCKCATEGORY = 38;

  private static final int LAYOUT_ITEMSTORAGE = 39;

  private static final int LAYOUT_ITEMTABLERIGHTLIST = 40;

  private static final int LAYOUT_ITEMTABLESPAGE = 41;

  private static final int LAYOUT_POPREMARK = 42;

  private static final int LAYOUT_POPSEARCH = 43;

  private static final int LAYOUT_POPSTATUS = 44;

  private static final int LAYOUT_TABLEDISHESOPERATIONLAYOUT = 45;

  private static final int LAYOUT_UNCODEDGOODSMODIFY = 46;

  /**
   * Maps an R.layout resource id to one of the LAYOUT_* keys. SparseIntArray.get returns 0 for an
   * id it does not hold, and that 0 is how getDataBinder recognises layouts outside this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put here must pair with a case in getDataBinder and with a tag entry in LayoutTagMap. A
    // layout left out of this block never reaches its case: its lookup yields 0 and getDataBinder
    // returns null even when the view carries the right tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts, LAYOUT_ACTIVITYACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_order, LAYOUT_ACTIVITYGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock, LAYOUT_ACTIVITYSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table, LAYOUT_ACTIVITYTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_dishes, LAYOUT_ACTIVITYTABLEDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_info, LAYOUT_ACTIVITYVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dining_type, LAYOUT_DIALOGDININGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_table, LAYOUT_DIALOGEXCHANGETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_select, LAYOUT_DIALOGGUIDESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_auth, LAYOUT_DIALOGPASSWORDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_unknown, LAYOUT_DIALOGPAYUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return_dish, LAYOUT_DIALOGRETURNDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_refund_detail, LAYOUT_DIALOGSHOWREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_category, LAYOUT_DIALOGSTOCKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tables_tools, LAYOUT_DIALOGTABLESTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tools, LAYOUT_DIALOGTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_or_coupon, LAYOUT_DIALOGVIPORCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_click_goods, LAYOUT_FRAGMENTCLICKGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_stock, LAYOUT_FRAGMENTHOMESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock, LAYOUT_FRAGMENTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_goods, LAYOUT_ITEMGETGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_page, LAYOUT_ITEMGOODSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_type, LAYOUT_ITEMMSGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_goods, LAYOUT_ITEMRIGHTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_list, LAYOUT_ITEMRIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_goods, LAYOUT_ITEMSCANGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_att, LAYOUT_ITEMSELLATT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_spe, LAYOUT_ITEMSELLSPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoping, LAYOUT_ITEMSHOPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_category, LAYOUT_ITEMSTOCKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_storage, LAYOUT_ITEMSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_right_list, LAYOUT_ITEMTABLERIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_page, LAYOUT_ITEMTABLESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_remark, LAYOUT_POPREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_search, LAYOUT_POPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_status, LAYOUT_POPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_dishes_operation_layout, LAYOUT_TABLEDISHESOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.un_coded_goods_modify, LAYOUT_UNCODEDGOODSMODIFY);
  }

  /**
   * Returns mappers for other modules and libraries, one new instance per call, in a fixed order.
   * The binding runtime consults these mappers for layouts and variable ids that this class does
   * not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven adds below, so the list does not need to grow. Adding or
    // removing a dependency only changes the add lines; the capacity is a size hint, not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    result.add(new com.hd.management.DataBinderMapperImpl());
    result.add(new com.hd.statements.DataBinderMapperImpl());
    result.add(new com.hd.subscreen.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for a single root view inflated from layoutId. The call returns null
   * when the layout is not one of this module's. It throws when the view has no tag, or when the
   * tag does not match the layout that layoutId names.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the platform resource id into a compact local key. For example, R.layout.activity_cash
    // gives 2 and reaches the LAYOUT_ACTIVITYCASH case. A layout id that belongs to another module
    // gives 0, so the method skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read only after the layout is known to be ours. An unrelated view with no
      // tag therefore still gets null rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected tag
      // string. The call fails here with a RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with the literal "layout/<name>_0" for
      // that layout, build the binding if it matches, and throw otherwise. No case falls through,
      // because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTS: {
          // The literal is on the left of equals, and the tag is an Object. A tag of any other
          // type, or a String for a different layout, compares false and leads to the throw below
          // rather than to a ClassCastException.
          if ("layout/activity_accounts_0".equals(tag)) {
            return new ActivityAccountsBindingImpl(component, view);
          }
          // The message includes the tag that was actually received. A view inflated from one
          // layout but passed with another layout's id shows here which tag it really carried.
          throw new IllegalArgumentException("The tag for activity_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASH: {
          if ("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETORDER: {
          if ("layout/activity_get_order_0".equals(tag)) {
            return new ActivityGetOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCK: {
          if ("layout/activity_stock_0".equals(tag)) {
            return new ActivityStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLE: {
          if ("layout/activity_table_0".equals(tag)) {
            return new ActivityTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLEDISHES: {
          if ("layout/activity_table_dishes_0".equals(tag)) {
            return new ActivityTableDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_dishes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPINFO: {
          if ("layout/activity_vip_info_0".equals(tag)) {
            return new ActivityVipInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_info is invalid. Received: " + tag);
        }
        // Keys jump from 7 to 11 here and later from 13 to 15. Only the values in
        // INTERNAL_LAYOUT_ID_LOOKUP have to agree with these labels, so any new key just needs to
        // be positive and unused.
        case  LAYOUT_DIALOGDININGTYPE: {
          if ("layout/dialog_dining_type_0".equals(tag)) {
            return new DialogDiningTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dining_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGETABLE: {
          if ("layout/dialog_exchange_table_0".equals(tag)) {
            return new DialogExchangeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange_table is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDESELECT: {
          if ("layout/dialog_guide_select_0".equals(tag)) {
            return new DialogGuideSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDAUTH: {
          if ("layout/dialog_password_auth_0".equals(tag)) {
            return new DialogPasswordAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYUNKNOWN: {
          if ("layout/dialog_pay_unknown_0".equals(tag)) {
            return new DialogPayUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETURNDISH: {
          if ("layout/dialog_return_dish_0".equals(tag)) {
            return new DialogReturnDishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_return_dish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWREFUNDDETAIL: {
          if ("layout/dialog_show_refund_detail_0".equals(tag)) {
            return new DialogShowRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKCATEGORY: {
          if ("layout/dialog_stock_category_0".equals(tag)) {
            return new DialogStockCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTABLESTOOLS: {
          if ("layout/dialog_tables_tools_0".equals(tag)) {
            return new DialogTablesToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tables_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLS: {
          if ("layout/dialog_tools_0".equals(tag)) {
            return new DialogToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPORCOUPON: {
          if ("layout/dialog_vip_or_coupon_0".equals(tag)) {
            return new DialogVipOrCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_or_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLICKGOODS: {
          if ("layout/fragment_click_goods_0".equals(tag)) {
            return new FragmentClickGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_click_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESTOCK: {
          if ("layout/fragment_home_stock_0".equals(tag)) {
            return new FragmentHomeStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCK: {
          if ("layout/fragment_stock_0".equals(tag)) {
            return new FragmentStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETGOODS: {
          if ("layout/item_get_goods_0".equals(tag)) {
            return new ItemGetGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSPAGE: {
          if ("layout/item_goods_page_0".equals(tag)) {
            return new ItemGoodsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGTYPE: {
          if ("layout/item_msg_type_0".equals(tag)) {
            return new ItemMsgTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIGHTGOODS: {
          if ("layout/item_right_goods_0".equals(tag)) {
            return new ItemRightGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_right_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIGHTLIST: {
          if ("layout/item_right_list_0".equals(tag)) {
            return new ItemRightListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_right_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANGOODS: {
          if ("layout/item_scan_goods_0".equals(tag)) {
            return new ItemScanGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLATT: {
          if ("layout/item_sell_att_0".equals(tag)) {
            return new ItemSellAttBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_att is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLSPE: {
          if ("layout/item_sell_spe_0".equals(tag)) {
            return new ItemSellSpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_spe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPING: {
          if ("layout/item_shoping_0".equals(tag)) {
            return new ItemShopingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoping is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOCKCATEGORY: {
          if ("layout/item_stock_category_0".equals(tag)) {
            return new ItemStockCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORAGE: {
          if ("layout/item_storage_0".equals(tag)) {
            return new ItemStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLERIGHTLIST: {
          if ("layout/item_table_right_list_0".equals(tag)) {
            return new ItemTableRightListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_right_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLESPAGE: {
          if ("layout/item_tables_page_0".equals(tag)) {
            return new ItemTablesPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tables_page is invalid. Received: " + tag);
        }
        case  LAYOUT_POPREMARK: {
          if ("layout/pop_remark_0".equals(tag)) {
            return new PopRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSEARCH: {
          if ("layout/pop_search_0".equals(tag)) {
            return new PopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_search is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSTATUS: {
          if ("layout/pop_status_0".equals(tag)) {
            return new PopStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_status is invalid. Received: " + tag);
        }
        // The tag string repeats the resource name, table_dishes_operation_layout, followed by _0.
        // It must stay identical to the key for the same layout in LayoutTagMap, or getLayoutId
        // and this case will disagree.
        case  LAYOUT_TABLEDISHESOPERATIONLAYOUT: {
          if ("layout/table_dishes_operation_layout_0".equals(tag)) {
            return new TableDishesOperationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_dishes_operation_layout is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs a LAYOUT_* constant, a put in the static
        // block, a case here and a LayoutTagMap entry, all using the same tag text.
        case  LAYOUT_UNCODEDGOODSMODIFY: {
          if ("layout/un_coded_goods_modify_0".equals(tag)) {
            return new UnCodedGoodsModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for un_coded_goods_modify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local key was 0, meaning the layout id was not found. Every case that
    // matches a key returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Variant for a layout whose content is spread over several root views. Every path through this
   * method returns null; its only other effect is the tag check on the first view of a known
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view variant, so an unknown layout id again gives 0 and
    // skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view raises a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root view tag string to the layout resource id it was built for, using
   * LayoutTagMap. A null tag returns 0 without touching the map, so the holder class is not
   * initialised just for a null query.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The conditional below turns that into 0 before
    // unboxing, so a tag such as "layout/unknown_0" gives 0 rather than a NullPointerException. A
    // tag such as "layout/pop_remark_0" gives R.layout.pop_remark.
    Integer tmpVal = LayoutTagMap.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through BindingVariableNames. Ids 0 to 20 have names;
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariableNames.BINDING_NAMES_BY_ID.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder for the tag-to-layout map. Java initialises a nested class on first use, so this
   * map is built on the first non-null getLayoutId call rather than when the outer class loads.
   */
  private static class LayoutTagMap {

    /**
     * The keys are the same "layout/<name>_0" strings that getDataBinder compares against, and the
     * values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. Together these make
     * getLayoutId the inverse of the tag check: for example, "layout/item_msg_0" gives
     * R.layout.item_msg, and that id maps to LAYOUT_ITEMMSG, whose case expects the same tag.
     */
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(46);

    static {
      // One put per layout, in the same order as the outer static block. A layout missing here
      // still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      LAYOUT_IDS_BY_TAG.put("layout/activity_accounts_0", R.layout.activity_accounts);
      LAYOUT_IDS_BY_TAG.put("layout/activity_cash_0", R.layout.activity_cash);
      LAYOUT_IDS_BY_TAG.put("layout/activity_get_order_0", R.layout.activity_get_order);
      LAYOUT_IDS_BY_TAG.put("layout/activity_stock_0", R.layout.activity_stock);
      LAYOUT_IDS_BY_TAG.put("layout/activity_table_0", R.layout.activity_table);
      LAYOUT_IDS_BY_TAG.put("layout/activity_table_dishes_0", R.layout.activity_table_dishes);
      LAYOUT_IDS_BY_TAG.put("layout/activity_vip_info_0", R.layout.activity_vip_info);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_dining_type_0", R.layout.dialog_dining_type);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_exchange_table_0", R.layout.dialog_exchange_table);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_guide_select_0", R.layout.dialog_guide_select);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_password_auth_0", R.layout.dialog_password_auth);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_pay_unknown_0", R.layout.dialog_pay_unknown);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_return_dish_0", R.layout.dialog_return_dish);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_show_refund_detail_0", R.layout.dialog_show_refund_detail);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_stock_category_0", R.layout.dialog_stock_category);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_tables_tools_0", R.layout.dialog_tables_tools);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_tools_0", R.layout.dialog_tools);
      LAYOUT_IDS_BY_TAG.put("layout/dialog_vip_or_coupon_0", R.layout.dialog_vip_or_coupon);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_click_goods_0", R.layout.fragment_click_goods);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_home_stock_0", R.layout.fragment_home_stock);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_stock_0", R.layout.fragment_stock);
      LAYOUT_IDS_BY_TAG.put("layout/item_account_0", R.layout.item_account);
      LAYOUT_IDS_BY_TAG.put("layout/item_get_goods_0", R.layout.item_get_goods);
      LAYOUT_IDS_BY_TAG.put("layout/item_goods_page_0", R.layout.item_goods_page);
      LAYOUT_IDS_BY_TAG.put("layout/item_msg_0", R.layout.item_msg);
      LAYOUT_IDS_BY_TAG.put("layout/item_msg_type_0", R.layout.item_msg_type);
      LAYOUT_IDS_BY_TAG.put("layout/item_right_goods_0", R.layout.item_right_goods);
      LAYOUT_IDS_BY_TAG.put("layout/item_right_list_0", R.layout.item_right_list);
      LAYOUT_IDS_BY_TAG.put("layout/item_scan_goods_0", R.layout.item_scan_goods);
      LAYOUT_IDS_BY_TAG.put("layout/item_search_0", R.layout.item_search);
      LAYOUT_IDS_BY_TAG.put("layout/item_sell_att_0", R.layout.item_sell_att);
      LAYOUT_IDS_BY_TAG.put("layout/item_sell_spe_0", R.layout.item_sell_spe);
      LAYOUT_IDS_BY_TAG.put("layout/item_shoping_0", R.layout.item_shoping);
      LAYOUT_IDS_BY_TAG.put("layout/item_stock_category_0", R.layout.item_stock_category);
      LAYOUT_IDS_BY_TAG.put("layout/item_storage_0", R.layout.item_storage);
      LAYOUT_IDS_BY_TAG.put("layout/item_table_right_list_0", R.layout.item_table_right_list);
      LAYOUT_IDS_BY_TAG.put("layout/item_tables_page_0", R.layout.item_tables_page);
      LAYOUT_IDS_BY_TAG.put("layout/pop_remark_0", R.layout.pop_remark);
      LAYOUT_IDS_BY_TAG.put("layout/pop_search_0", R.layout.pop_search);
      LAYOUT_IDS_BY_TAG.put("layout/pop_status_0", R.layout.pop_status);
      LAYOUT_IDS_BY_TAG.put("layout/table_dishes_operation_layout_0", R.layout.table_dishes_operation_layout);
      LAYOUT_IDS_BY_TAG.put("layout/un_coded_goods_modify_0", R.layout.un_coded_goods_modify);
    }
  }

  /**
   * Nested holder for the variable-name table. Like LayoutTagMap, it is initialised on first use,
   * which here means the first call to convertBrIdToString.
   */
  private static class BindingVariableNames {

    /**
     * The capacity of 21 covers ids 0 through 20, which are filled densely below, with no gaps.
     */
    static final SparseArray<String> BINDING_NAMES_BY_ID = new SparseArray<String>(21);

    static {
      // The names here are listed in ASCII order, which is why "mViewModel" comes before
      // "mchtType". Each id is the position in that order, so a name added in the middle would
      // shift the ids that follow it in this table.
      BINDING_NAMES_BY_ID.put(0, "_all");
      BINDING_NAMES_BY_ID.put(1, "att");
      BINDING_NAMES_BY_ID.put(2, "cash");
      BINDING_NAMES_BY_ID.put(3, "catoreGory");
      BINDING_NAMES_BY_ID.put(4, "compose");
      BINDING_NAMES_BY_ID.put(5, "data");
      BINDING_NAMES_BY_ID.put(6, "good");
      BINDING_NAMES_BY_ID.put(7, "hitText");
      BINDING_NAMES_BY_ID.put(8, "isAddUnCoded");
      BINDING_NAMES_BY_ID.put(9, "isOpenCashierGroup");
      BINDING_NAMES_BY_ID.put(10, "isSetStock");
      // Names are kept exactly as spelled, including mixed case. convertBrIdToString returns them
      // unchanged, so a lookup for 11 yields "mViewModel" and a lookup for 12 yields "mchtType".
      BINDING_NAMES_BY_ID.put(11, "mViewModel");
      BINDING_NAMES_BY_ID.put(12, "mchtType");
      BINDING_NAMES_BY_ID.put(13, "merchantType");
      BINDING_NAMES_BY_ID.put(14, "msgBean");
      BINDING_NAMES_BY_ID.put(15, "msgTypeBean");
      BINDING_NAMES_BY_ID.put(16, "order");
      BINDING_NAMES_BY_ID.put(17, "records");
      BINDING_NAMES_BY_ID.put(18, "search");
      BINDING_NAMES_BY_ID.put(19, "shop");
      // This is the highest id in the table. convertBrIdToString(21) or any negative id finds no
      // entry and returns null.
      BINDING_NAMES_BY_ID.put(20, "spec");
    }
  }
}
