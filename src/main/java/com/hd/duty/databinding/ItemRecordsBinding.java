/*
 * Declares the typed view holder for the item_records layout. Six final fields hold views that the
 * concrete subclass pulls out of the inflated tree. The static bind and inflate factories pass
 * R.layout.item_records to ViewDataBinding's bind or inflateInternal, which builds the concrete
 * class; the result is returned cast to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the overloads that take one.
 */
package com.hd.duty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.duty.R;

public abstract class ItemRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView handOverAmount;

  @NonNull
  public final TextView handOverPerson;

  @NonNull
  public final TextView handOverTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters arrive in a different order from the field declarations: amount, person, time,
   * root, first, second. The subclass passes views by position, so reordering them here would
   * silently change which view each field refers to.
   */
  protected ItemRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView handOverAmount, TextView handOverPerson, TextView handOverTime,
      ConstraintLayout rootLayout, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.handOverAmount = handOverAmount;
    this.handOverPerson = handOverPerson;
    this.handOverTime = handOverTime;
    this.rootLayout = rootLayout;
    this.secondText = secondText;
  }

  /**
   * Binds a view that is already inflated, using the default binding component.
   */
  public static ItemRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.item_records being an ItemRecordsBinding.
    return (ItemRecordsBinding)bind(component, view, R.layout.item_records);
  }

  @NonNull
  public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning: true adds the new view to
    // root, while false only uses root for its layout parameters.
    return (ItemRecordsBinding)inflateInternal(inflater, R.layout.item_records, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and the
    // caller must add it to a parent.
    return (ItemRecordsBinding)inflateInternal(inflater, R.layout.item_records, null, false, component);
  }
}
