/*
 * Concrete binding for the add-combination row. It locates the ten views of the layout through
 * viewIdMap, passes nine of them to the parent constructor, and keeps the root LinearLayout for
 * itself. The class has no variables, so the dirty mask only records invalidation, and
 * executeBindings clears it without touching any view.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public class AdapterAddCombinationBindingImpl extends AdapterAddCombinationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * -1 marks the binding as pending until the first executeBindings sets the mask to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers index the 10-element array from mapBindings, and slot 0 is the root; each
        // slot here must agree with the cast at the same index in the private constructor.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.code, 2);
        viewIdMap.put(R.id.bar_code, 3);
        viewIdMap.put(R.id.name, 4);
        viewIdMap.put(R.id.spec, 5);
        viewIdMap.put(R.id.category, 6);
        viewIdMap.put(R.id.price, 7);
        viewIdMap.put(R.id.num, 8);
        viewIdMap.put(R.id.remove, 9);
    }

    public AdapterAddCombinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private AdapterAddCombinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) views[3]
            , (android.widget.TextView) views[6]
            , (android.widget.TextView) views[2]
            , (android.widget.LinearLayout) views[1]
            , (android.widget.TextView) views[4]
            , (androidx.appcompat.widget.AppCompatEditText) views[8]
            , (android.widget.TextView) views[7]
            , (android.widget.TextView) views[9]
            , (android.widget.TextView) views[5]
            );
        this.rootLayout = (android.widget.LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding, so that binding lookups on that
        // view find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, because the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing from here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the mask; afterwards hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
