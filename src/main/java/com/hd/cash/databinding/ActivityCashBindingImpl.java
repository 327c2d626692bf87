/*
 * Locates the activity_cash views, keeps a dirty bitmask, and on each binding pass reads four
 * values from CashViewModel to drive the visibility state of mode-specific views and the text and
 * drawable of scanModeGoodsText. The four values are the dine-in, table and takeout flags plus the
 * mode title. The public constructor lets mapBindings collect 82 views into a slot array; the
 * private one casts those slots into the base-class fields, clears the marker tags, tags the root
 * and marks everything dirty. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the mask, then applies values only when one of those two bits
 * was set. Each method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class ActivityCashBindingImpl extends ActivityCashBinding  {

	/**
	 * Null because the layout has no included layouts that need their own bindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps plain view ids to slots 19 to 81 of the bindings array; mapBindings finds the views in
	 * slots 0 to 18 by their binding tags instead.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// For example, R.id.layout_vip_info lands in slot 19, which the private constructor casts
		// to View and passes as vipInfoView.
		sViewsWithIds.put(R.id.layout_vip_info, 19);
		sViewsWithIds.put(R.id.layout_vip_info_scan, 20);
		sViewsWithIds.put(R.id.titleBar, 21);
		sViewsWithIds.put(R.id.logo, 22);
		sViewsWithIds.put(R.id.tools, 23);
		sViewsWithIds.put(R.id.table_back, 24);
		sViewsWithIds.put(R.id.mess_bar_left, 25);
		sViewsWithIds.put(R.id.guideLayout, 26);
		sViewsWithIds.put(R.id.guideName, 27);
		sViewsWithIds.put(R.id.clearGuide, 28);
		sViewsWithIds.put(R.id.search_ll, 29);
		sViewsWithIds.put(R.id.search, 30);
		sViewsWithIds.put(R.id.search_ll_scan, 31);
		sViewsWithIds.put(R.id.search1, 32);
		sViewsWithIds.put(R.id.ui_change, 33);
		sViewsWithIds.put(R.id.store_name, 34);
		sViewsWithIds.put(R.id.cash_ll, 35);
		sViewsWithIds.put(R.id.name, 36);
		sViewsWithIds.put(R.id.status, 37);
		sViewsWithIds.put(R.id.mess_bar, 38);
		sViewsWithIds.put(R.id.message_tv, 39);
		sViewsWithIds.put(R.id.barLine, 40);
		sViewsWithIds.put(R.id.shopLl, 41);
		sViewsWithIds.put(R.id.left_lll_top, 42);
		sViewsWithIds.put(R.id.tv_refund_back, 43);
		sViewsWithIds.put(R.id.table_code, 44);
		sViewsWithIds.put(R.id.table_people, 45);
		sViewsWithIds.put(R.id.shopDel, 46);
		sViewsWithIds.put(R.id.rl_refund_goods, 47);
		sViewsWithIds.put(R.id.rv1, 48);
		sViewsWithIds.put(R.id.card, 49);
		sViewsWithIds.put(R.id.b_p_a, 50);
		sViewsWithIds.put(R.id.tv_num_select, 51);
		sViewsWithIds.put(R.id.get_order_payOrder, 52);
		sViewsWithIds.put(R.id.get_order_line, 53);
		sViewsWithIds.put(R.id.get_order_tv1, 54);
		sViewsWithIds.put(R.id.table_pat_all, 55);
		sViewsWithIds.put(R.id.table_pay, 56);
		sViewsWithIds.put(R.id.table_tv1, 57);
		sViewsWithIds.put(R.id.table_line, 58);
		sViewsWithIds.put(R.id.table_payOrder, 59);
		sViewsWithIds.put(R.id.popLine, 60);
		sViewsWithIds.put(R.id.goodsLl, 61);
		sViewsWithIds.put(R.id.shop_top_Layout, 62);
		sViewsWithIds.put(R.id.d1, 63);
		sViewsWithIds.put(R.id.d2, 64);
		sViewsWithIds.put(R.id.d3, 65);
		sViewsWithIds.put(R.id.d4, 66);
		sViewsWithIds.put(R.id.d5, 67);
		sViewsWithIds.put(R.id.d6, 68);
		sViewsWithIds.put(R.id.scan_line, 69);
		sViewsWithIds.put(R.id.scan_no_data_icon, 70);
		sViewsWithIds.put(R.id.rv_scan, 71);
		sViewsWithIds.put(R.id.scan_line2, 72);
		sViewsWithIds.put(R.id.tv_goods_num, 73);
		sViewsWithIds.put(R.id.tv_get_order_price, 74);
		sViewsWithIds.put(R.id.tv_vip_input_scan, 75);
		sViewsWithIds.put(R.id.tv_scan_code_mode_goods, 76);
		sViewsWithIds.put(R.id.tv_delete, 77);
		sViewsWithIds.put(R.id.tv_no_code_goods_btn, 78);
		sViewsWithIds.put(R.id.tv_pendingOrder, 79);
		sViewsWithIds.put(R.id.tv_settleAccounts, 80);
		sViewsWithIds.put(R.id.ui_dian_xue, 81);
	}
	/**
	 * Starts with every bit set, and the constructor's invalidateAll then replaces it with exactly
	 * 0x2.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * The 82 is the slot count, covering indices 0 to 81. It must stay one above the highest index
	 * in sViewsWithIds and in the cast list below, or a slot is missing.
	 */
	public ActivityCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
	}
	/**
	 * Each bindings index is cast to the type of the base-class parameter at the same position.
	 * For example, slot 50 becomes barCodeLayout as a ConstraintLayout, so a slot or order
	 * mismatch fails with ClassCastException or silently swaps views of the same type.
	 */
	private ActivityCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
			, (android.view.View) bindings[40]
			, (com.meetsl.scardview.SCardView) bindings[49]
			, (androidx.constraintlayout.widget.Group) bindings[7]
			, (android.widget.LinearLayout) bindings[35]
			, (android.widget.ImageView) bindings[28]
			, (android.widget.TextView) bindings[63]
			, (android.widget.TextView) bindings[64]
			, (android.widget.TextView) bindings[65]
			, (android.widget.TextView) bindings[66]
			, (android.widget.TextView) bindings[67]
			, (android.widget.TextView) bindings[68]
			, (android.widget.TextView) bindings[14]
			, (android.view.View) bindings[53]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
			, (android.widget.TextView) bindings[52]
			, (android.widget.TextView) bindings[54]
			, (android.widget.FrameLayout) bindings[61]
			, (androidx.constraintlayout.widget.Group) bindings[4]
			, (androidx.constraintlayout.widget.Group) bindings[16]
			, (androidx.constraintlayout.widget.Group) bindings[10]
			, (androidx.constraintlayout.widget.Group) bindings[3]
			, (androidx.constraintlayout.widget.Group) bindings[5]
			, (androidx.constraintlayout.widget.Group) bindings[6]
			, (android.widget.LinearLayout) bindings[26]
			, (android.widget.TextView) bindings[27]
			, (android.view.View) bindings[19]
			, (android.view.View) bindings[20]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
			, (android.widget.ImageView) bindings[22]
			, (android.widget.RelativeLayout) bindings[38]
			, (androidx.constraintlayout.widget.Barrier) bindings[25]
			, (android.widget.TextView) bindings[39]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[60]
			, (android.widget.RelativeLayout) bindings[47]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[48]
			, (androidx.recyclerview.widget.RecyclerView) bindings[71]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
			, (android.view.View) bindings[69]
			, (android.view.View) bindings[72]
			, (android.widget.TextView) bindings[70]
			, (android.widget.ImageView) bindings[30]
			, (android.widget.ImageView) bindings[32]
			, (android.widget.LinearLayout) bindings[29]
			, (android.widget.LinearLayout) bindings[31]
			, (android.widget.TextView) bindings[46]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
			, (android.widget.TextView) bindings[13]
			, (android.widget.LinearLayout) bindings[62]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[34]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[44]
			, (android.view.View) bindings[58]
			, (android.widget.TextView) bindings[55]
			, (android.widget.LinearLayout) bindings[56]
			, (android.widget.TextView) bindings[59]
			, (android.widget.TextView) bindings[45]
			, (android.widget.TextView) bindings[57]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
			, (android.view.View) bindings[1]
			, (android.widget.LinearLayout) bindings[23]
			, (android.widget.TextView) bindings[77]
			, (android.widget.TextView) bindings[74]
			, (android.widget.TextView) bindings[73]
			, (android.widget.TextView) bindings[78]
			, (android.widget.TextView) bindings[51]
			, (android.widget.TextView) bindings[79]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[43]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[76]
			, (android.widget.TextView) bindings[80]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[75]
			, (android.widget.TextView) bindings[33]
			, (androidx.constraintlayout.widget.Group) bindings[81]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
			);
		// These nineteen views fill slots 0 to 18; their marker tags were only needed by
		// mapBindings, so they are cleared and the views carry no leftover tag.
		this.groupCashA.setTag(null);
		this.groupCashB.setTag(null);
		this.groupCashC.setTag(null);
		this.groupCashD.setTag(null);
		this.groupCashE.setTag(null);
		this.groupCashF.setTag(null);
		this.groupCashG.setTag(null);
		this.groupCashH.setTag(null);
		this.groupCashI.setTag(null);
		this.leftTopLayout.setTag(null);
		this.groupCashJ.setTag(null);
		this.groupCashK.setTag(null);
		this.cardLayout.setTag(null);
		this.rootLayoutTwo.setTag(null);
		this.takeoutModeText.setTag(null);
		this.dividerView.setTag(null);
		this.scanModeGoodsText.setTag(null);
		this.vipInputScanText.setTag(null);
		this.bottomLayout.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		// Forces the first pass to apply every expression even if no view model is ever set, in
		// which case all flags are false and the title is null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// Called outside the lock; it only schedules the pass, which later runs executeBindings.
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
		if (com.hd.cash.CashCodes.viewModel == variableId) {
			setViewModel((com.hd.cash.viewmodel.CashViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.hd.cash.viewmodel.CashViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.hd.cash.CashCodes.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.hd.cash.viewmodel.CashViewModel viewModel = mViewModel;
		boolean viewModelIsDineInMode = false;
		boolean viewModelIsTableMode = false;
		boolean viewModelIsTakeoutMode = false;
		java.lang.String viewModelModeTitle = null;
		boolean tableOrDineInMode = false;
		boolean takeoutOrDineInMode = false;

		// Bit 0x1 (new view model) or 0x2 (invalidate all) means every expression below depends on
		// changed input.
		if ((dirtyFlags & 0x3L) != 0) {



				// With a null view model the four locals keep their defaults: false, false, false
				// and null.
				if (viewModel != null) {
					// read viewModel.isDineInMode
					viewModelIsDineInMode = viewModel.isDineInMode();
					// read viewModel.modeTitle
					viewModelModeTitle = viewModel.getModeTitle();
					// read viewModel.isTableMode
					viewModelIsTableMode = viewModel.isTableMode();
					// read viewModel.isTakeoutMode
					viewModelIsTakeoutMode = viewModel.isTakeoutMode();
				}
			if((dirtyFlags & 0x3L) != 0) {
				if(viewModelIsTableMode) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(viewModelIsTakeoutMode) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
		}

		// Each line equals an OR of the two flags. For example, table false and dine-in true gives
		// tableOrDineInMode true, and takeout false with dine-in false gives takeoutOrDineInMode
		// false.
		if ((dirtyFlags & 0x3L) != 0) {
				// read viewModel.isTableMode ? true : viewModel.isDineInMode
				tableOrDineInMode = ((viewModelIsTableMode) ? (true) : (viewModelIsDineInMode));
				// read viewModel.isTakeoutMode ? true : viewModel.isDineInMode
				takeoutOrDineInMode = ((viewModelIsTakeoutMode) ? (true) : (viewModelIsDineInMode));
		}

		if ((dirtyFlags & 0x3L) != 0) {
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashA, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashB, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashC, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashD, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashE, viewModelIsTakeoutMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashF, viewModelIsTakeoutMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashG, viewModelIsTakeoutMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashH, takeoutOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashI, viewModelIsTableMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashJ, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.groupCashK, viewModelIsTakeoutMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.takeoutModeText, viewModelIsTakeoutMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.dividerView, tableOrDineInMode);
			// The drawable depends only on the dine-in flag, while the text comes from the mode
			// title, so the two can disagree if the view model's values do.
			com.hd.cash.adapter.RefundDrawableBindings.setRefundOrDiningDrawable(this.scanModeGoodsText, viewModelIsDineInMode);
			// TextViewBindingAdapter leaves the view alone when the title is unchanged; a null
			// title sets null text on the view.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanModeGoodsText, viewModelModeTitle);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.scanModeGoodsText, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.vipInputScanText, tableOrDineInMode);
			com.quarovo.base.viewmodel.BindingAdapters.visibleWithState(this.bottomLayout, viewModelIsTableMode);
		}
	}
}
