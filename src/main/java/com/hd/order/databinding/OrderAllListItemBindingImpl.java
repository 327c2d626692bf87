/*
 * Keeps the order row's views in step with the bound OrderListData. setData or invalidateAll sets
 * dirty bits and asks for a rebind; executeBindings later takes the bits and, if either of the two
 * is set, reads every display value from the data and writes each to its view. With no data every
 * text is set to null.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.order.BR;
import com.hd.order.api.response.OrderListData;

public class OrderAllListItemBindingImpl extends OrderAllListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are listed: every view is found by its binding tag, so mapBindings puts the root in
    // slot 0 and the six text views in slots 1 to 6.
    sViewsWithIds = null;
  }

  public OrderAllListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OrderAllListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
    );
    // Clears the binding tags that mapBindings used to find these views.
    this.createTime.setTag(null);
    this.dineTypeText.setTag(null);
    this.orderNo.setTag(null);
    this.orderSubmitTypeContent.setTag(null);
    this.payMoney.setTag(null);
    this.payStatus.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the whole-refresh bit, kept apart from the data bit 0x1 that setData sets.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.data is accepted; any other id returns false and changes nothing.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((OrderListData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable OrderListData Data) {
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the data property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setData arriving during the pass sets a
      // fresh bit and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderListData data = mData;
    java.lang.String dataOrderNo = null;
    java.lang.String dataCreateTime = null;
    java.lang.String dataPayMoney = null;
    java.lang.String dataPayStatus = null;
    int dataStatusColor = 0;
    java.lang.String dataDineTypeText = null;
    java.lang.String dataOrderSubmitTypeContent = null;

    // Mask 0x3 covers both bits: after construction the flags are 0x2, setData makes them 0x3, and
    // either value passes this test.
    if ((dirtyFlags & 0x3L) != 0) {
      if (data != null) {
        dataOrderNo = data.getOrderNo();
        dataCreateTime = data.getCreateTime();
        dataPayMoney = data.payMoney();
        dataPayStatus = data.payStatus();
        dataStatusColor = data.statusColor();
        dataDineTypeText = data.dineTypeText();
        dataOrderSubmitTypeContent = data.getOrderSubmitTypeContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.orderNo, dataOrderNo);
      TextViewBindingAdapter.setText(this.createTime, dataCreateTime);
      TextViewBindingAdapter.setText(this.payMoney, dataPayMoney);
      TextViewBindingAdapter.setText(this.payStatus, dataPayStatus);
      // Null data leaves dataStatusColor at 0, which as an ARGB color is fully transparent.
      this.payStatus.setTextColor(dataStatusColor);
      TextViewBindingAdapter.setText(this.dineTypeText, dataDineTypeText);
      TextViewBindingAdapter.setText(this.orderSubmitTypeContent, dataOrderSubmitTypeContent);
    }
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
