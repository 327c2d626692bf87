/*
 * Holds typed references to the 16 views of the activity_get_order layout and gives static entry
 * points to inflate or bind it. Unlike the cash binding, it declares no bindable variable, so it
 * only exposes views. The overloads without a component use DataBindingUtil's default component
 * and end in ViewDataBinding.inflateInternal or bind with the fixed layout id.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.cash.R;

public abstract class ActivityGetOrderBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView totalText;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView countText;
	@NonNull
	public final AppCompatEditText inputEdit;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final RecyclerView goodsList;
	@NonNull
	public final RecyclerView payList;
	@NonNull
	public final ConstraintLayout footerLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final TextView submitText;
	@NonNull
	public final TextView cancelText;
	@NonNull
	public final TextView confirmText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView tipText;

	/**
	 * Stores each view once in positional order; swapping two parameters of the same type compiles
	 * but wires the wrong view to the field.
	 */
	protected ActivityGetOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText, TextView totalText, TextView priceText, TextView countText
		, AppCompatEditText inputEdit, ConstraintLayout headerLayout, ConstraintLayout contentLayout
		, RecyclerView goodsList, RecyclerView payList, ConstraintLayout footerLayout
		, View dividerView, TextView submitText, TextView cancelText, TextView confirmText
		, TextView hintText, TextView tipText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.totalText = totalText;
		this.priceText = priceText;
		this.countText = countText;
		this.inputEdit = inputEdit;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.goodsList = goodsList;
		this.payList = payList;
		this.footerLayout = footerLayout;
		this.dividerView = dividerView;
		this.submitText = submitText;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
		this.hintText = hintText;
		this.tipText = tipText;
	}

	@NonNull
	public static ActivityGetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityGetOrderBinding>inflateInternal(inflater, R.layout.activity_get_order, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityGetOrderBinding>inflateInternal(inflater, R.layout.activity_get_order, null, false, component);
	}

	/**
	 * Wraps an already inflated activity_get_order root with the default component; nothing is
	 * inflated.
	 */
	public static ActivityGetOrderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityGetOrderBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts what ViewDataBinding.bind builds for this layout id, so the view must be the root
		// of activity_get_order.
		return (ActivityGetOrderBinding)bind(component, view, R.layout.activity_get_order);
	}
}
