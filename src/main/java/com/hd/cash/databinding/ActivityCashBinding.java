/*
 * Holds typed references to the views of the activity_cash layout and to the CashViewModel whose
 * values are bound into them, and gives static entry points that inflate or bind that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the fixed layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityCashBindingImpl fills every view field once through the protected
 * constructor and implements setViewModel. mViewModel is shared with that subclass: the subclass
 * writes it and schedules a rebind, and getViewModel only reads it.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.cash.R;
import com.hd.cash.viewmodel.CashViewModel;
import com.meetsl.scardview.SCardView;

/**
 * Callers hold this abstract type, while ActivityCashBindingImpl supplies the wiring from slot
 * array to fields and the binding pass that reads the view model.
 */
public abstract class ActivityCashBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout barCodeLayout;
	@NonNull
	public final View barLine;
	@NonNull
	public final SCardView cardView;
	/**
	 * One of the views the binding pass hands to visibleWithState; groupCashA gets the
	 * table-or-dine-in flag, as do groupCashB, groupCashC, groupCashD and groupCashJ.
	 */
	@NonNull
	public final Group groupCashA;
	@NonNull
	public final LinearLayout cashLayout;
	@NonNull
	public final ImageView clearGuideIcon;
	@NonNull
	public final TextView textD1;
	@NonNull
	public final TextView textD2;
	@NonNull
	public final TextView textD3;
	@NonNull
	public final TextView textD4;
	@NonNull
	public final TextView textD5;
	@NonNull
	public final TextView textD6;
	@NonNull
	public final TextView groupCashB;
	@NonNull
	public final View getOrderLine;
	@NonNull
	public final ConstraintLayout groupCashC;
	@NonNull
	public final TextView getOrderPayOrder;
	@NonNull
	public final TextView getOrderText1;
	@NonNull
	public final FrameLayout goodsLayout;
	@NonNull
	public final Group groupCashD;
	/**
	 * Passed to visibleWithState with the takeout flag alone, as are groupCashF, groupCashG,
	 * groupCashK and takeoutModeText.
	 */
	@NonNull
	public final Group groupCashE;
	@NonNull
	public final Group groupCashF;
	@NonNull
	public final Group groupCashG;
	/**
	 * The only view driven by the takeout-or-dine-in flag.
	 */
	@NonNull
	public final Group groupCashH;
	/**
	 * Driven by the table flag alone, as is bottomLayout.
	 */
	@NonNull
	public final Group groupCashI;
	@NonNull
	public final LinearLayout guideLayout;
	@NonNull
	public final TextView guideName;
	@NonNull
	public final View vipInfoView;
	@NonNull
	public final View vipInfoScanView;
	@NonNull
	public final ConstraintLayout leftTopLayout;
	@NonNull
	public final ConstraintLayout tableBackLayout;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final RelativeLayout messBarLayout;
	@NonNull
	public final Barrier messBarBarrier;
	@NonNull
	public final TextView messageText;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView groupCashJ;
	@NonNull
	public final TextView groupCashK;
	@NonNull
	public final TextView popLine;
	@NonNull
	public final RelativeLayout refundGoodsLayout;
	@NonNull
	public final ConstraintLayout cardLayout;
	@NonNull
	public final RecyclerView goodsList;
	@NonNull
	public final RecyclerView scanList;
	@NonNull
	public final ConstraintLayout rootLayoutTwo;
	@NonNull
	public final View scanLineView;
	@NonNull
	public final View scanLineTwoView;
	@NonNull
	public final TextView scanNoDataIcon;
	@NonNull
	public final ImageView searchIcon;
	@NonNull
	public final ImageView searchIconOne;
	@NonNull
	public final LinearLayout searchLayout;
	@NonNull
	public final LinearLayout searchScanLayout;
	@NonNull
	public final TextView shopDeleteText;
	@NonNull
	public final ConstraintLayout shopLayout;
	@NonNull
	public final TextView takeoutModeText;
	@NonNull
	public final LinearLayout shopTopLayout;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView storeNameText;
	@NonNull
	public final TextView tableBackText;
	@NonNull
	public final TextView tableCodeText;
	@NonNull
	public final View tableLineView;
	@NonNull
	public final TextView tablePatAllText;
	@NonNull
	public final LinearLayout tablePayLayout;
	@NonNull
	public final TextView tablePayOrderText;
	@NonNull
	public final TextView tablePeopleText;
	@NonNull
	public final TextView tableTextOne;
	@NonNull
	public final ConstraintLayout titleBarLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final LinearLayout toolsLayout;
	@NonNull
	public final TextView deleteText;
	@NonNull
	public final TextView getOrderPriceText;
	@NonNull
	public final TextView goodsNumText;
	@NonNull
	public final TextView noCodeGoodsText;
	@NonNull
	public final TextView numSelectText;
	@NonNull
	public final TextView pendingOrderText;
	@NonNull
	public final AppCompatTextView refundBackText;
	/**
	 * The only view whose text is also bound: the text comes from the view model's mode title, and
	 * the drawable is chosen by the dine-in flag.
	 */
	@NonNull
	public final TextView scanModeGoodsText;
	@NonNull
	public final TextView scanModeTextTwo;
	@NonNull
	public final TextView settleAccountsText;
	@NonNull
	public final TextView vipInputScanText;
	@NonNull
	public final TextView vipInputText;
	@NonNull
	public final TextView uiChangeText;
	@NonNull
	public final Group dianXueGroup;
	@NonNull
	public final ConstraintLayout bottomLayout;
	/**
	 * The view model the binding pass reads, written by setViewModel and null until then. With
	 * null, the pass uses false for every mode flag and null for the mode title.
	 */
	@Bindable
	protected CashViewModel mViewModel;

	/**
	 * Receives each view already cast from the slot array and stores it once. Parameters are
	 * positional, so two arguments of the same type swapped here or in the subclass still compile
	 * but wire the wrong views. The subclass passes 0 for _localFieldCount because this layout
	 * observes no fields of its own.
	 */
	protected ActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout barCodeLayout, View barLine, SCardView cardView, Group groupCashA
		, LinearLayout cashLayout, ImageView clearGuideIcon, TextView textD1, TextView textD2
		, TextView textD3, TextView textD4, TextView textD5, TextView textD6
		, TextView groupCashB, View getOrderLine, ConstraintLayout groupCashC, TextView getOrderPayOrder
		, TextView getOrderText1, FrameLayout goodsLayout, Group groupCashD, Group groupCashE
		, Group groupCashF, Group groupCashG, Group groupCashH, Group groupCashI
		, LinearLayout guideLayout, TextView guideName, View vipInfoView, View vipInfoScanView
		, ConstraintLayout leftTopLayout, ConstraintLayout tableBackLayout, ImageView logoImage
		, RelativeLayout messBarLayout, Barrier messBarBarrier, TextView messageText, TextView nameText
		, TextView groupCashJ, TextView groupCashK, TextView popLine, RelativeLayout refundGoodsLayout
		, ConstraintLayout cardLayout, RecyclerView goodsList, RecyclerView scanList, ConstraintLayout rootLayoutTwo
		, View scanLineView, View scanLineTwoView, TextView scanNoDataIcon, ImageView searchIcon
		, ImageView searchIconOne, LinearLayout searchLayout, LinearLayout searchScanLayout, TextView shopDeleteText
		, ConstraintLayout shopLayout, TextView takeoutModeText, LinearLayout shopTopLayout, TextView statusText
		, TextView storeNameText, TextView tableBackText, TextView tableCodeText, View tableLineView
		, TextView tablePatAllText, LinearLayout tablePayLayout, TextView tablePayOrderText, TextView tablePeopleText
		, TextView tableTextOne, ConstraintLayout titleBarLayout, View dividerView, LinearLayout toolsLayout
		, TextView deleteText, TextView getOrderPriceText, TextView goodsNumText, TextView noCodeGoodsText
		, TextView numSelectText, TextView pendingOrderText, AppCompatTextView refundBackText, TextView scanModeGoodsText
		, TextView scanModeTextTwo, TextView settleAccountsText, TextView vipInputScanText, TextView vipInputText
		, TextView uiChangeText, Group dianXueGroup, ConstraintLayout bottomLayout
		) {
		// Must run first, as Java requires; ViewDataBinding keeps the component, root and field
		// count for later rebinds.
		super(_bindingComponent, _root, _localFieldCount);
		this.barCodeLayout = barCodeLayout;
		this.barLine = barLine;
		this.cardView = cardView;
		this.groupCashA = groupCashA;
		this.cashLayout = cashLayout;
		this.clearGuideIcon = clearGuideIcon;
		this.textD1 = textD1;
		this.textD2 = textD2;
		this.textD3 = textD3;
		this.textD4 = textD4;
		this.textD5 = textD5;
		this.textD6 = textD6;
		this.groupCashB = groupCashB;
		this.getOrderLine = getOrderLine;
		this.groupCashC = groupCashC;
		this.getOrderPayOrder = getOrderPayOrder;
		this.getOrderText1 = getOrderText1;
		this.goodsLayout = goodsLayout;
		this.groupCashD = groupCashD;
		this.groupCashE = groupCashE;
		this.groupCashF = groupCashF;
		this.groupCashG = groupCashG;
		this.groupCashH = groupCashH;
		this.groupCashI = groupCashI;
		this.guideLayout = guideLayout;
		this.guideName = guideName;
		this.vipInfoView = vipInfoView;
		this.vipInfoScanView = vipInfoScanView;
		this.leftTopLayout = leftTopLayout;
		this.tableBackLayout = tableBackLayout;
		this.logoImage = logoImage;
		this.messBarLayout = messBarLayout;
		this.messBarBarrier = messBarBarrier;
		this.messageText = messageText;
		this.nameText = nameText;
		this.groupCashJ = groupCashJ;
		this.groupCashK = groupCashK;
		this.popLine = popLine;
		this.refundGoodsLayout = refundGoodsLayout;
		this.cardLayout = cardLayout;
		this.goodsList = goodsList;
		this.scanList = scanList;
		this.rootLayoutTwo = rootLayoutTwo;
		this.scanLineView = scanLineView;
		this.scanLineTwoView = scanLineTwoView;
		this.scanNoDataIcon = scanNoDataIcon;
		this.searchIcon = searchIcon;
		this.searchIconOne = searchIconOne;
		this.searchLayout = searchLayout;
		this.searchScanLayout = searchScanLayout;
		this.shopDeleteText = shopDeleteText;
		this.shopLayout = shopLayout;
		this.takeoutModeText = takeoutModeText;
		this.shopTopLayout = shopTopLayout;
		this.statusText = statusText;
		this.storeNameText = storeNameText;
		this.tableBackText = tableBackText;
		this.tableCodeText = tableCodeText;
		this.tableLineView = tableLineView;
		this.tablePatAllText = tablePatAllText;
		this.tablePayLayout = tablePayLayout;
		this.tablePayOrderText = tablePayOrderText;
		this.tablePeopleText = tablePeopleText;
		this.tableTextOne = tableTextOne;
		this.titleBarLayout = titleBarLayout;
		this.dividerView = dividerView;
		this.toolsLayout = toolsLayout;
		this.deleteText = deleteText;
		this.getOrderPriceText = getOrderPriceText;
		this.goodsNumText = goodsNumText;
		this.noCodeGoodsText = noCodeGoodsText;
		this.numSelectText = numSelectText;
		this.pendingOrderText = pendingOrderText;
		this.refundBackText = refundBackText;
		this.scanModeGoodsText = scanModeGoodsText;
		this.scanModeTextTwo = scanModeTextTwo;
		this.settleAccountsText = settleAccountsText;
		this.vipInputScanText = vipInputScanText;
		this.vipInputText = vipInputText;
		this.uiChangeText = uiChangeText;
		this.dianXueGroup = dianXueGroup;
		this.bottomLayout = bottomLayout;
	}

	/**
	 * Implemented in the subclass, which stores the model, sets a dirty bit and requests a rebind,
	 * so the views change when that binding pass runs, not during this call. Null is accepted, and
	 * the next pass then uses all-false flags and a null title.
	 */
	public abstract void setViewModel(@Nullable CashViewModel viewModel);

	@Nullable
	public CashViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates activity_cash, using the given parent for layout parameters and attaching to it
	 * when attachToRoot is true, with DataBindingUtil's default component.
	 */
	@NonNull
	public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Every inflate path ends here or in the parentless overload below, and both fix the layout to
	 * R.layout.activity_cash, so the returned binding always holds that layout's views. A null
	 * component is accepted.
	 */
	@Deprecated
	@NonNull
	public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityCashBinding>inflateInternal(inflater, R.layout.activity_cash, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent: it delegates with the default component, which then passes a null
	 * root and attachToRoot false.
	 */
	@NonNull
	public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Same as the first deprecated overload but with no parent and no attachment, so the returned
	 * root view is not yet in any hierarchy.
	 */
	@Deprecated
	@NonNull
	public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityCashBinding>inflateInternal(inflater, R.layout.activity_cash, null, false, component);
	}

	/**
	 * Wraps a view that is already the inflated root of activity_cash, using the default
	 * component; nothing new is inflated.
	 */
	public static ActivityCashBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Casts what ViewDataBinding.bind builds for the activity_cash layout id; the view must be
	 * that layout's root, or the lookup cannot produce an ActivityCashBinding.
	 */
	@Deprecated
	public static ActivityCashBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityCashBinding)bind(component, view, R.layout.activity_cash);
	}
}
