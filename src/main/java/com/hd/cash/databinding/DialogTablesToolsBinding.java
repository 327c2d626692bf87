/*
 * Holds thirty-two views of the dialog_tables_tools layout as typed final fields and offers static
 * factories that inflate that layout or bind an existing view tree to it. Every factory ends in
 * the library's bind or inflateInternal with R.layout.dialog_tables_tools, and the short overloads
 * supply DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is
 * handed, by position, so its parameter order and the field types must match whatever builds the
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class DialogTablesToolsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which references other views in the layout; setting its visibility
   * or elevation applies to every view it references. groupTwo to groupFive are the same helper.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final ImageView imageViewOne;

  /**
   * The only RelativeLayout exposed; its children lay out relative to one another, not by
   * constraints.
   */
  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * A plain View, so only View methods such as setVisibility or setBackground are available
   * without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final LinearLayout linearLayoutFour;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView textViewEleven;

  @NonNull
  public final TextView textViewTwelve;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final TextView textViewThirteen;

  @NonNull
  public final TextView textViewFourteen;

  @NonNull
  public final TextView textViewFifteen;

  @NonNull
  public final TextView textViewSixteen;

  /**
   * All thirty-two views are matched by position, so callers must pass them in exactly this order.
   * Several neighbouring parameters share a type, so a swap would compile yet wire the wrong view.
   */
  protected DialogTablesToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupOne, LinearLayout linearLayoutOne, Group groupTwo, Group groupThree,
      Group groupFour, Group groupFive, ImageView imageViewOne,
      RelativeLayout relativeLayoutOne, TextView textViewOne, TextView textViewTwo,
      TextView textViewThree, ImageView imageViewTwo, ImageView imageViewThree,
      LinearLayout linearLayoutTwo, LinearLayout linearLayoutThree, TextView textViewFour,
      TextView textViewFive, TextView textViewSix, ConstraintLayout constraintLayoutOne,
      View viewOne, TextView textViewSeven, TextView textViewEight,
      LinearLayout linearLayoutFour, TextView textViewNine, TextView textViewTen,
      TextView textViewEleven, TextView textViewTwelve, ConstraintLayout constraintLayoutTwo,
      TextView textViewThirteen, TextView textViewFourteen, TextView textViewFifteen,
      TextView textViewSixteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.linearLayoutOne = linearLayoutOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.imageViewOne = imageViewOne;
    this.relativeLayoutOne = relativeLayoutOne;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.constraintLayoutOne = constraintLayoutOne;
    this.viewOne = viewOne;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.linearLayoutFour = linearLayoutFour;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.textViewEleven = textViewEleven;
    this.textViewTwelve = textViewTwelve;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.textViewThirteen = textViewThirteen;
    this.textViewFourteen = textViewFourteen;
    this.textViewFifteen = textViewFifteen;
    this.textViewSixteen = textViewSixteen;
  }

  /**
   * Binds a view already inflated from dialog_tables_tools with the default component.
   */
  public static DialogTablesToolsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTablesToolsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding returned for this layout id is a DialogTablesToolsBinding.
    return (DialogTablesToolsBinding)bind(bindingComponent, view, R.layout.dialog_tables_tools);
  }

  @NonNull
  public static DialogTablesToolsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a window or view.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTablesToolsBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent true adds the inflated view to root immediately. False uses root only for
    // layout parameters, and a null root gives neither.
    return inflateLayoutWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTablesToolsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DialogTablesToolsBinding)inflateInternal(inflater, R.layout.dialog_tables_tools, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogTablesToolsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the parent overload with root null and attachToParent false.
    return (DialogTablesToolsBinding)inflateInternal(inflater, R.layout.dialog_tables_tools, null, false, bindingComponent);
  }
}
