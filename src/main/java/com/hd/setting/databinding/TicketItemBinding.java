/*
 * Holds the two view handles of the ticket_item layout, a title TextView and a delete ImageView.
 * It also provides the static factories that inflate that layout or bind to an existing instance
 * of it. The handles are final and set once in the constructor.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.setting.R;

/**
 * Binding for ticket_item: one item chip of a receipt template section.
 */
public abstract class TicketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final ImageView ivItemDel;

  /**
   * Both views are already located by the subclass when they arrive.
   */
  protected TicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemTitle,
      ImageView ivItemDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemTitle = tvItemTitle;
    this.ivItemDel = ivItemDel;
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketItemBinding>inflateInternal(inflater, R.layout.ticket_item, root, attachToRoot, component);
  }

  public static TicketItemBinding bind(@NonNull View view) {
    // Reuses an existing tree inflated from ticket_item instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketItemBinding)bind(component, view, R.layout.ticket_item);
  }
}
