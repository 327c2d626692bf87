/*
 * Concrete binding for adapter_goods_select. The constructor maps the view tree into thirteen
 * slots, with the root LinearLayout at 0 and the twelve ids of sViewsWithIds at 1 to 12, then
 * casts them and passes them to the superclass in its parameter order. The root is kept as
 * mboundView0, a separate view from goodsLayout. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag.
 */
package com.quarovo.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AdapterGoodsSelectBindingImpl extends AdapterGoodsSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array; ids run from layout at 1 to
        // sku_recycler_view at 12, with slot 0 left for the root.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.open_sku_arrow, 2);
        sViewsWithIds.put(R.id.checkbox_goods, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.bar_code, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.spec, 7);
        sViewsWithIds.put(R.id.category, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.text_inventory_flag, 10);
        sViewsWithIds.put(R.id.sku_switch, 11);
        sViewsWithIds.put(R.id.sku_recycler_view, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterGoodsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root plus twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterGoodsSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parameter, barCode, is slot 5 because R.id.bar_code maps to 5,
        // and the second, category, is slot 8; a mismatch would cast a view to the wrong type or
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[12]
            , (ExpandableLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing the value, as there are no variables
            // to hold it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
