/*
 * Binds one table-page record to a row layout. setRecords stores the record and marks it dirty,
 * and executeBindings later copies its table number into tableNameText. A long of dirty bits,
 * guarded by synchronizing on this binding, links the setter, invalidateAll and hasPendingBindings
 * to executeBindings. executeBindings snapshots and clears those bits before it touches any view.
 * Of the mapped views, only tableNameText receives data.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.CashCodes;
import com.hd.cash.R;

  public class ItemTablesPageBindingImpl extends ItemTablesPageBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    // Only slots 2 to 4 are found by id. Slot 0 (the root) and slot 1 (tableNameText) are absent,
    // so mapBindings must locate them without this map.
    sViewsWithIds.put(R.id.goods_amount, 2);
    sViewsWithIds.put(R.id.people_num, 3);
    sViewsWithIds.put(R.id.time, 4);
  }

  public ItemTablesPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the highest slot used (4) plus one, so every cast in the private constructor has an
    // entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTablesPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order. The 0 means no
      // observable fields are tracked, which is why onFieldChange can return false.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
      this.rootLayout.setTag(null);
      this.tableNameText.setTag(null);
    setRootTag(root);
    // Forces a first pass even if setRecords is never called. In that case records is null and the
    // text is set to null.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so the all-ones start value becomes 0x2. A pending 0x1
        // is dropped, but 0x2 alone still triggers the full update.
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
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
      // Any other id returns false. A value of the wrong type throws ClassCastException from the
      // cast.
      if (CashCodes.RECORDS == variableId) {
        setRecords((com.hd.cash.api.response.TablePage.Records) variable);
            variableSet= true;
    } else {
        variableSet = false;
    }
        return variableSet;
  }

    @Override
    public void setRecords(@Nullable com.hd.cash.api.response.TablePage.Records Records) {
        this.mRecords = Records;
        synchronized(this) {
            // The OR under the lock means two calls before a rebind collapse into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.RECORDS);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock means flags set after this point start a new pending pass.
        mDirtyFlags = 0;
    }
        com.hd.cash.api.response.TablePage.Records records = this.mRecords;
        java.lang.String recordsTableNo = null;

        // Mask 0x3 covers both bits. For example, 0x1 after setRecords and 0x2 after invalidateAll
        // both pass; with records null, tableNameText gets null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (records != null) {
                    // read records.tableNo
                    recordsTableNo = records.getTableNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tableNameText, recordsTableNo);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
    flag mapping end*/
}
