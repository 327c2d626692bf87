/*
 * Writes one OrderLogs entry into the item_order_status views. setOrderLogs stores the entry and
 * raises flag 0x1, and invalidateAll raises 0x2. Either one requests a rebind. executeBindings
 * then reads message, create time, name and the name's visibility from the entry and applies them
 * to the three text views.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.order.R;
import com.hd.order.BR;
import com.hd.order.api.response.OrderLogs;

public class ItemOrderStatusBindingImpl extends ItemOrderStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only goods_img and view are found by id, in slots 4 and 5. The text views in slots 1 to 3
    // and the root in slot 0 come from binding tags.
    sViewsWithIds.put(R.id.goods_img, 4);
    sViewsWithIds.put(R.id.view, 5);
  }

  public ItemOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is name and slot 3 is createTime. The casts follow ItemOrderStatusBinding's
    // constructor by position, so reordering either side breaks the wiring.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[5]
    );
    // rootLayout is the root view at slot 0, so its tag is cleared here along with the tags of the
    // three text views.
    this.rootLayout.setTag(null);
    this.message.setTag(null);
    this.createTime.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    boolean variableSet = true;
    // Only BR.OrderLog is accepted, the same id that setOrderLogs notifies. Any other id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (BR.OrderLog == variableId) {
      setOrderLogs((OrderLogs) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderLogs(@Nullable OrderLogs OrderLogs) {
    // The entry is stored before the flag is raised, so the requested rebind reads the new value.
    this.mOrderLogs = OrderLogs;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.OrderLog);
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
      // The flags are copied and cleared under the lock, so a setOrderLogs call made during the
      // pass queues another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderLogsMessage = null;
    java.lang.String orderLogsCreateTime = null;
    OrderLogs OrderLogs = mOrderLogs;
    java.lang.String orderLogsName = null;
    int orderLogsNameIsVisibility = 0;

    // Both 0x1 (new entry) and 0x2 (full refresh) pass this mask. Only a pass with no raised flags
    // skips the reads and writes.
    if ((dirtyFlags & 0x3L) != 0) {


      // A null entry leaves all three texts null and the visibility 0 (View.VISIBLE), so the name
      // view is shown empty.
      if (OrderLogs != null) {
        // read orderLogs.createTime
        orderLogsCreateTime = OrderLogs.getCreateTime();
        // read orderLogs.nameIsVisibility()
        orderLogsNameIsVisibility = OrderLogs.nameIsVisibility();
        // read orderLogs.message
        orderLogsMessage = OrderLogs.getMessage();
        // read orderLogs.name
        orderLogsName = OrderLogs.name();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.message, orderLogsMessage);
      TextViewBindingAdapter.setText(this.createTime, orderLogsCreateTime);
      TextViewBindingAdapter.setText(this.name, orderLogsName);
      // nameIsVisibility's int is passed straight to setVisibility, so it must be View.VISIBLE,
      // INVISIBLE or GONE.
      this.name.setVisibility(orderLogsNameIsVisibility);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): OrderLog
      flag 1 (0x2L): null
  flag mapping end*/
}
