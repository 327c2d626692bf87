/*
 * Maps layout resource ids to this module's generated binding classes and back, and turns binding
 * variable ids into names. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 22, which picks a switch case. That case checks the root view's tag against the
 * exact string for its layout and builds the matching binding. getLayoutId runs the reverse
 * direction, from tag to layout id, and convertBrIdToString gives a variable id's name. Unknown
 * layouts yield null or 0, and collectDependencies lists the other module mappers that cover the
 * rest.
 */
package com.hd.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.order.databinding.ActivityOrderBindingImpl;
import com.hd.order.databinding.DialogAuditBindingImpl;
import com.hd.order.databinding.DialogRaisingBindingImpl;
import com.hd.order.databinding.DialogRefundBindingImpl;
import com.hd.order.databinding.FragmentOnlineBindingImpl;
import com.hd.order.databinding.FragmentRefundBindingImpl;
import com.hd.order.databinding.FragmentUnderLineBindingImpl;
import com.hd.order.databinding.ItemDetailShopBindingImpl;
import com.hd.order.databinding.ItemOrderStatusBindingImpl;
import com.hd.order.databinding.MerchantAgreesRefBindingImpl;
import com.hd.order.databinding.ModifyRefundAmountBindingImpl;
import com.hd.order.databinding.OrderAllListItemBindingImpl;
import com.hd.order.databinding.OrderInformationChildBindingImpl;
import com.hd.order.databinding.OrderItemHeadLayoutBindingImpl;
import com.hd.order.databinding.OrderListLayoutBindingImpl;
import com.hd.order.databinding.OrderNoEmptyViewBindingImpl;
import com.hd.order.databinding.OrderSelectRefundFragmentBindingImpl;
import com.hd.order.databinding.OrderTopTabItemBindingImpl;
import com.hd.order.databinding.RefundGoodsDetailsItemBindingImpl;
import com.hd.order.databinding.ThirdAddFeeBindingImpl;
import com.hd.order.databinding.ThirdPartyOperatingItemBindingImpl;
import com.hd.order.databinding.ThirdPartyOrderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout this module does not own. Each value must stay unique and
   * match its case label below.
   */
  private static final int LAYOUT_ACTIVITYORDER = 1;

  private static final int LAYOUT_DIALOGAUDIT = 2;

  private static final int LAYOUT_DIALOGRAISING = 3;

  private static final int LAYOUT_DIALOGREFUND = 4;

  private static final int LAYOUT_FRAGMENTONLINE = 5;

  private static final int LAYOUT_FRAGMENTREFUND = 6;

  private static final int LAYOUT_FRAGMENTUNDERLINE = 7;

  private static final int LAYOUT_ITEMDETAILSHOP = 8;

  private static final int LAYOUT_ITEMORDERSTATUS = 9;

  private static final int LAYOUT_MERCHANTAGREESREF = 10;

  private static final int LAYOUT_MODIFYREFUNDAMOUNT = 11;

  private static final int LAYOUT_ORDERALLLISTITEM = 12;

  private static final int LAYOUT_ORDERINFORMATIONCHILD = 13;

  private static final int LAYOUT_ORDERITEMHEADLAYOUT = 14;

  private static final int LAYOUT_ORDERLISTLAYOUT = 15;

  private static final int LAYOUT_ORDERNOEMPTYVIEW = 16;

  private static final int LAYOUT_ORDERSELECTREFUNDFRAGMENT = 17;

  private static final int LAYOUT_ORDERTOPTABITEM = 18;

  private static final int LAYOUT_REFUNDGOODSDETAILSITEM = 19;

  private static final int LAYOUT_THIRDADDFEE = 20;

  private static final int LAYOUT_THIRDPARTYOPERATINGITEM = 21;

  /**
   * The 22 constants line up one to one with the 22 puts in the static block and the 22 switch
   * cases. Adding a layout means adding one of each, plus a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_THIRDPARTYORDERLAYOUT = 22;

  /**
   * Sized for exactly the 22 entries put below, so filling it at class load needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are the app's R.layout values. The mapping relies on those ids being distinct, since a
    // duplicate key would overwrite an earlier put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audit, LAYOUT_DIALOGAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_raising, LAYOUT_DIALOGRAISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund, LAYOUT_DIALOGREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online, LAYOUT_FRAGMENTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund, LAYOUT_FRAGMENTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_under_line, LAYOUT_FRAGMENTUNDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_shop, LAYOUT_ITEMDETAILSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_agrees_ref, LAYOUT_MERCHANTAGREESREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_refund_amount, LAYOUT_MODIFYREFUNDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_all_list_item, LAYOUT_ORDERALLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_information_child, LAYOUT_ORDERINFORMATIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_head_layout, LAYOUT_ORDERITEMHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_layout, LAYOUT_ORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_no_empty_view, LAYOUT_ORDERNOEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_select_refund_fragment, LAYOUT_ORDERSELECTREFUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_top_tab_item, LAYOUT_ORDERTOPTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_goods_details_item, LAYOUT_REFUNDGOODSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_add_fee, LAYOUT_THIRDADDFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_party_operating_item, LAYOUT_THIRDPARTYOPERATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_party_order_layout, LAYOUT_THIRDPARTYORDERLAYOUT);
  }

  /**
   * Returns the five mappers of the modules this one builds on, so layouts and variables not
   * listed here can be resolved by them. A fresh list and fresh mapper instances are created on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    result.add(new com.hd.cash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 19 gives "order" and 0 gives "_all". An id
   * outside 0 to 25 gets null from SparseArray.get, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.dialog_refund
   * maps to 4, and the LAYOUT_DIALOGREFUND case checks that the tag equals
   * "layout/dialog_refund_0" before returning a new DialogRefundBindingImpl for that view and
   * component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and falls through to return
    // null, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout it came from. A null tag is rejected with a
      // RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag string; any other tag throws
      // IllegalArgumentException naming the layout and the received tag, so a view cannot be bound
      // to the wrong class. Every local number from 1 to 22 has a case, so no positive value falls
      // out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIT: {
          if ("layout/dialog_audit_0".equals(tag)) {
            return new DialogAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRAISING: {
          if ("layout/dialog_raising_0".equals(tag)) {
            return new DialogRaisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_raising is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFUND: {
          if ("layout/dialog_refund_0".equals(tag)) {
            return new DialogRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINE: {
          if ("layout/fragment_online_0".equals(tag)) {
            return new FragmentOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUND: {
          if ("layout/fragment_refund_0".equals(tag)) {
            return new FragmentRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNDERLINE: {
          if ("layout/fragment_under_line_0".equals(tag)) {
            return new FragmentUnderLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_under_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSHOP: {
          if ("layout/item_detail_shop_0".equals(tag)) {
            return new ItemDetailShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSTATUS: {
          if ("layout/item_order_status_0".equals(tag)) {
            return new ItemOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTAGREESREF: {
          if ("layout/merchant_agrees_ref_0".equals(tag)) {
            return new MerchantAgreesRefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_agrees_ref is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYREFUNDAMOUNT: {
          if ("layout/modify_refund_amount_0".equals(tag)) {
            return new ModifyRefundAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_refund_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERALLLISTITEM: {
          if ("layout/order_all_list_item_0".equals(tag)) {
            return new OrderAllListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_all_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFORMATIONCHILD: {
          if ("layout/order_information_child_0".equals(tag)) {
            return new OrderInformationChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_information_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMHEADLAYOUT: {
          if ("layout/order_item_head_layout_0".equals(tag)) {
            return new OrderItemHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTLAYOUT: {
          if ("layout/order_list_layout_0".equals(tag)) {
            return new OrderListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERNOEMPTYVIEW: {
          if ("layout/order_no_empty_view_0".equals(tag)) {
            return new OrderNoEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_no_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSELECTREFUNDFRAGMENT: {
          if ("layout/order_select_refund_fragment_0".equals(tag)) {
            return new OrderSelectRefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_select_refund_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTOPTABITEM: {
          if ("layout/order_top_tab_item_0".equals(tag)) {
            return new OrderTopTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_top_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDGOODSDETAILSITEM: {
          if ("layout/refund_goods_details_item_0".equals(tag)) {
            return new RefundGoodsDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_goods_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDADDFEE: {
          if ("layout/third_add_fee_0".equals(tag)) {
            return new ThirdAddFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_add_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPARTYOPERATINGITEM: {
          if ("layout/third_party_operating_item_0".equals(tag)) {
            return new ThirdPartyOperatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_party_operating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPARTYORDERLAYOUT: {
          if ("layout/third_party_order_layout_0".equals(tag)) {
            return new ThirdPartyOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_party_order_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because each known layout
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root-view tag to its layout resource id. A
   * null tag, or a tag not among the 22 keys, returns 0. For example, "layout/third_add_fee_0"
   * returns R.layout.third_add_fee.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer that is null on a miss, so it is tested before unboxing to
    // avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts inflated as several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, which also keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, a known layout whose first view has no tag throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout this class knows, a tagged first view still
      // leads to null: none of these layouts gets a multi-view binding here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class: the Java runtime initializes it, and so builds the map, only when getLayoutId
   * first reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 22 gives a HashMap table of 32 slots with a resize threshold of 24 at the
     * default load factor of 0.75, so the 22 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the exact tag string that the matching case in getDataBinder compares against.
      // The two must be edited together, or getLayoutId and getDataBinder will disagree about a
      // layout.
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/dialog_audit_0", R.layout.dialog_audit);
      sKeys.put("layout/dialog_raising_0", R.layout.dialog_raising);
      sKeys.put("layout/dialog_refund_0", R.layout.dialog_refund);
      sKeys.put("layout/fragment_online_0", R.layout.fragment_online);
      sKeys.put("layout/fragment_refund_0", R.layout.fragment_refund);
      sKeys.put("layout/fragment_under_line_0", R.layout.fragment_under_line);
      sKeys.put("layout/item_detail_shop_0", R.layout.item_detail_shop);
      sKeys.put("layout/item_order_status_0", R.layout.item_order_status);
      sKeys.put("layout/merchant_agrees_ref_0", R.layout.merchant_agrees_ref);
      sKeys.put("layout/modify_refund_amount_0", R.layout.modify_refund_amount);
      sKeys.put("layout/order_all_list_item_0", R.layout.order_all_list_item);
      sKeys.put("layout/order_information_child_0", R.layout.order_information_child);
      sKeys.put("layout/order_item_head_layout_0", R.layout.order_item_head_layout);
      sKeys.put("layout/order_list_layout_0", R.layout.order_list_layout);
      sKeys.put("layout/order_no_empty_view_0", R.layout.order_no_empty_view);
      sKeys.put("layout/order_select_refund_fragment_0", R.layout.order_select_refund_fragment);
      sKeys.put("layout/order_top_tab_item_0", R.layout.order_top_tab_item);
      sKeys.put("layout/refund_goods_details_item_0", R.layout.refund_goods_details_item);
      sKeys.put("layout/third_add_fee_0", R.layout.third_add_fee);
      sKeys.put("layout/third_party_operating_item_0", R.layout.third_party_operating_item);
      sKeys.put("layout/third_party_order_layout_0", R.layout.third_party_order_layout);
    }
  }

  /**
   * Holder for the variable-name table read by convertBrIdToString, built lazily on first use in
   * the same way as InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 26 ids, 0 through 25, put in the static block below with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is "_all", and the names for ids 1 to 25 follow in character-code order, so
      // mViewModel comes before mchtType.
      sKeys.put(0, "_all");
      sKeys.put(1, "att");
      sKeys.put(2, "cash");
      sKeys.put(3, "catoreGory");
      sKeys.put(4, "compose");
      sKeys.put(5, "data");
      sKeys.put(6, "good");
      sKeys.put(7, "goods");
      sKeys.put(8, "hitText");
      sKeys.put(9, "isAddUnCoded");
      sKeys.put(10, "isOpenCashierGroup");
      sKeys.put(11, "isSetStock");
      sKeys.put(12, "mViewModel");
      sKeys.put(13, "mchtType");
      sKeys.put(14, "merchantType");
      sKeys.put(15, "msgBean");
      sKeys.put(16, "msgTypeBean");
      sKeys.put(17, "ogoods");
      sKeys.put(18, "ologs");
      sKeys.put(19, "order");
      sKeys.put(20, "records");
      sKeys.put(21, "search");
      sKeys.put(22, "shop");
      sKeys.put(23, "showOrderEmptyView");
      sKeys.put(24, "showOrderInfoView");
      sKeys.put(25, "spec");
    }
  }
}
