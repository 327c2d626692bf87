/*
 * Gives typed access to the views of the message type item layout, an icon, a divider, a name text
 * and a count text, plus the type bean they show. Every inflate and bind overload reaches the same
 * layout resource. The shorter overloads supply the default binding component and delegate to the
 * longer ones. The subclass builds the instance and writes the bean.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.api.response.MsgResult;

public abstract class ItemMsgTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView msgCountText;

  /**
   * Null until setMsgTypeBean is called; getMsgTypeBean returns whatever was last set, including
   * null.
   */
  @Bindable
  protected MsgResult.MsgTypeBean msgTypeBean;

  /**
   * Each located view is stored once in a final field; the local field count passes straight to
   * the superclass.
   */
  protected ItemMsgTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, View divider, TextView nameText,
      TextView msgCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.divider = divider;
    this.nameText = nameText;
    this.msgCountText = msgCountText;
  }

  /**
   * Abstract, so the concrete binding decides how the bean's name and count reach the views.
   */
  public abstract void setMsgTypeBean(@Nullable MsgResult.MsgTypeBean msgTypeBean);

  @Nullable
  public MsgResult.MsgTypeBean getMsgTypeBean() {
    return msgTypeBean;
  }

  @NonNull
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemMsgTypeBinding>inflateInternal(inflater, R.layout.item_msg_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMsgTypeBinding>inflateInternal(inflater, R.layout.item_msg_type, null, false, component);
  }

  public static ItemMsgTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view; the cast holds only if that view was inflated from the message type
    // layout.
    return (ItemMsgTypeBinding)bind(component, view, R.layout.item_msg_type);
  }
}
