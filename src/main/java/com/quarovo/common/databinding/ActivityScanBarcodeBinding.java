/*
 * Abstract binding for activity_scan_barcode exposing five views: a back ImageView, a flash
 * LinearLayout, a flash icon ImageView, a flash tips TextView and a ZBarView scanner. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or the inherited bind with
 * that layout id, and the shorter ones fill in DataBindingUtil's default component. Fields are set
 * once in the protected constructor from views the subclass supplies.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.quarovo.common.R;

public abstract class ActivityScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout flashLayout;

  @NonNull
  public final ImageView openFlashIcon;

  @NonNull
  public final TextView openFlashTips;

  /**
   * ActivityScanBarcodeBindingImpl takes this from slot 0, so the scanner is the layout's root
   * view.
   */
  @NonNull
  public final ZBarView scannerView;

  protected ActivityScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout flashLayout, ImageView openFlashIcon,
      TextView openFlashTips, ZBarView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.flashLayout = flashLayout;
    this.openFlashIcon = openFlashIcon;
    this.openFlashTips = openFlashTips;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBarcodeBinding>inflateInternal(inflater, R.layout.activity_scan_barcode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller attaches it.
    return ViewDataBinding.<ActivityScanBarcodeBinding>inflateInternal(inflater, R.layout.activity_scan_barcode, null, false, component);
  }

  public static ActivityScanBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_scan_barcode.
    return (ActivityScanBarcodeBinding)bind(component, view, R.layout.activity_scan_barcode);
  }
}
