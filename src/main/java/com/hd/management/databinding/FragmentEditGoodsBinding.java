/*
 * Declares the goods editing layout's views as public final fields, plus two bindable values: a
 * goods name and an enabled flag whose setters a subclass must supply. The subclass calls the
 * protected constructor with every view already cast. The constructor copies them in and links the
 * included title binding as a child. Callers get an instance through the static inflate overloads,
 * which build fragment_edit_goods, or through bind, which wraps an existing view. Overloads
 * without a component argument use DataBindingUtil's default one.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentEditGoodsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button addCombination;
    @NonNull
    public final android.widget.TextView attributeTitle;
    @NonNull
    public final android.widget.ImageView cashierCategoryIcon;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText cashierCategoryText;
    @NonNull
    public final android.widget.TextView cashierCategoryTitle;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText categoryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView categoryTitle;
    @NonNull
    public final android.widget.TextView codeTitle;
    @NonNull
    public final com.quarovo.common.widget.codeinput.CodeInputView codeInputView;
    /**
     * These two are ConstraintLayout barriers. A Barrier shows nothing itself and takes its
     * position from the views it references in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier columnOneBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier columnTwoBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout combinationLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imagesRecyclerView;
    @NonNull
    public final android.widget.TextView combinationTitle;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout categoryLayout;
    @NonNull
    public final android.widget.TextView goodsImgTips;
    @NonNull
    public final android.widget.TextView goodsImgTitle;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText goodsNameText;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView goodsNameTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView specsRecyclerView;
    @NonNull
    public final android.widget.TextView infoTitle;
    @NonNull
    public final android.widget.Switch inventory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText pingyinText;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView pingyinTitle;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText priceText;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView priceTitle;
    @NonNull
    public final android.widget.Button queryLibrary;
    @NonNull
    public final android.widget.Button save;
    @NonNull
    public final android.widget.Button saveContinue;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText specText;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView specTitle;
    @NonNull
    public final android.widget.TextView stockStateTitle;
    @NonNull
    public final com.quarovo.common.widget.fromcheck.FromCheckEditText stockText;
    @NonNull
    public final com.hd.management.widget.AsteriskTextView stockTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAddCashierCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAddCategory;
    /**
     * This is a child binding rather than a view; the constructor registers it as contained.
     */
    @NonNull
    public final com.hd.management.databinding.IncludeTitleBinding titleLayout;
    @Bindable
    protected String mGoodsName;
    /**
     * A boxed Boolean, so it has three states: null until setGoodsEnabled runs, then true or
     * false. Unboxing it while it is null throws NullPointerException.
     */
    @Bindable
    protected Boolean mGoodsEnabled;

    protected FragmentEditGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addCombination, android.widget.TextView attributeTitle, android.widget.ImageView cashierCategoryIcon, com.quarovo.common.widget.fromcheck.FromCheckEditText cashierCategoryText, android.widget.TextView cashierCategoryTitle, com.quarovo.common.widget.fromcheck.FromCheckEditText categoryText, androidx.appcompat.widget.AppCompatTextView categoryTitle, android.widget.TextView codeTitle, com.quarovo.common.widget.codeinput.CodeInputView codeInputView, androidx.constraintlayout.widget.Barrier columnOneBarrier, androidx.constraintlayout.widget.Barrier columnTwoBarrier, androidx.constraintlayout.widget.ConstraintLayout combinationLayout, androidx.recyclerview.widget.RecyclerView imagesRecyclerView, android.widget.TextView combinationTitle, com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout categoryLayout, android.widget.TextView goodsImgTips, android.widget.TextView goodsImgTitle, com.quarovo.common.widget.fromcheck.FromCheckEditText goodsNameText, com.hd.management.widget.AsteriskTextView goodsNameTitle, androidx.recyclerview.widget.RecyclerView specsRecyclerView, android.widget.TextView infoTitle, android.widget.Switch inventory, androidx.constraintlayout.widget.ConstraintLayout mainLayout, com.quarovo.common.widget.fromcheck.FromCheckEditText pingyinText, com.hd.management.widget.AsteriskTextView pingyinTitle, com.quarovo.common.widget.fromcheck.FromCheckEditText priceText, com.hd.management.widget.AsteriskTextView priceTitle, android.widget.Button queryLibrary, android.widget.Button save, android.widget.Button saveContinue, com.quarovo.common.widget.fromcheck.FromCheckEditText specText, com.hd.management.widget.AsteriskTextView specTitle, android.widget.TextView stockStateTitle, com.quarovo.common.widget.fromcheck.FromCheckEditText stockText, com.hd.management.widget.AsteriskTextView stockTitle, androidx.appcompat.widget.AppCompatTextView textAddCashierCategory, androidx.appcompat.widget.AppCompatTextView textAddCategory, com.hd.management.databinding.IncludeTitleBinding titleLayout
    ) {
        // super must run first. The field count it receives sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCombination = addCombination;
        this.attributeTitle = attributeTitle;
        this.cashierCategoryIcon = cashierCategoryIcon;
        this.cashierCategoryText = cashierCategoryText;
        this.cashierCategoryTitle = cashierCategoryTitle;
        this.categoryText = categoryText;
        this.categoryTitle = categoryTitle;
        this.codeTitle = codeTitle;
        this.codeInputView = codeInputView;
        this.columnOneBarrier = columnOneBarrier;
        this.columnTwoBarrier = columnTwoBarrier;
        this.combinationLayout = combinationLayout;
        this.imagesRecyclerView = imagesRecyclerView;
        this.combinationTitle = combinationTitle;
        this.categoryLayout = categoryLayout;
        this.goodsImgTips = goodsImgTips;
        this.goodsImgTitle = goodsImgTitle;
        this.goodsNameText = goodsNameText;
        this.goodsNameTitle = goodsNameTitle;
        this.specsRecyclerView = specsRecyclerView;
        this.infoTitle = infoTitle;
        this.inventory = inventory;
        this.mainLayout = mainLayout;
        this.pingyinText = pingyinText;
        this.pingyinTitle = pingyinTitle;
        this.priceText = priceText;
        this.priceTitle = priceTitle;
        this.queryLibrary = queryLibrary;
        this.save = save;
        this.saveContinue = saveContinue;
        this.specText = specText;
        this.specTitle = specTitle;
        this.stockStateTitle = stockStateTitle;
        this.stockText = stockText;
        this.stockTitle = stockTitle;
        this.textAddCashierCategory = textAddCashierCategory;
        this.textAddCategory = textAddCategory;
        this.titleLayout = titleLayout;
        // Called after titleLayout is assigned; before that assignment the field would still be
        // null.
        setContainedBinding(this.titleLayout);
    }

    /**
     * The getter returns mGoodsName, so an implementation must store the argument there for the two to
     * agree.
     */
    public abstract void setGoodsName(@Nullable String GoodsName);
    @Nullable
    public String getGoodsName() {
        // Returns null before any setGoodsName call stores a value.
        return mGoodsName;
    }

    /**
     * The getter returns mGoodsEnabled, so an implementation must store the argument there for the two
     * to agree.
     */
    public abstract void setGoodsEnabled(@Nullable Boolean GoodsEnabled);
    @Nullable
    public Boolean getGoodsEnabled() {
        // Can return null, so callers must check before unboxing to boolean.
        return mGoodsEnabled;
    }

    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new root is added to root; with
        // false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_edit_goods with the given component, and the result is
        // cast to this type.
        return (FragmentEditGoodsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_edit_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The single-argument form gives no parent and does not attach the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false leaves the root without a parent and without layout params from a
        // container.
        return (FragmentEditGoodsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_edit_goods, null, false, bindingComponent);
    }

    public static FragmentEditGoodsBinding bind(@NonNull android.view.View view) {
        // view is expected to be the root of an inflated fragment_edit_goods layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditGoodsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The binding is looked up by the fragment_edit_goods layout id before the cast.
        return (FragmentEditGoodsBinding)bind(bindingComponent, view, com.hd.management.R.layout.fragment_edit_goods);
    }
}
