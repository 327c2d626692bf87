/*
 * Fills a single goods row from a GoodListLiveData. The setter raises flag 0x1 and schedules a
 * rebind. executeBindings writes the name, the specs and a "¥"-prefixed price, and shows or hides
 * tagView and badgeView according to the item's integer type. Flag 0x2 is the full invalidation
 * bit, and the image view iv is mapped but never written here.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;
import com.hd.management.BR;

public class AdapterSingleGoodsListBindingImpl extends AdapterSingleGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv is located by id, at slot 6. The other views come from layout tags in slots 0 to
        // 5.
        sViewsWithIds.put(R.id.iv, 6);
    }

    public AdapterSingleGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterSingleGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 is iv, 1 is nameView, 2 is specsView, 3 is priceView, 4 is tagView
        // and 5 is badgeView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags on the bound views. iv keeps its tag because it is never bound.
        this.root.setTag(null);
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        this.priceView.setTag(null);
        this.specsView.setTag(null);
        this.tagView.setTag(null);
        // set the root element
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale, separately from the variable bit 0x1.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.GoodListLiveData is accepted, and other ids return false. A value that is not a
        // GoodListLiveData throws ClassCastException.
        if (BR.GoodListLiveData == variableId) {
            setGoodListLiveData((com.hd.management.bean.GoodListLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodListLiveData(@Nullable com.hd.management.bean.GoodListLiveData GoodListLiveData) {
        // Stored before the flag is raised, so the scheduled pass reads the new item.
        this.mGoodListLiveData = GoodListLiveData;
        synchronized(this) {
            // OR keeps any pending 0x2 bit.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners watching BR.GoodListLiveData on this binding.
        notifyPropertyChanged(BR.GoodListLiveData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step, so a concurrent set survives into the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String galleryPickInfoName = null;
        // Reads the field once, so the whole pass works on one object.
        com.hd.management.bean.GoodListLiveData galleryPickInfo = mGoodListLiveData;
        java.lang.String galleryPickInfoPriceJavaLangString = null;
        int galleryPickInfoType = 0;
        java.lang.String galleryPickInfoSpecs = null;
        int badgeVisibility = 0;
        int tagVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, name and specs stay null and type stays 0, so the tag is shown
                // and the badge hidden.
                if (galleryPickInfo != null) {
                    galleryPickInfoPriceJavaLangString = galleryPickInfo.getPrice();
                    galleryPickInfoName = galleryPickInfo.getName();
                    galleryPickInfoType = galleryPickInfo.getType();
                    galleryPickInfoSpecs = galleryPickInfo.getSpecs();
                }

                // The prefix is joined to the price string. For example, "12.50" becomes "¥12.50".
                galleryPickInfoPriceJavaLangString = "¥" + galleryPickInfoPriceJavaLangString;

                boolean typeZero = galleryPickInfoType == 0;
                boolean typeOne = 1 == galleryPickInfoType;
                // Any type other than 0, 1 or 2, such as 3 or -1, leaves all three false.
                boolean typeTwo = 2 == galleryPickInfoType;

                // the tag shows for types 0 and 2, the badge for types 1 and 2
                tagVisibility = (typeZero || typeTwo) ? View.VISIBLE : View.GONE;
                badgeVisibility = (typeOne || typeTwo) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, galleryPickInfoName);
            // Visibility is set on the view directly, not through a binding adapter.
            this.badgeView.setVisibility(badgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, galleryPickInfoPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specsView, galleryPickInfoSpecs);
            this.tagView.setVisibility(tagVisibility);
        }
    }
    /**
     * All bits start set, so a pending rebind is reported from construction on.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
