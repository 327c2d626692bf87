/*
 * Declares non-null, typed references to the views of R.layout.dialog_tools, along with factory
 * methods that inflate the layout or attach to an existing view. The overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call inflateInternal or bind with the dialog_tools layout id. The protected constructor
 * only stores what it receives, so the subclass alone decides which view lands in which field.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

/**
 * Kept abstract so a concrete subclass supplies the views and the rebinding behaviour. Callers
 * normally obtain an instance from inflate or bind.
 */
public abstract class DialogToolsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, used to switch the visibility of several referenced views together
   * rather than being drawn itself.
   */
  @NonNull
  public final Group cashEnd;

  @NonNull
  public final LinearLayout cashLl;

  @NonNull
  public final Group groupB;

  @NonNull
  public final Group groupTable3;

  @NonNull
  public final Group groupTable4;

  @NonNull
  public final Group groupTable5;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView guideName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout messBar;

  /**
   * A ConstraintLayout Barrier, a layout helper positioned from other views rather than a visible
   * widget.
   */
  @NonNull
  public final Barrier messBarLeft;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noCodeTable;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView search1;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final LinearLayout searchLlScan;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tableBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View toolLine;

  @NonNull
  public final TextView toolMessage;

  @NonNull
  public final TextView toolO;

  @NonNull
  public final LinearLayout tools;

  @NonNull
  public final TextView toolsAdmin;

  @NonNull
  public final TextView toolsCash;

  @NonNull
  public final TextView toolsDuty;

  @NonNull
  public final TextView toolsGoodsManagement;

  @NonNull
  public final ConstraintLayout toolsOrder;

  @NonNull
  public final TextView toolsSetting;

  @NonNull
  public final TextView toolsStatements;

  @NonNull
  public final TextView toolsStock;

  @NonNull
  public final TextView uiChange;

  /**
   * Parameters are sorted by field name, and each is assigned to the field of the same name. Many
   * share the type TextView, so a subclass that passes two of them in swapped order would still
   * compile but would wire the wrong view to the field.
   */
  protected DialogToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group cashEnd, LinearLayout cashLl, Group groupB, Group groupTable3, Group groupTable4,
      Group groupTable5, LinearLayout guideLayout, TextView guideName, ImageView logo,
      RelativeLayout messBar, Barrier messBarLeft, TextView messageTv, TextView name,
      TextView noCodeTable, ImageView search, ImageView search1, LinearLayout searchLl,
      LinearLayout searchLlScan, TextView status, TextView storeName, TextView tableBack,
      ConstraintLayout titleBar, View toolLine, TextView toolMessage, TextView toolO,
      LinearLayout tools, TextView toolsAdmin, TextView toolsCash, TextView toolsDuty,
      TextView toolsGoodsManagement, ConstraintLayout toolsOrder, TextView toolsSetting,
      TextView toolsStatements, TextView toolsStock, TextView uiChange) {
    // _localFieldCount is how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cashEnd = cashEnd;
    this.cashLl = cashLl;
    this.groupB = groupB;
    this.groupTable3 = groupTable3;
    this.groupTable4 = groupTable4;
    this.groupTable5 = groupTable5;
    this.guideLayout = guideLayout;
    this.guideName = guideName;
    this.logo = logo;
    this.messBar = messBar;
    this.messBarLeft = messBarLeft;
    this.messageTv = messageTv;
    this.name = name;
    this.noCodeTable = noCodeTable;
    this.search = search;
    this.search1 = search1;
    this.searchLl = searchLl;
    this.searchLlScan = searchLlScan;
    this.status = status;
    this.storeName = storeName;
    this.tableBack = tableBack;
    this.titleBar = titleBar;
    this.toolLine = toolLine;
    this.toolMessage = toolMessage;
    this.toolO = toolO;
    this.tools = tools;
    this.toolsAdmin = toolsAdmin;
    this.toolsCash = toolsCash;
    this.toolsDuty = toolsDuty;
    this.toolsGoodsManagement = toolsGoodsManagement;
    this.toolsOrder = toolsOrder;
    this.toolsSetting = toolsSetting;
    this.toolsStatements = toolsStatements;
    this.toolsStock = toolsStock;
    this.uiChange = uiChange;
  }

  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved until the view is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the returned binding's root view is detached.
    return ViewDataBinding.<DialogToolsBinding>inflateInternal(inflater, R.layout.dialog_tools, null, false, component);
  }

  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is false, a non-null parent lets the inflater build the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogToolsBinding>inflateInternal(inflater, R.layout.dialog_tools, root, attachToRoot, component);
  }

  public static DialogToolsBinding bind(@NonNull View view) {
    // Meant for a view already inflated from dialog_tools. It creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by the layout id, and the cast expects the view to come from
    // R.layout.dialog_tools.
    return (DialogToolsBinding)bind(component, view, R.layout.dialog_tools);
  }
}
