/*
 * Declares the four view fields of modify_refund_amount and the static ways to get a binding for
 * it. The inflate overloads fall back to DataBindingUtil's default component and end in
 * inflateInternal with R.layout.modify_refund_amount, while the bind overloads end in
 * ViewDataBinding.bind for the same layout. A subclass fills the fields through the protected
 * constructor.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

/**
 * View holder for modify_refund_amount: the amount typed on the keyboard, close and confirm.
 */
public abstract class ModifyRefundAmountBinding extends ViewDataBinding {
    /**
     * Keyboard the amount is entered on; like the other fields it is final and set once by the
     * constructor.
     */
    @NonNull
    public final com.quarovo.common.widget.keyboard.ErpKeyboard keyboardModifyRef;
    /**
     * Typed as android.widget.TextView, so the view the subclass passes for this slot must be one.
     */
    @NonNull
    public final android.widget.TextView tvModifyPriceInput;
    @NonNull
    public final AppCompatImageView imgCloseModifyRefund;
    @NonNull
    public final AppCompatButton butRefundConfirm;

    /**
     * The order of the view parameters fixes which view each field gets. Callers must pass them in
     * exactly this order.
     */
    protected ModifyRefundAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       com.quarovo.common.widget.keyboard.ErpKeyboard keyboardModifyRef, android.widget.TextView tvModifyPriceInput,
                                       AppCompatImageView imgCloseModifyRefund, AppCompatButton butRefundConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboardModifyRef = keyboardModifyRef;
        this.tvModifyPriceInput = tvModifyPriceInput;
        this.imgCloseModifyRefund = imgCloseModifyRefund;
        this.butRefundConfirm = butRefundConfirm;
    }

    /**
     * Inflates without a parent and does not attach the view.
     */
    @NonNull
    public static ModifyRefundAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. With a null root nothing is
     * attached.
     */
    @NonNull
    public static ModifyRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly; the non-deprecated ones pass
     * the default component into them.
     */
    @Deprecated
    @NonNull
    public static ModifyRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for this layout id is a
        // ModifyRefundAmountBinding subclass.
        return (ModifyRefundAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modify_refund_amount, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModifyRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // A null root means no parent supplies layout params, so the layout's own layout_
        // attributes for the root are not applied.
        return (ModifyRefundAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modify_refund_amount, null, false, bindingComponent);
    }

    /**
     * The view must already come from modify_refund_amount.
     */
    public static ModifyRefundAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyRefundAmountBinding bind(@NonNull View view,
                                                @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from modify_refund_amount, obtained through the
        // component passed in.
        return (ModifyRefundAmountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.modify_refund_amount);
    }
}
