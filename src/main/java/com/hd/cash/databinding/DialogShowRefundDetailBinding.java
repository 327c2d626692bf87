/*
 * Exposes twenty-six views of the dialog_show_refund_detail layout as typed final fields. Its
 * static factories inflate that layout or bind a view tree already built from it. All paths end in
 * the library's inflateInternal or bind with R.layout.dialog_show_refund_detail, and the short
 * overloads fill in DataBindingUtil.getDefaultComponent(). The constructor only stores views a
 * subclass has already resolved by id. The fields mix plain TextView, AppCompatTextView, an
 * EditText, containers and one custom keyboard widget, and each declared type must match the
 * layout's view or the subclass's cast fails.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.keyboard.ErpKeyboard;
import com.hd.cash.R;

public abstract class DialogShowRefundDetailBinding extends ViewDataBinding {
  /**
   * A nested ConstraintLayout from R.id.cl_refund_detail; the layout's own root ConstraintLayout
   * is held by the subclass, not here.
   */
  @NonNull
  public final ConstraintLayout clRefundDetail;

  @NonNull
  public final CardView cvRefundPrice;

  /**
   * Custom keyboard widget from R.id.keyboard_ref, declared with its own class so callers reach
   * its API without casting.
   */
  @NonNull
  public final ErpKeyboard keyboardRef;

  @NonNull
  public final LinearLayout llRefundOperating;

  @NonNull
  public final AppCompatTextView tvCashMoneyUnit;

  /**
   * tvCursorBefore, tvRefPriceInput and tvCursor take consecutive slots 19, 20 and 21 in the
   * subclass's id table.
   */
  @NonNull
  public final TextView tvCursor;

  @NonNull
  public final TextView tvCursorBefore;

  @NonNull
  public final AppCompatTextView tvDesGoodsTotal;

  @NonNull
  public final AppCompatTextView tvDesGoodsTotalMoney;

  @NonNull
  public final AppCompatTextView tvDesMoneyUnit;

  @NonNull
  public final AppCompatTextView tvDesPieces;

  @NonNull
  public final AppCompatTextView tvDesRefundGoods;

  @NonNull
  public final AppCompatTextView tvDesRefundGoodsNum;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final AppCompatTextView tvGoodsCashMoney;

  @NonNull
  public final AppCompatTextView tvGoodsCashRef;

  @NonNull
  public final AppCompatTextView tvGoodsShouldMoney;

  @NonNull
  public final AppCompatTextView tvGoodsShouldRef;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final AppCompatTextView tvRefDelete;

  /**
   * Despite the tv prefix this is an EditText, the only editable view among these fields.
   */
  @NonNull
  public final EditText tvRefPriceInput;

  @NonNull
  public final AppCompatTextView tvRefundConfirm;

  @NonNull
  public final TextView tvRefundDetailTitle;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final AppCompatTextView tvShouldMoneyUnit;

  /**
   * Filled from R.id.vw_dividing_line, so the name differs from the id; it is a plain View.
   */
  @NonNull
  public final View dividingLine;

  /**
   * The twenty-six view parameters are matched by position, not name. The subclass passes array
   * slots in exactly this order, so adding or reordering a field means changing both constructors
   * together.
   */
  protected DialogShowRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRefundDetail, CardView cvRefundPrice, ErpKeyboard keyboardRef,
      LinearLayout llRefundOperating, AppCompatTextView tvCashMoneyUnit, TextView tvCursor,
      TextView tvCursorBefore, AppCompatTextView tvDesGoodsTotal,
      AppCompatTextView tvDesGoodsTotalMoney, AppCompatTextView tvDesMoneyUnit,
      AppCompatTextView tvDesPieces, AppCompatTextView tvDesRefundGoods,
      AppCompatTextView tvDesRefundGoodsNum, TextView tvGift, AppCompatTextView tvGoodsCashMoney,
      AppCompatTextView tvGoodsCashRef, AppCompatTextView tvGoodsShouldMoney,
      AppCompatTextView tvGoodsShouldRef, TextView tvPriceDesc, AppCompatTextView tvRefDelete,
      EditText tvRefPriceInput, AppCompatTextView tvRefundConfirm, TextView tvRefundDetailTitle,
      TextView tvRmb, AppCompatTextView tvShouldMoneyUnit, View dividingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRefundDetail = clRefundDetail;
    this.cvRefundPrice = cvRefundPrice;
    this.keyboardRef = keyboardRef;
    this.llRefundOperating = llRefundOperating;
    this.tvCashMoneyUnit = tvCashMoneyUnit;
    this.tvCursor = tvCursor;
    this.tvCursorBefore = tvCursorBefore;
    this.tvDesGoodsTotal = tvDesGoodsTotal;
    this.tvDesGoodsTotalMoney = tvDesGoodsTotalMoney;
    this.tvDesMoneyUnit = tvDesMoneyUnit;
    this.tvDesPieces = tvDesPieces;
    this.tvDesRefundGoods = tvDesRefundGoods;
    this.tvDesRefundGoodsNum = tvDesRefundGoodsNum;
    this.tvGift = tvGift;
    this.tvGoodsCashMoney = tvGoodsCashMoney;
    this.tvGoodsCashRef = tvGoodsCashRef;
    this.tvGoodsShouldMoney = tvGoodsShouldMoney;
    this.tvGoodsShouldRef = tvGoodsShouldRef;
    this.tvPriceDesc = tvPriceDesc;
    this.tvRefDelete = tvRefDelete;
    this.tvRefPriceInput = tvRefPriceInput;
    this.tvRefundConfirm = tvRefundConfirm;
    this.tvRefundDetailTitle = tvRefundDetailTitle;
    this.tvRmb = tvRmb;
    this.tvShouldMoneyUnit = tvShouldMoneyUnit;
    this.dividingLine = dividingLine;
  }

  /**
   * Binds a view already inflated from dialog_show_refund_detail, using the default component.
   */
  public static DialogShowRefundDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowRefundDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogShowRefundDetailBinding)bind(bindingComponent, view, R.layout.dialog_show_refund_detail);
  }

  @NonNull
  public static DialogShowRefundDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the returned root belongs to no
    // parent until the caller adds it.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShowRefundDetailBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root only supplies layout parameters; with true the inflated view
    // is added to root at once.
    return inflateLayoutWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShowRefundDetailBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DialogShowRefundDetailBinding)inflateInternal(inflater, R.layout.dialog_show_refund_detail, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogShowRefundDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DialogShowRefundDetailBinding)inflateInternal(inflater, R.layout.dialog_show_refund_detail, null, false, bindingComponent);
  }
}
