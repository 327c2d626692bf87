package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Declares the views of fragment_edit_goods and the included title binding. It also holds two
 * bindable values, a name and an enabled state, used through getGoodsName/setGoodsName and
 * getGoodsEnabled/setGoodsEnabled.
 */
public abstract class FragmentEditGoodsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText nameInput;
    @NonNull
    public final android.widget.TextView nameHint;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText priceInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceLabel;
    @NonNull
    public final android.widget.TextView codeLabel;
    @NonNull
    public final com.quarovo.common.widget.codeinput.CodeInputView codeInput;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imagesRecyclerView;
    @NonNull
    public final android.widget.TextView unitLabel;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout categoryLayout;
    @NonNull
    public final android.widget.TextView categoryLabel;
    @NonNull
    public final android.widget.TextView stockLabel;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText stockInput;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView requiredNameLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView specsRecyclerView;
    @NonNull
    public final android.widget.TextView specsLabel;
    @NonNull
    public final android.widget.Switch enabledSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout switchLayout;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText costInput;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView requiredCostLabel;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText discountInput;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView requiredDiscountLabel;
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.Button deleteButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText memberPriceInput;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView requiredMemberPriceLabel;
    @NonNull
    public final android.widget.TextView memberPriceLabel;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText barcodeInput;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView requiredBarcodeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView remarkText;
    @NonNull
    public final com.hd.management.databinding.IncludeTitleBinding titleBinding;
    /**
     * Read by getGoodsName. Null until a value is stored.
     */
    @Bindable
    protected String mName;
    /**
     * Boxed, so null is a state distinct from false. Read by getGoodsEnabled.
     */
    @Bindable
    protected Boolean mEnabled;

    /**
     * Each argument goes to the field of the same name. The subclass passes views by position, so
     * reordering these parameters requires the same reordering in its super call.
     */
    protected FragmentEditGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton, android.widget.TextView nameLabel, android.widget.ImageView arrowImage, com.quarovo.common.widget.fromcheck.FromCheckEditText nameInput, android.widget.TextView nameHint, com.quarovo.common.widget.fromcheck.FromCheckEditText priceInput, androidx.appcompat.widget.AppCompatTextView priceLabel, android.widget.TextView codeLabel, com.quarovo.common.widget.codeinput.CodeInputView codeInput, androidx.constraintlayout.widget.Barrier topBarrier, androidx.constraintlayout.widget.Barrier bottomBarrier, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.recyclerview.widget.RecyclerView imagesRecyclerView, android.widget.TextView unitLabel, com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout categoryLayout, android.widget.TextView categoryLabel, android.widget.TextView stockLabel, com.quarovo.common.widget.fromcheck.FromCheckEditText stockInput, com.hd.management.widget.AsteriskTextView requiredNameLabel, androidx.recyclerview.widget.RecyclerView specsRecyclerView, android.widget.TextView specsLabel, android.widget.Switch enabledSwitch, androidx.constraintlayout.widget.ConstraintLayout switchLayout, com.quarovo.common.widget.fromcheck.FromCheckEditText costInput, com.hd.management.widget.AsteriskTextView requiredCostLabel, com.quarovo.common.widget.fromcheck.FromCheckEditText discountInput, com.hd.management.widget.AsteriskTextView requiredDiscountLabel, android.widget.Button addButton, android.widget.Button deleteButton, android.widget.Button cancelButton, com.quarovo.common.widget.fromcheck.FromCheckEditText memberPriceInput, com.hd.management.widget.AsteriskTextView requiredMemberPriceLabel, android.widget.TextView memberPriceLabel, com.quarovo.common.widget.fromcheck.FromCheckEditText barcodeInput, com.hd.management.widget.AsteriskTextView requiredBarcodeLabel, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.appcompat.widget.AppCompatTextView remarkText, com.hd.management.databinding.IncludeTitleBinding titleBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameLabel = nameLabel;
        this.arrowImage = arrowImage;
        this.nameInput = nameInput;
        this.nameHint = nameHint;
        this.priceInput = priceInput;
        this.priceLabel = priceLabel;
        this.codeLabel = codeLabel;
        this.codeInput = codeInput;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.contentLayout = contentLayout;
        this.imagesRecyclerView = imagesRecyclerView;
        this.unitLabel = unitLabel;
        this.categoryLayout = categoryLayout;
        this.categoryLabel = categoryLabel;
        this.stockLabel = stockLabel;
        this.stockInput = stockInput;
        this.requiredNameLabel = requiredNameLabel;
        this.specsRecyclerView = specsRecyclerView;
        this.specsLabel = specsLabel;
        this.enabledSwitch = enabledSwitch;
        this.switchLayout = switchLayout;
        this.costInput = costInput;
        this.requiredCostLabel = requiredCostLabel;
        this.discountInput = discountInput;
        this.requiredDiscountLabel = requiredDiscountLabel;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.memberPriceInput = memberPriceInput;
        this.requiredMemberPriceLabel = requiredMemberPriceLabel;
        this.memberPriceLabel = memberPriceLabel;
        this.barcodeInput = barcodeInput;
        this.requiredBarcodeLabel = requiredBarcodeLabel;
        this.descriptionText = descriptionText;
        this.remarkText = remarkText;
        this.titleBinding = titleBinding;
        // Rebind requests from the included title binding are routed through this binding.
        setContainedBinding(this.titleBinding);
    }

    /**
     * The getter returns mName, so an implementation must store the argument there for the two to
     * agree.
     */
    public abstract void setGoodsName(@Nullable String GoodsName);
    @Nullable
    public String getGoodsName() {
        return mName;
    }

    /**
     * The getter returns mEnabled, so an implementation must store the argument there for the two
     * to agree.
     */
    public abstract void setGoodsEnabled(@Nullable Boolean GoodsEnabled);
    @Nullable
    public Boolean getGoodsEnabled() {
        return mEnabled;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component. The default-component overload with a parent delegates here.
     */
    @Deprecated
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEditGoodsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_edit_goods, root, attachToRoot, bindingComponent);
    }

    /**
     * Detached inflate with the default component: no parent, so no parent layout params.
     */
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root with attachToRoot false.
        return (FragmentEditGoodsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_edit_goods, null, false, bindingComponent);
    }

    /**
     * view must be the root of a fragment_edit_goods layout.
     */
    public static FragmentEditGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type.
     */
    @Deprecated
    public static FragmentEditGoodsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentEditGoodsBinding)bind(bindingComponent, view, com.hd.management.R.layout.fragment_edit_goods);
    }
}
