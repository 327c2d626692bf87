/*
 * Fills the message item's title, content and creation-time text views from the message bean,
 * deferring the writes to a later rebind pass. Setting the bean or invalidating raises bits in a
 * shared dirty-flag word under the instance lock, then requests a rebind. executeBindings takes
 * and clears those bits in one locked step, reads the bean and writes the three texts. The status
 * text view and the divider are found by id but receive no values here.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.cash.R;
import com.hd.cash.CashCodes;
import com.hd.cash.api.response.MsgResult;

public class ItemMsgBindingImpl extends ItemMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id-only views go to slots 4 and 5 of the bindings array; mapBindings fills slots 0 to 3 from
    // the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_item_status, 4);
    sViewsWithIds.put(R.id.line, 5);
  }

  /**
   * Bit 0x1 marks a new bean and 0x2 a full invalidation; starting at -1 sets every bit, so the
   * first pass always binds.
   */
  private long mDirtyFlags = -1L;
  public ItemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.createTimeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, replacing any pending 0x1; 0x2 still lies inside the 0x3
        // mask, so the next pass rebinds everything.
        mDirtyFlags = 0x2L;
    }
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
    if (CashCodes.MSG_BEAN == variableId) {
      setMsgBean((MsgResult.MsgBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsgBean(@Nullable MsgResult.MsgBean msgBean) {
    // Stored before the flag is raised, so any pass that sees the flag also reads the new bean.
    this.msgBean = msgBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(CashCodes.MSG_BEAN);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String msgBeanContent = null;
    java.lang.String msgBeanCreateTime = null;
    java.lang.String msgBeanTitle = null;
    MsgResult.MsgBean msgBean = this.msgBean;

    // Example: after setMsgBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the bean is read;
    // a null bean skips the reads, leaving all three strings null for the views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (msgBean != null) {
          // read msgBean.content
          msgBeanContent = msgBean.getContent();
          // read msgBean.createTime
          msgBeanCreateTime = msgBean.getCreateTime();
          // read msgBean.title
          msgBeanTitle = msgBean.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.contentText, msgBeanContent);
      TextViewBindingAdapter.setText(this.createTimeText, msgBeanCreateTime);
      TextViewBindingAdapter.setText(this.titleText, msgBeanTitle);
    }
  }
}
