/*
 * Shows a message type's name and message count, and passes a positive-count flag to a visibility
 * adapter for the count view. Setting the bean or invalidating sets dirty bits under the instance
 * lock and requests a rebind. executeBindings takes and clears those bits in one locked step,
 * derives the display values and writes them to the views. The icon and divider are located by id
 * only and receive no values here.
 */
package com.hd.cash.databinding;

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

import com.quarovo.base.viewmodel.BindingAdapters;
import com.hd.cash.R;
import com.hd.cash.CashCodes;
import com.hd.cash.api.response.MsgResult;

public class ItemMsgTypeBindingImpl extends ItemMsgTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_msg, 3);
    sViewsWithIds.put(R.id.line, 4);
  }

  /**
   * Starting at -1 sets all bits, so the first pass binds; afterwards 0x1 means a new bean and 0x2
   * a full invalidation.
   */
  private long mDirtyFlags = -1L;
  public ItemMsgTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses five slots: 0 to 2 come from the layout and 3 and 4 from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMsgTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.msgCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2, which the 0x3 mask in executeBindings still matches, so
        // every view is rewritten.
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
    if (CashCodes.MSG_TYPE_BEAN == variableId) {
      setMsgTypeBean((MsgResult.MsgTypeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsgTypeBean(@Nullable MsgResult.MsgTypeBean msgTypeBean) {
    // Assigned before the flag is raised, so a pass that sees the flag reads the new bean.
    this.msgTypeBean = msgTypeBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(CashCodes.MSG_TYPE_BEAN);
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
    java.lang.String msgTypeBeanName = null;
    // These defaults apply when the bean is null: the count stays 0, which yields the text "0" and
    // a false flag, while the name stays null.
    boolean msgTypeBeanMsgCountPositive = false;
    int msgTypeBeanMsgCount = 0;
    MsgResult.MsgTypeBean msgTypeBean = this.msgTypeBean;
    java.lang.String javaLangStringMsgTypeBeanMsgCount = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (msgTypeBean != null) {
          // read msgTypeBean.name
          msgTypeBeanName = msgTypeBean.getName();
          // read msgTypeBean.msgCount
          msgTypeBeanMsgCount = msgTypeBean.getMsgCount();
        }

        // read java.lang.String.valueOf(msgTypeBean.msgCount)
        javaLangStringMsgTypeBeanMsgCount = java.lang.String.valueOf(msgTypeBeanMsgCount);
        // read msgTypeBean.msgCount > 0
        msgTypeBeanMsgCountPositive = msgTypeBeanMsgCount > 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, msgTypeBeanName);
      // The visibility flag is applied before the count text, and both target the same count view.
      BindingAdapters.visibleWithState(this.msgCountText, msgTypeBeanMsgCountPositive);
      TextViewBindingAdapter.setText(this.msgCountText, javaLangStringMsgTypeBeanMsgCount);
    }
  }
}
