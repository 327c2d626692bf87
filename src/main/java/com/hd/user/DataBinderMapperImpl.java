/*
 * Resolves the binding class for each of this module's five bound layouts from a layout resource
 * id and the root view's tag. It also answers the reverse lookups from tag to layout id and from
 * variable id to name. getDataBinder translates the resource id to a local code, checks the root's
 * tag for that layout and builds the matching Impl, while ids it does not know yield null. The
 * nested lookup classes keep their tables in static fields that are filled on first use.
 */
package com.hd.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.user.databinding.ActivityErrorLoginBindingImpl;
import com.hd.user.databinding.ActivityLoginBindingImpl;
import com.hd.user.databinding.ActivityMtchOrderBindingImpl;
import com.hd.user.databinding.ItemMtchBindingImpl;
import com.hd.user.databinding.ItemStoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes; other layouts go to
 * the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes run from 1 to 5 and none is 0, because LAYOUT_CODES.get answers 0 for a missing key
     * and getDataBinder treats 0 as a layout this module does not own.
     */
    private static final int LAYOUT_ACTIVITYERRORLOGIN = 1;

    private static final int LAYOUT_ACTIVITYLOGIN = 2;

    private static final int LAYOUT_ACTIVITYMTCHORDER = 3;

    private static final int LAYOUT_ITEMMTCH = 4;

    private static final int LAYOUT_ITEMSTORE = 5;

    /**
     * Sized for the five layouts: the keys are resource ids and the values are the codes above.
     */
    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(5);

    static {
        LAYOUT_CODES.put(R.layout.activity_error_login, LAYOUT_ACTIVITYERRORLOGIN);
        LAYOUT_CODES.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        LAYOUT_CODES.put(R.layout.activity_mtch_order, LAYOUT_ACTIVITYMTCHORDER);
        LAYOUT_CODES.put(R.layout.item_mtch, LAYOUT_ITEMMTCH);
        LAYOUT_CODES.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two dependency mappers are listed: the library's base adapters and com.quarovo.common's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quarovo.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        // For example, R.layout.item_store gives 5 and reaches the item_store case, while a
        // resource id from another module gives 0 and falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every bound layout root here must carry a tag, and a null tag throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYERRORLOGIN: {
                    // Each case accepts only its exact tag string; any other string throws
                    // IllegalArgumentException naming what was received.
                    if("layout/activity_error_login_0".equals(tag)) {
                        return new ActivityErrorLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMTCHORDER: {
                    if("layout/activity_mtch_order_0".equals(tag)) {
                        return new ActivityMtchOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mtch_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMTCH: {
                    if("layout/item_mtch_0".equals(tag)) {
                        return new ItemMtchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mtch is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORE: {
                    if("layout/item_store_0".equals(tag)) {
                        return new ItemStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root requests always get null from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both map to 0, the same answer as for no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR._all and BR.vm are the only ids named, and any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * These holder classes build their static tables the first time each lookup runs, not when
         * the mapper class loads.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.vm, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_error_login_0", R.layout.activity_error_login);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_mtch_order_0", R.layout.activity_mtch_order);
            sKeys.put("layout/item_mtch_0", R.layout.item_mtch);
            sKeys.put("layout/item_store_0", R.layout.item_store);
        }
    }
}
