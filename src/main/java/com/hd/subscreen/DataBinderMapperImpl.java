/*
 * Turns a layout id and its root view into the binding for this module's one bound layout,
 * fragment_subscreen_setting. It also answers the reverse lookups from tag to layout id and from
 * variable id to name. getDataBinder first translates the resource id to a local code, then checks
 * the root's tag before it builds FragmentSubscreenSettingBindingImpl. The two nested lookup
 * classes hold static tables that are filled when each class is first used.
 */
package com.hd.subscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.subscreen.databinding.FragmentSubscreenSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes; other layouts go to
 * the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this module does not own.
     */
    private static final int LAYOUT_FRAGMENTSUBSCREENSETTING = 1;

    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(1);

    static {
        LAYOUT_CODES.put(R.layout.fragment_subscreen_setting, LAYOUT_FRAGMENTSUBSCREENSETTING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quarovo.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        // A resource id from another module, such as one of com.quarovo.common's layouts, maps to
        // 0 and falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A bound layout's root must carry its layout tag, and a missing tag throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSUBSCREENSETTING: {
                    // Only this exact string matches; any other tag throws
                    // IllegalArgumentException naming the tag it received.
                    if("layout/fragment_subscreen_setting_0".equals(tag)) {
                        return new FragmentSubscreenSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscreen_setting is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every multi-root request gets null from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside the table, which lists only BR._all.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_subscreen_setting_0", R.layout.fragment_subscreen_setting);
        }
    }
}
