/*
 * Gives typed access to the views of the message item layout and to the one message bean it
 * displays. Every inflate and bind overload reaches the same layout resource. The shorter
 * overloads fill in the default binding component and delegate to the longer ones. The concrete
 * subclass locates the views, passes them in through the constructor and implements the bean
 * setter.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.api.response.MsgResult;

public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the bean last passed to setMsgBean and stays null until one is set; getMsgBean returns
   * it as is.
   */
  @Bindable
  protected MsgResult.MsgBean msgBean;

  /**
   * Receives each view already located by the subclass; the local field count is handed unchanged
   * to the superclass.
   */
  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, TextView contentText, TextView statusText,
      TextView createTimeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.contentText = contentText;
    this.statusText = statusText;
    this.createTimeText = createTimeText;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the concrete binding decides how a new bean, or null, reaches the text views.
   */
  public abstract void setMsgBean(@Nullable MsgResult.MsgBean msgBean);

  @Nullable
  public MsgResult.MsgBean getMsgBean() {
    return msgBean;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from the message item
    // layout.
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }
}
