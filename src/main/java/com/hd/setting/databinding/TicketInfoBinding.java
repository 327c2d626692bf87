/*
 * Holds the view handles of the ticket_info layout and the static factories that create its
 * binding. inflate builds a new tree from R.layout.ticket_info and bind wraps an existing one. The
 * five handles are final and assigned once in the constructor. No bindable variable is declared,
 * so callers fill tvTitle, the three font-size TextViews and rvItem directly.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.setting.R;

/**
 * Binding for ticket_info: one section of a receipt template, its name, the three font-size buttons and its item chips.
 */
public abstract class TicketInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFontSmall;

  @NonNull
  public final TextView tvFontMiddle;

  @NonNull
  public final TextView tvFontLarge;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Views arrive already located by the subclass and are stored as they are.
   */
  protected TicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvFontSmall,
      TextView tvFontMiddle,
      TextView tvFontLarge,
      RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvFontSmall = tvFontSmall;
    this.tvFontMiddle = tvFontMiddle;
    this.tvFontLarge = tvFontLarge;
    this.rvItem = rvItem;
  }

  @NonNull
  public static TicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketInfoBinding>inflateInternal(inflater, R.layout.ticket_info, root, attachToRoot, component);
  }

  public static TicketInfoBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from ticket_info without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketInfoBinding)bind(component, view, R.layout.ticket_info);
  }
}
