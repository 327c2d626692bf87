package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.spinner.SameSpinner;
import com.hd.setting.R;
import com.hd.setting.viewmodel.PrintSettingViewModel;

/**
 * Binding for R.layout.fragment_printer_setting. It holds the action buttons and the per-setting
 * rows, each a layout with label, spinner, input or value text. It also holds two lists, the
 * scroll container and the title, footer and hint texts. On top of these come the included label
 * printer binding and one bindable view model.
 */
public abstract class FragmentPrinterSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ConstraintLayout ipLayout;

  @NonNull
  public final ConstraintLayout portLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final LabelPrinterBinding labelPrinter;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final SameSpinner paperSpinner;

  @NonNull
  public final TextView paperLabel;

  @NonNull
  public final ConstraintLayout widthLayout;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final TextView widthValue;

  @NonNull
  public final ConstraintLayout heightLayout;

  @NonNull
  public final SameSpinner heightSpinner;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final ConstraintLayout dpiLayout;

  @NonNull
  public final SameSpinner dpiSpinner;

  @NonNull
  public final EditText dpiInput;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final ConstraintLayout densityLayout;

  @NonNull
  public final TextView densityLabel;

  @NonNull
  public final TextView densityValue;

  @NonNull
  public final ConstraintLayout offsetLayout;

  @NonNull
  public final SameSpinner offsetSpinner;

  @NonNull
  public final ConstraintLayout sensorLayout;

  @NonNull
  public final SameSpinner sensorSpinner;

  @NonNull
  public final TextView sensorLabel;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final SameSpinner modeSpinner;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final SameSpinner languageSpinner;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * Readable through getPrintSettingViewModel. It is written by the abstract setter, and stays
   * null until that is called.
   */
  @Bindable
  protected PrintSettingViewModel printSettingViewModel;

  /**
   * Every view is taken by position. Many neighbours share a type (Button, ConstraintLayout,
   * TextView, SameSpinner, EditText), so a caller that shifts one argument still compiles but
   * wires each field to the wrong view. The order here must match the order the subclass passes.
   */
  protected FragmentPrinterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, Button cancelButton, Button testButton,
      Button resetButton, Button connectButton, ConstraintLayout ipLayout,
      ConstraintLayout portLayout, ConstraintLayout typeLayout, TextView typeLabel,
      ConstraintLayout nameLayout, ConstraintLayout addressLayout, ConstraintLayout countLayout,
      EditText nameInput, EditText addressInput, LabelPrinterBinding labelPrinter,
      ImageView statusIcon, SameSpinner paperSpinner, TextView paperLabel,
      ConstraintLayout widthLayout, TextView widthLabel, TextView widthValue,
      ConstraintLayout heightLayout, SameSpinner heightSpinner, TextView heightLabel,
      ConstraintLayout dpiLayout, SameSpinner dpiSpinner, EditText dpiInput,
      ConstraintLayout speedLayout, TextView speedLabel, ConstraintLayout densityLayout,
      TextView densityLabel, TextView densityValue, ConstraintLayout offsetLayout,
      SameSpinner offsetSpinner, ConstraintLayout sensorLayout, SameSpinner sensorSpinner,
      TextView sensorLabel, ConstraintLayout modeLayout, SameSpinner modeSpinner,
      TextView modeLabel, ConstraintLayout languageLayout, SameSpinner languageSpinner,
      TextView languageLabel, RecyclerView ticketList, RecyclerView labelList,
      ScrollView scrollContainer, AppCompatTextView titleText, TextView footerText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.testButton = testButton;
    this.resetButton = resetButton;
    this.connectButton = connectButton;
    this.ipLayout = ipLayout;
    this.portLayout = portLayout;
    this.typeLayout = typeLayout;
    this.typeLabel = typeLabel;
    this.nameLayout = nameLayout;
    this.addressLayout = addressLayout;
    this.countLayout = countLayout;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.labelPrinter = labelPrinter;
    // Makes this binding the container of the included label printer binding. It runs after the
    // field is set so the included binding itself is passed.
    setContainedBinding(this.labelPrinter);
    this.statusIcon = statusIcon;
    this.paperSpinner = paperSpinner;
    this.paperLabel = paperLabel;
    this.widthLayout = widthLayout;
    this.widthLabel = widthLabel;
    this.widthValue = widthValue;
    this.heightLayout = heightLayout;
    this.heightSpinner = heightSpinner;
    this.heightLabel = heightLabel;
    this.dpiLayout = dpiLayout;
    this.dpiSpinner = dpiSpinner;
    this.dpiInput = dpiInput;
    this.speedLayout = speedLayout;
    this.speedLabel = speedLabel;
    this.densityLayout = densityLayout;
    this.densityLabel = densityLabel;
    this.densityValue = densityValue;
    this.offsetLayout = offsetLayout;
    this.offsetSpinner = offsetSpinner;
    this.sensorLayout = sensorLayout;
    this.sensorSpinner = sensorSpinner;
    this.sensorLabel = sensorLabel;
    this.modeLayout = modeLayout;
    this.modeSpinner = modeSpinner;
    this.modeLabel = modeLabel;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.languageLabel = languageLabel;
    this.ticketList = ticketList;
    this.labelList = labelList;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout params, and the caller adds the view itself.
   */
  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource passed here has to be fragment_printer_setting, because the result is
   * typed as this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_printer_setting layout. The result is cast
   * to this binding type.
   */
  public static FragmentPrinterSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterSettingBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentPrinterSettingBinding)bind(component, view, R.layout.fragment_printer_setting);
  }

  /**
   * Abstract; the concrete binding decides how the value is stored and rebound. Passing null is
   * allowed.
   */
  public abstract void setPrintSettingViewModel(@Nullable PrintSettingViewModel printSettingViewModel);

  @Nullable
  public PrintSettingViewModel getPrintSettingViewModel() {
    return printSettingViewModel;
  }
}
