/*
 * Holds typed references to every named view of fragment_printer_setting, a nested
 * LabelPrinterBinding for the included section, and one bindable PrintSettingViewModel. The views
 * arrive positionally through a single long constructor and are stored as final fields, and the
 * included binding is linked to this one only after all fields are set. Instances come from the
 * inflate and bind factories, which pass R.layout.fragment_printer_setting to ViewDataBinding
 * helpers so the concrete subclass registered for that layout is built. The view model setter is
 * abstract; the getter returns whatever the subclass stored, or null before that.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quarovo.common.widget.spinner.SameSpinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.setting.R;
import com.hd.setting.viewmodel.PrintSettingViewModel;

/**
 * Binding for fragment_printer_setting: the printer list, the selected printer's settings (name, type,
 * usage, width, split mode, copies, blank lines, stall, device, network address), the included
 * label_printer section, and the variable printSettingViewModel.
 */
public abstract class FragmentPrinterSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddPrinter;

  @NonNull
  public final Button btAddPrinterNon;

  @NonNull
  public final Button btDelPrint;

  @NonNull
  public final Button btPrintTest;

  @NonNull
  public final Button btSavePrint;

  @NonNull
  public final ConstraintLayout clChuSpinner;

  @NonNull
  public final ConstraintLayout clPrintChu;

  @NonNull
  public final ConstraintLayout clSelectDevice;

  @NonNull
  public final TextView connectNetBtn;

  @NonNull
  public final ConstraintLayout constPrintSetting;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Plain EditText references; this class neither reads nor checks their text, so any parsing of
   * the address and port falls to the caller.
   */
  @NonNull
  public final EditText editIp;

  @NonNull
  public final EditText editPort;

  @NonNull
  public final EditText editPrinterName;

  /**
   * A child binding rather than a view; its own views are reached through it, and it is linked to
   * this binding at the end of the constructor.
   */
  @NonNull
  public final LabelPrinterBinding includeLabel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutCashier;

  @NonNull
  public final ConstraintLayout layoutLabelPrinter;

  @NonNull
  public final ConstraintLayout layoutNet;

  @NonNull
  public final ConstraintLayout layoutNetConfig;

  @NonNull
  public final ConstraintLayout layoutSelectDevice;

  @NonNull
  public final ConstraintLayout layoutStall;

  @NonNull
  public final TextView printChuTv;

  @NonNull
  public final TextView printConnectTv;

  @NonNull
  public final TextView printEmptyLine;

  @NonNull
  public final ConstraintLayout printEmptyLineLayout;

  @NonNull
  public final TextView printLineNum;

  @NonNull
  public final ConstraintLayout printLineNumLayout;

  @NonNull
  public final ConstraintLayout printNameLayout;

  @NonNull
  public final TextView printNameTv;

  @NonNull
  public final TextView printNetTv;

  @NonNull
  public final TextView printStall;

  @NonNull
  public final ConstraintLayout printTypeLayout;

  @NonNull
  public final TextView printTypeTv;

  @NonNull
  public final ConstraintLayout printUsedLayout;

  @NonNull
  public final TextView printUsedTv;

  @NonNull
  public final ConstraintLayout printWidthLayout;

  @NonNull
  public final TextView printWidthTv;

  /**
   * No adapter or layout manager is set here, so both lists show nothing until a caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final RecyclerView recyclerPrinters;

  @NonNull
  public final ScrollView scrollview;

  /**
   * None of the SameSpinner fields receives items or a selection in this class.
   */
  @NonNull
  public final SameSpinner spinnerChu;

  @NonNull
  public final SameSpinner spinnerEmptyNum;

  @NonNull
  public final SameSpinner spinnerStall;

  @NonNull
  public final SameSpinner spinnerTicketNum;

  @NonNull
  public final SameSpinner spinnerType;

  @NonNull
  public final SameSpinner spinnerUsed;

  @NonNull
  public final SameSpinner spinnerWidth;

  /**
   * Declared as AppCompatTextView while textStallInvalid is a plain TextView; each declared type
   * has to match the class the layout produces, since the constructor takes the views already
   * cast.
   */
  @NonNull
  public final AppCompatTextView textStallFailure;

  @NonNull
  public final TextView textStallInvalid;

  @NonNull
  public final TextView tvSelectDevice;

  /**
   * Written only through the subclass's implementation of the setter; null until then.
   */
  @Bindable
  protected PrintSettingViewModel mPrintSettingViewModel;

  /**
   * Parameters are positional and in alphabetical order of field name; a subclass passing views in
   * a different order would put the wrong view in a field, and for same-typed neighbours such as
   * the many ConstraintLayouts no cast would catch it.
   */
  protected FragmentPrinterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddPrinter,
      Button btAddPrinterNon,
      Button btDelPrint,
      Button btPrintTest,
      Button btSavePrint,
      ConstraintLayout clChuSpinner,
      ConstraintLayout clPrintChu,
      ConstraintLayout clSelectDevice,
      TextView connectNetBtn,
      ConstraintLayout constPrintSetting,
      ConstraintLayout contentLayout,
      EditText editIp,
      EditText editPort,
      EditText editPrinterName,
      LabelPrinterBinding includeLabel,
      ImageView ivArrow,
      ConstraintLayout layoutCashier,
      ConstraintLayout layoutLabelPrinter,
      ConstraintLayout layoutNet,
      ConstraintLayout layoutNetConfig,
      ConstraintLayout layoutSelectDevice,
      ConstraintLayout layoutStall,
      TextView printChuTv,
      TextView printConnectTv,
      TextView printEmptyLine,
      ConstraintLayout printEmptyLineLayout,
      TextView printLineNum,
      ConstraintLayout printLineNumLayout,
      ConstraintLayout printNameLayout,
      TextView printNameTv,
      TextView printNetTv,
      TextView printStall,
      ConstraintLayout printTypeLayout,
      TextView printTypeTv,
      ConstraintLayout printUsedLayout,
      TextView printUsedTv,
      ConstraintLayout printWidthLayout,
      TextView printWidthTv,
      RecyclerView recyclerDevices,
      RecyclerView recyclerPrinters,
      ScrollView scrollview,
      SameSpinner spinnerChu,
      SameSpinner spinnerEmptyNum,
      SameSpinner spinnerStall,
      SameSpinner spinnerTicketNum,
      SameSpinner spinnerType,
      SameSpinner spinnerUsed,
      SameSpinner spinnerWidth,
      AppCompatTextView textStallFailure,
      TextView textStallInvalid,
      TextView tvSelectDevice) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPrinter = btAddPrinter;
    this.btAddPrinterNon = btAddPrinterNon;
    this.btDelPrint = btDelPrint;
    this.btPrintTest = btPrintTest;
    this.btSavePrint = btSavePrint;
    this.clChuSpinner = clChuSpinner;
    this.clPrintChu = clPrintChu;
    this.clSelectDevice = clSelectDevice;
    this.connectNetBtn = connectNetBtn;
    this.constPrintSetting = constPrintSetting;
    this.contentLayout = contentLayout;
    this.editIp = editIp;
    this.editPort = editPort;
    this.editPrinterName = editPrinterName;
    this.includeLabel = includeLabel;
    this.ivArrow = ivArrow;
    this.layoutCashier = layoutCashier;
    this.layoutLabelPrinter = layoutLabelPrinter;
    this.layoutNet = layoutNet;
    this.layoutNetConfig = layoutNetConfig;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutStall = layoutStall;
    this.printChuTv = printChuTv;
    this.printConnectTv = printConnectTv;
    this.printEmptyLine = printEmptyLine;
    this.printEmptyLineLayout = printEmptyLineLayout;
    this.printLineNum = printLineNum;
    this.printLineNumLayout = printLineNumLayout;
    this.printNameLayout = printNameLayout;
    this.printNameTv = printNameTv;
    this.printNetTv = printNetTv;
    this.printStall = printStall;
    this.printTypeLayout = printTypeLayout;
    this.printTypeTv = printTypeTv;
    this.printUsedLayout = printUsedLayout;
    this.printUsedTv = printUsedTv;
    this.printWidthLayout = printWidthLayout;
    this.printWidthTv = printWidthTv;
    this.recyclerDevices = recyclerDevices;
    this.recyclerPrinters = recyclerPrinters;
    this.scrollview = scrollview;
    this.spinnerChu = spinnerChu;
    this.spinnerEmptyNum = spinnerEmptyNum;
    this.spinnerStall = spinnerStall;
    this.spinnerTicketNum = spinnerTicketNum;
    this.spinnerType = spinnerType;
    this.spinnerUsed = spinnerUsed;
    this.spinnerWidth = spinnerWidth;
    this.textStallFailure = textStallFailure;
    this.textStallInvalid = textStallInvalid;
    this.tvSelectDevice = tvSelectDevice;
    // Runs after includeLabel is assigned because it reads that field; it makes the included
    // binding route its rebind requests through this binding.
    setContainedBinding(this.includeLabel);
  }

  public abstract void setPrintSettingViewModel(@Nullable PrintSettingViewModel printSettingViewModel);

  /**
   * Returns null until a subclass setter has stored a model.
   */
  @Nullable
  public PrintSettingViewModel getPrintSettingViewModel() {
    return mPrintSettingViewModel;
  }

  /**
   * The parent supplies layout params for the inflated root; with attachToRoot true the root is
   * also added to it.
   */
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from fragment_printer_setting, using DataBindingUtil's
   * default component.
   */
  public static FragmentPrinterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind(Object, View, int), not to
    // this class's own two-argument overload, so it does not recurse.
    return (FragmentPrinterSettingBinding)bind(component, view, R.layout.fragment_printer_setting);
  }
}
