/*
 * Fills an adapter_stock_info row from a StockInfoData object. mapBindings gathers 13 views:
 * indexes 0 to 9 come from binding tags in the layout, and 10 to 12 come from the ids in
 * sViewsWithIds. The constructor hands all 13 to the parent's fields. The state shared between
 * calls is mDirtyFlags, which holds two bits: 0x1 for a new stockInfo and 0x2 for a full
 * invalidate. setStockInfo and invalidateAll set these bits and request a rebind. executeBindings
 * takes a snapshot of the bits, clears them, and if either bit is set it reads nine getters and
 * writes each result into its TextView.
 */
package com.hd.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.stock.BR;
import com.hd.stock.R;
import com.hd.stock.bean.StockInfoData;

public class AdapterStockInfoBindingImpl extends AdapterStockInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.min, 10);
    sViewsWithIds.put(R.id.max, 11);
    sViewsWithIds.put(R.id.is_none_store, 12);
  }

  public AdapterStockInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * The slot numbers follow the layout's tags, e.g. rootLayout is slot 0, top is 1, code is 2, and
   * barCode is 5.
   */
  private AdapterStockInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // Binding tags are cleared only on the ten views located through them; the three views found
    // by id never carried one.
    this.barCode.setTag(null);
    this.category.setTag(null);
    this.code.setTag(null);
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.top.setTag(null);
    this.price.setTag(null);
    this.spec.setTag(null);
    this.total.setTag(null);
    this.unit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets 0x2 and nothing else, replacing the all-ones starting value. The check in executeBindings
   * masks with 0x3, so this bit alone still rewrites all nine texts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any variable other than BR.stockInfo, so the caller can tell that the id was
   * not used.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.stockInfo == variableId) {
      setStockInfo((StockInfoData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The old value is not compared, so setting the same object again still marks 0x1 and schedules
   * a rebind.
   */
  @Override
  public void setStockInfo(@Nullable StockInfoData StockInfo) {
    this.mStockInfo = StockInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.stockInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The flags are read and reset together inside the lock. A setter called while bindings run then
   * sets fresh bits, which the next pass picks up.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String f2Barcode = null;
    java.lang.String f2Category = null;
    java.lang.String f2Top = null;
    java.lang.String f2Total = null;
    java.lang.String f2Code = null;
    java.lang.String f2Name = null;
    java.lang.String f2Unit = null;
    java.lang.String f2Price = null;
    java.lang.String f2Spec = null;
    com.hd.stock.bean.StockInfoData stockInfo = mStockInfo;

    // 0x3 covers both the stockInfo bit and the invalidate bit, e.g. flags 0x1, 0x2 or 0x3 all
    // continue, while 0 skips every read.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null stockInfo, all nine strings stay null and are still written below, replacing
        // any earlier row text.
        if (stockInfo != null) {
          // read stockInfo.barcode
          f2Barcode = stockInfo.getBarCode();
          // read stockInfo.category
          f2Category = stockInfo.getCategory();
          // read stockInfo.top
          f2Top = stockInfo.getTop();
          // read stockInfo.total
          f2Total = stockInfo.getTotal();
          // read stockInfo.code
          f2Code = stockInfo.getCode();
          // read stockInfo.name
          f2Name = stockInfo.getName();
          // read stockInfo.unit
          f2Unit = stockInfo.getUnit();
          // read stockInfo.price
          f2Price = stockInfo.getPrice();
          // read stockInfo.spec
          f2Spec = stockInfo.getSpec();
        }
    }
    // The same mask governs the writes, so the reads and the text updates always happen together;
    // min, max and isNoneStore are never written here.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barCode, f2Barcode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, f2Category);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, f2Code);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, f2Name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.top, f2Top);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, f2Price);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spec, f2Spec);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, f2Total);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, f2Unit);
    }
  }
  // dirty flag: 0x1L = stock info changed, 0x2L = full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
