/*
 * Maps layout resource ids and view tags to the binding classes for this module's 25 layouts.
 * getDataBinder first turns a resource id into a local constant from 1 to 25 through LAYOUT_IDS,
 * then checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the binding; getLayoutId goes the other way, from tag to resource id, through
 * LayoutIdLookup. The two tables and the switch must list the same layouts, or a layout is either
 * unmapped (null) or rejected with an exception. collectDependencies supplies five further
 * mappers, and convertBrIdToString names binding variable ids through BrNameLookup.
 */
package com.hd.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.databinding.ActivitySettingBindingImpl;
import com.hd.setting.databinding.FragmentCashSettingBindingImpl;
import com.hd.setting.databinding.FragmentInvoicesBindingImpl;
import com.hd.setting.databinding.FragmentKitchenTicketBindingImpl;
import com.hd.setting.databinding.FragmentOrderTicketBindingImpl;
import com.hd.setting.databinding.FragmentOtherSettingBindingImpl;
import com.hd.setting.databinding.FragmentPayTypeBindingImpl;
import com.hd.setting.databinding.FragmentPaymentTicketBindingImpl;
import com.hd.setting.databinding.FragmentPrinterSettingBindingImpl;
import com.hd.setting.databinding.FragmentSystemSettingBindingImpl;
import com.hd.setting.databinding.FragmentTableTicketBindingImpl;
import com.hd.setting.databinding.FragmentTicketingSettingBindingImpl;
import com.hd.setting.databinding.FragmentVoiceBroadcastBindingImpl;
import com.hd.setting.databinding.FragmentZeroSettingBindingImpl;
import com.hd.setting.databinding.KitchenTicketBindingImpl;
import com.hd.setting.databinding.LabelPrinterBindingImpl;
import com.hd.setting.databinding.LayoutSpinnerItemBindingImpl;
import com.hd.setting.databinding.MenuGoodsChooseChildItemBindingImpl;
import com.hd.setting.databinding.MenuGoodsChooseItemBindingImpl;
import com.hd.setting.databinding.OrderTicketBindingImpl;
import com.hd.setting.databinding.PaymentTicketBindingImpl;
import com.hd.setting.databinding.StallMenuGoodsItemBindingImpl;
import com.hd.setting.databinding.TableTicketBindingImpl;
import com.hd.setting.databinding.TicketInfoBindingImpl;
import com.hd.setting.databinding.TicketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookups read static tables, so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 in the same order as the switch cases; none is 0, because 0 is what
   * LAYOUT_IDS returns for an unknown resource id and getDataBinder treats any value not above 0
   * as unmapped.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_FRAGMENTCASHSETTING = 2;

  private static final int LAYOUT_FRAGMENTINVOICES = 3;

  private static final int LAYOUT_FRAGMENTKITCHENTICKET = 4;

  private static final int LAYOUT_FRAGMENTORDERTICKET = 5;

  private static final int LAYOUT_FRAGMENTOTHERSETTING = 6;

  private static final int LAYOUT_FRAGMENTPAYTYPE = 7;

  private static final int LAYOUT_FRAGMENTPAYMENTTICKET = 8;

  private static final int LAYOUT_FRAGMENTPRINTERSETTING = 9;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 10;

  private static final int LAYOUT_FRAGMENTTABLETICKET = 11;

  private static final int LAYOUT_FRAGMENTTICKETINGSETTING = 12;

  private static final int LAYOUT_FRAGMENTVOICEBROADCAST = 13;

  private static final int LAYOUT_FRAGMENTZEROSETTING = 14;

  private static final int LAYOUT_KITCHENTICKET = 15;

  private static final int LAYOUT_LABELPRINTER = 16;

  private static final int LAYOUT_LAYOUTSPINNERITEM = 17;

  private static final int LAYOUT_MENUGOODSCHOOSECHILDITEM = 18;

  private static final int LAYOUT_MENUGOODSCHOOSEITEM = 19;

  private static final int LAYOUT_ORDERTICKET = 20;

  private static final int LAYOUT_PAYMENTTICKET = 21;

  private static final int LAYOUT_STALLMENUGOODSITEM = 22;

  private static final int LAYOUT_TABLETICKET = 23;

  private static final int LAYOUT_TICKETINFO = 24;

  private static final int LAYOUT_TICKETITEM = 25;

  /**
   * Resource id to local id table, sized for its 25 entries; filled once when the class is loaded
   * and only read afterwards.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(25);

  static {
    // Each put pairs one layout resource with its local constant; adding a layout means adding an
    // entry here, a matching case in getDataBinder and a tag entry in LayoutIdLookup.
    LAYOUT_IDS.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    LAYOUT_IDS.put(R.layout.fragment_cash_setting, LAYOUT_FRAGMENTCASHSETTING);
    LAYOUT_IDS.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    LAYOUT_IDS.put(R.layout.fragment_kitchen_ticket, LAYOUT_FRAGMENTKITCHENTICKET);
    LAYOUT_IDS.put(R.layout.fragment_order_ticket, LAYOUT_FRAGMENTORDERTICKET);
    LAYOUT_IDS.put(R.layout.fragment_other_setting, LAYOUT_FRAGMENTOTHERSETTING);
    LAYOUT_IDS.put(R.layout.fragment_pay_type, LAYOUT_FRAGMENTPAYTYPE);
    LAYOUT_IDS.put(R.layout.fragment_payment_ticket, LAYOUT_FRAGMENTPAYMENTTICKET);
    LAYOUT_IDS.put(R.layout.fragment_printer_setting, LAYOUT_FRAGMENTPRINTERSETTING);
    LAYOUT_IDS.put(R.layout.fragment_system_setting, LAYOUT_FRAGMENTSYSTEMSETTING);
    LAYOUT_IDS.put(R.layout.fragment_table_ticket, LAYOUT_FRAGMENTTABLETICKET);
    LAYOUT_IDS.put(R.layout.fragment_ticketing_setting, LAYOUT_FRAGMENTTICKETINGSETTING);
    LAYOUT_IDS.put(R.layout.fragment_voice_broadcast, LAYOUT_FRAGMENTVOICEBROADCAST);
    LAYOUT_IDS.put(R.layout.fragment_zero_setting, LAYOUT_FRAGMENTZEROSETTING);
    LAYOUT_IDS.put(R.layout.kitchen_ticket, LAYOUT_KITCHENTICKET);
    LAYOUT_IDS.put(R.layout.label_printer, LAYOUT_LABELPRINTER);
    LAYOUT_IDS.put(R.layout.layout_spinner_item, LAYOUT_LAYOUTSPINNERITEM);
    LAYOUT_IDS.put(R.layout.menu_goods_choose_child_item, LAYOUT_MENUGOODSCHOOSECHILDITEM);
    LAYOUT_IDS.put(R.layout.menu_goods_choose_item, LAYOUT_MENUGOODSCHOOSEITEM);
    LAYOUT_IDS.put(R.layout.order_ticket, LAYOUT_ORDERTICKET);
    LAYOUT_IDS.put(R.layout.payment_ticket, LAYOUT_PAYMENTTICKET);
    LAYOUT_IDS.put(R.layout.stall_menu_goods_item, LAYOUT_STALLMENUGOODSITEM);
    LAYOUT_IDS.put(R.layout.table_ticket, LAYOUT_TABLETICKET);
    LAYOUT_IDS.put(R.layout.ticket_info, LAYOUT_TICKETINFO);
    LAYOUT_IDS.put(R.layout.ticket_item, LAYOUT_TICKETITEM);
  }

  /**
   * Builds the binding for a single-root layout. For example, a view inflated from
   * fragment_pay_type arrives with layoutId R.layout.fragment_pay_type, LAYOUT_IDS turns that into
   * 7, and the view's tag must equal "layout/fragment_pay_type_0" for a FragmentPayTypeBindingImpl
   * to be returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout not listed in the
    // static block arrives here as 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Unmapped layouts skip the tag check entirely and return null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts; a mapped layout whose root carries no tag cannot
      // be matched and fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1 to 25 each have a case, and every case either returns a new binding or throws,
      // so the final return null is reached only for unmapped layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          // The constant string is the receiver of equals, so a tag of any other type, such as an
          // Integer, simply fails the comparison and falls to the exception below.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          // A mapped layout with a mismatched tag is treated as an error, not a miss; the message
          // carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHSETTING: {
          if ("layout/fragment_cash_setting_0".equals(tag)) {
            return new FragmentCashSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICES: {
          if ("layout/fragment_invoices_0".equals(tag)) {
            return new FragmentInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKITCHENTICKET: {
          if ("layout/fragment_kitchen_ticket_0".equals(tag)) {
            return new FragmentKitchenTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kitchen_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTICKET: {
          if ("layout/fragment_order_ticket_0".equals(tag)) {
            return new FragmentOrderTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERSETTING: {
          if ("layout/fragment_other_setting_0".equals(tag)) {
            return new FragmentOtherSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_setting is invalid. Received: " + tag);
        }
        // fragment_pay_type (7) and fragment_payment_ticket (8) share a prefix; each case compares
        // the whole tag, so one cannot be mistaken for the other.
        case  LAYOUT_FRAGMENTPAYTYPE: {
          if ("layout/fragment_pay_type_0".equals(tag)) {
            return new FragmentPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTICKET: {
          if ("layout/fragment_payment_ticket_0".equals(tag)) {
            return new FragmentPaymentTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERSETTING: {
          if ("layout/fragment_printer_setting_0".equals(tag)) {
            return new FragmentPrinterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printer_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTING: {
          if ("layout/fragment_system_setting_0".equals(tag)) {
            return new FragmentSystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLETICKET: {
          if ("layout/fragment_table_ticket_0".equals(tag)) {
            return new FragmentTableTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETINGSETTING: {
          if ("layout/fragment_ticketing_setting_0".equals(tag)) {
            return new FragmentTicketingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticketing_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEBROADCAST: {
          if ("layout/fragment_voice_broadcast_0".equals(tag)) {
            return new FragmentVoiceBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROSETTING: {
          if ("layout/fragment_zero_setting_0".equals(tag)) {
            return new FragmentZeroSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_setting is invalid. Received: " + tag);
        }
        // kitchen_ticket (15) is a separate layout from fragment_kitchen_ticket (4), with its own
        // local id and tag; order_ticket, payment_ticket and table_ticket pair with their fragment
        // layouts the same way.
        case  LAYOUT_KITCHENTICKET: {
          if ("layout/kitchen_ticket_0".equals(tag)) {
            return new KitchenTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kitchen_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELPRINTER: {
          if ("layout/label_printer_0".equals(tag)) {
            return new LabelPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERITEM: {
          if ("layout/layout_spinner_item_0".equals(tag)) {
            return new LayoutSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUGOODSCHOOSECHILDITEM: {
          if ("layout/menu_goods_choose_child_item_0".equals(tag)) {
            return new MenuGoodsChooseChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_goods_choose_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUGOODSCHOOSEITEM: {
          if ("layout/menu_goods_choose_item_0".equals(tag)) {
            return new MenuGoodsChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_goods_choose_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTICKET: {
          if ("layout/order_ticket_0".equals(tag)) {
            return new OrderTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTTICKET: {
          if ("layout/payment_ticket_0".equals(tag)) {
            return new PaymentTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_STALLMENUGOODSITEM: {
          if ("layout/stall_menu_goods_item_0".equals(tag)) {
            return new StallMenuGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stall_menu_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETICKET: {
          if ("layout/table_ticket_0".equals(tag)) {
            return new TableTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETINFO: {
          if ("layout/ticket_info_0".equals(tag)) {
            return new TicketInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_info is invalid. Received: " + tag);
        }
        // Last case, local id 25, matching the final entry in both LAYOUT_IDS and LayoutIdLookup.
        case  LAYOUT_TICKETITEM: {
          if ("layout/ticket_item_0".equals(tag)) {
            return new TicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when LAYOUT_IDS has no entry for layoutId; null signals that this mapper does
    // not know the layout.
    return null;
  }

  /**
   * Variant for bindings that span several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a mapped layout whose first view has no tag throws rather
      // than returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a mapped layout with a tagged first view ends in null;
      // only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of getDataBinder's lookup: turns a tag such as "layout/ticket_item_0" into
   * R.layout.ticket_item, and any null or unknown tag into 0, the same value LAYOUT_IDS uses for
   * not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null tag returns 0 without touching the map or loading LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
    // A missing key gives null, which is mapped to 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, for example 7 gives "ticket"; ids outside 0 to 7
   * give null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameLookup.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so layouts and variables not known here can be resolved
   * by them; a fresh list with new mapper instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quarovo.base.DataBinderMapperImpl());
    result.add(new com.quarovo.common.DataBinderMapperImpl());
    result.add(new com.hd.subscreen.DataBinderMapperImpl());
    return result;
  }


  /**
   * Holder class for the tag table: the map is built in its static initializer the first time
   * getLayoutId reaches it, not when DataBinderMapperImpl itself loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(25);

    static {
      // Keys are exactly the tag strings compared in getDataBinder and values the resource ids
      // keyed in LAYOUT_IDS, so a tag found here always leads to a case that accepts it.
      LAYOUT_IDS_BY_TAG.put("layout/activity_setting_0", R.layout.activity_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_cash_setting_0", R.layout.fragment_cash_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_kitchen_ticket_0", R.layout.fragment_kitchen_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_order_ticket_0", R.layout.fragment_order_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_other_setting_0", R.layout.fragment_other_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_pay_type_0", R.layout.fragment_pay_type);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_payment_ticket_0", R.layout.fragment_payment_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_printer_setting_0", R.layout.fragment_printer_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_system_setting_0", R.layout.fragment_system_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_table_ticket_0", R.layout.fragment_table_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_ticketing_setting_0", R.layout.fragment_ticketing_setting);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_voice_broadcast_0", R.layout.fragment_voice_broadcast);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_zero_setting_0", R.layout.fragment_zero_setting);
      LAYOUT_IDS_BY_TAG.put("layout/kitchen_ticket_0", R.layout.kitchen_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/label_printer_0", R.layout.label_printer);
      LAYOUT_IDS_BY_TAG.put("layout/layout_spinner_item_0", R.layout.layout_spinner_item);
      LAYOUT_IDS_BY_TAG.put("layout/menu_goods_choose_child_item_0", R.layout.menu_goods_choose_child_item);
      LAYOUT_IDS_BY_TAG.put("layout/menu_goods_choose_item_0", R.layout.menu_goods_choose_item);
      LAYOUT_IDS_BY_TAG.put("layout/order_ticket_0", R.layout.order_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/payment_ticket_0", R.layout.payment_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/stall_menu_goods_item_0", R.layout.stall_menu_goods_item);
      LAYOUT_IDS_BY_TAG.put("layout/table_ticket_0", R.layout.table_ticket);
      LAYOUT_IDS_BY_TAG.put("layout/ticket_info_0", R.layout.ticket_info);
      LAYOUT_IDS_BY_TAG.put("layout/ticket_item_0", R.layout.ticket_item);
    }
  }

  /**
   * Holder for binding variable names, initialised on the first convertBrIdToString call.
   */
  private static class BrNameLookup {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(8);

    static {
      // Ids run from 0 to 7 with no gaps, matching the capacity of 8; id 0 is the "_all" entry.
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "data");
      BR_ID_NAMES.put(2, "isSetStock");
      BR_ID_NAMES.put(3, "mModel");
      BR_ID_NAMES.put(4, "mchtType");
      BR_ID_NAMES.put(5, "menuGood");
      BR_ID_NAMES.put(6, "model");
      BR_ID_NAMES.put(7, "ticket");
    }
  }
}
