/*
 * Data binding mapper for this module's layouts. A layout resource id is translated through
 * LAYOUT_CODES to a small local code, the root view's tag is checked, and the matching generated
 * binding class is constructed. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString maps binding variable ids to names. The local codes, the switch in
 * getDataBinder and the tag table in InnerLayoutIdLookup must all list the same twelve layouts.
 */
package com.quarovo.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.databinding.ActivityPreviewWebBindingImpl;
import com.quarovo.common.databinding.ActivityScanBarcodeBindingImpl;
import com.quarovo.common.databinding.AdapterGoodsSelectBindingImpl;
import com.quarovo.common.databinding.DialogCalenderBindingImpl;
import com.quarovo.common.databinding.DialogContentBindingImpl;
import com.quarovo.common.databinding.DialogMultiSelectorBindingImpl;
import com.quarovo.common.databinding.DialogSpinnerDropDownBindingImpl;
import com.quarovo.common.databinding.FlowItemBindingImpl;
import com.quarovo.common.databinding.GoodsSelectorBindingImpl;
import com.quarovo.common.databinding.HeaderGoodsSelectBindingImpl;
import com.quarovo.common.databinding.ViewInputContentBindingImpl;
import com.quarovo.common.databinding.ViewTipContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. That reserves
     * 0 to mean the layout does not belong to this mapper.
     */
    private static final int LAYOUT_ACTIVITYPREVIEWWEB = 1;

    private static final int LAYOUT_ACTIVITYSCANBARCODE = 2;

    private static final int LAYOUT_ADAPTERGOODSSELECT = 3;

    private static final int LAYOUT_DIALOGCALENDER = 4;

    private static final int LAYOUT_DIALOGCONTENT = 5;

    private static final int LAYOUT_DIALOGMULTISELECTOR = 6;

    private static final int LAYOUT_DIALOGSPINNERDROPDOWN = 7;

    private static final int LAYOUT_FLOWITEM = 8;

    private static final int LAYOUT_GOODSSELECTOR = 9;

    private static final int LAYOUT_HEADERGOODSSELECT = 10;

    private static final int LAYOUT_VIEWINPUTCONTENT = 11;

    private static final int LAYOUT_VIEWTIPCONTENT = 12;

    /**
     * Sized for the twelve layouts and filled once, in the static block below, when the class is
     * first loaded.
     */
    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(12);

    static {
        // Keys are R.layout resource ids, and values are the local codes the switch in
        // getDataBinder uses.
        LAYOUT_CODES.put(R.layout.activity_preview_web, LAYOUT_ACTIVITYPREVIEWWEB);
        LAYOUT_CODES.put(R.layout.activity_scan_barcode, LAYOUT_ACTIVITYSCANBARCODE);
        LAYOUT_CODES.put(R.layout.adapter_goods_select, LAYOUT_ADAPTERGOODSSELECT);
        LAYOUT_CODES.put(R.layout.dialog_calender, LAYOUT_DIALOGCALENDER);
        LAYOUT_CODES.put(R.layout.dialog_content, LAYOUT_DIALOGCONTENT);
        LAYOUT_CODES.put(R.layout.dialog_multi_selector, LAYOUT_DIALOGMULTISELECTOR);
        LAYOUT_CODES.put(R.layout.dialog_spinner_drop_down, LAYOUT_DIALOGSPINNERDROPDOWN);
        LAYOUT_CODES.put(R.layout.flow_item, LAYOUT_FLOWITEM);
        LAYOUT_CODES.put(R.layout.goods_selector, LAYOUT_GOODSSELECTOR);
        LAYOUT_CODES.put(R.layout.header_goods_select, LAYOUT_HEADERGOODSSELECT);
        LAYOUT_CODES.put(R.layout.view_input_content, LAYOUT_VIEWINPUTCONTENT);
        LAYOUT_CODES.put(R.layout.view_tip_content, LAYOUT_VIEWTIPCONTENT);
    }

    /**
     * Builds a new list on every call, holding one mapper each for
     * androidx.databinding.library.baseAdapters, com.chad.library and com.quarovo.base. Layout ids
     * this class does not know make its own lookups return null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.quarovo.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from LAYOUT_CODES yields 0 here and goes straight to return null.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout this mapper owns but whose root has no tag cannot be matched, so it throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout; for example,
            // LAYOUT_FLOWITEM needs "layout/flow_item_0". Any other tag throws
            // IllegalArgumentException naming the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPREVIEWWEB: {
                    if("layout/activity_preview_web_0".equals(tag)) {
                        return new ActivityPreviewWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANBARCODE: {
                    if("layout/activity_scan_barcode_0".equals(tag)) {
                        return new ActivityScanBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERGOODSSELECT: {
                    if("layout/adapter_goods_select_0".equals(tag)) {
                        return new AdapterGoodsSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_goods_select is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALENDER: {
                    if("layout/dialog_calender_0".equals(tag)) {
                        return new DialogCalenderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calender is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONTENT: {
                    if("layout/dialog_content_0".equals(tag)) {
                        return new DialogContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_content is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMULTISELECTOR: {
                    if("layout/dialog_multi_selector_0".equals(tag)) {
                        return new DialogMultiSelectorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_multi_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSPINNERDROPDOWN: {
                    if("layout/dialog_spinner_drop_down_0".equals(tag)) {
                        return new DialogSpinnerDropDownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_spinner_drop_down is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOWITEM: {
                    if("layout/flow_item_0".equals(tag)) {
                        return new FlowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flow_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GOODSSELECTOR: {
                    if("layout/goods_selector_0".equals(tag)) {
                        return new GoodsSelectorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADERGOODSSELECT: {
                    if("layout/header_goods_select_0".equals(tag)) {
                        return new HeaderGoodsSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_goods_select is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTCONTENT: {
                    if("layout/view_input_content_0".equals(tag)) {
                        return new ViewInputContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_content is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTIPCONTENT: {
                    if("layout/view_tip_content_0".equals(tag)) {
                        return new ViewTipContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tip_content is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in LAYOUT_CODES, because every matched case either
        // returns or throws.
        return null;
    }

    /**
     * Variant for several root views. No case builds a binding here, so after the tag check it
     * returns null in every case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is touched.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root tag back to its resource id; for example, "layout/flow_item_0" gives
     * R.layout.flow_item. A null or unknown tag gives 0, the same not-found value LAYOUT_CODES
     * uses.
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
     * Returns the name for a local binding variable id, or null when the id is absent. For
     * example, 1 gives "data" and 7 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The nested class builds its table only when convertBrIdToString first touches it. Ids 0 to 3
     * are the only keys.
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
     * Loaded on the first getLayoutId call. A new layout needs its tag here, a local code, a
     * LAYOUT_CODES entry and a case in getDataBinder, or lookups for it return 0 or null.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_preview_web_0", R.layout.activity_preview_web);
            sKeys.put("layout/activity_scan_barcode_0", R.layout.activity_scan_barcode);
            sKeys.put("layout/adapter_goods_select_0", R.layout.adapter_goods_select);
            sKeys.put("layout/dialog_calender_0", R.layout.dialog_calender);
            sKeys.put("layout/dialog_content_0", R.layout.dialog_content);
            sKeys.put("layout/dialog_multi_selector_0", R.layout.dialog_multi_selector);
            sKeys.put("layout/dialog_spinner_drop_down_0", R.layout.dialog_spinner_drop_down);
            sKeys.put("layout/flow_item_0", R.layout.flow_item);
            sKeys.put("layout/goods_selector_0", R.layout.goods_selector);
            sKeys.put("layout/header_goods_select_0", R.layout.header_goods_select);
            sKeys.put("layout/view_input_content_0", R.layout.view_input_content);
            sKeys.put("layout/view_tip_content_0", R.layout.view_tip_content);
        }
    }
}
