/*
 * Concrete binding for R.layout.activity_accounts. A static table maps 68 view ids to slots 1 to
 * 68, mapBindings walks the inflated tree into a 69-slot array, and the private constructor casts
 * each slot into the matching parent field. The layout binds no variables, so only the dirty-flag
 * bookkeeping remains: the constructor marks the binding dirty and requests a rebind, and
 * executeBindings later clears the flag without touching any view. mDirtyFlags is read and written
 * only while holding the lock on this.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class ActivityAccountsBindingImpl extends ActivityAccountsBinding  {

    /**
     * Stays null because the layout pulls in no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example R.id.keyboard maps to
        // 66, so bindings[66] is cast to ErpKeyboard and becomes the keyboard field. Slot 0 is
        // left for the root, so ids start at 1. A new id-bearing view needs a new slot here, a
        // larger array size below and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.liner_number_plate, 3);
        sViewsWithIds.put(R.id.text_number_plate, 4);
        sViewsWithIds.put(R.id.but_number_plate, 5);
        sViewsWithIds.put(R.id.divider_top, 6);
        sViewsWithIds.put(R.id.layout_left, 7);
        sViewsWithIds.put(R.id.layout_vip_input, 8);
        sViewsWithIds.put(R.id.layout_vip_info, 9);
        sViewsWithIds.put(R.id.tv_vip_name, 10);
        sViewsWithIds.put(R.id.tv_vip_level, 11);
        sViewsWithIds.put(R.id.tv_vip_title_discount, 12);
        sViewsWithIds.put(R.id.tv_vip_discount, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.tv_vip_balance, 15);
        sViewsWithIds.put(R.id.tv_integration, 16);
        sViewsWithIds.put(R.id.tv_vip_integration, 17);
        sViewsWithIds.put(R.id.iv_vip_close, 18);
        sViewsWithIds.put(R.id.tv_discount_type, 19);
        sViewsWithIds.put(R.id.layout_coupon, 20);
        sViewsWithIds.put(R.id.tv_coupon, 21);
        sViewsWithIds.put(R.id.coupon1, 22);
        sViewsWithIds.put(R.id.layout_custom_discount, 23);
        sViewsWithIds.put(R.id.tv_custom_discount, 24);
        sViewsWithIds.put(R.id.coupon2, 25);
        sViewsWithIds.put(R.id.paycount, 26);
        sViewsWithIds.put(R.id.rv_pay_type, 27);
        sViewsWithIds.put(R.id.layout_middle, 28);
        sViewsWithIds.put(R.id.tv_bill_info, 29);
        sViewsWithIds.put(R.id.img_tips_des, 30);
        sViewsWithIds.put(R.id.tv_remak, 31);
        sViewsWithIds.put(R.id.divider_middle, 32);
        sViewsWithIds.put(R.id.tv_original_price_desc, 33);
        sViewsWithIds.put(R.id.tv_original_price, 34);
        sViewsWithIds.put(R.id.tv_discount, 35);
        sViewsWithIds.put(R.id.tv_discount_price, 36);
        sViewsWithIds.put(R.id.iv_discount_show, 37);
        sViewsWithIds.put(R.id.rv_discount, 38);
        sViewsWithIds.put(R.id.tv_should_pay, 39);
        sViewsWithIds.put(R.id.tv_real_price, 40);
        sViewsWithIds.put(R.id.layout_un_pay, 41);
        sViewsWithIds.put(R.id.tv_un_pay_price, 42);
        sViewsWithIds.put(R.id.tv_change, 43);
        sViewsWithIds.put(R.id.tv_change_price, 44);
        sViewsWithIds.put(R.id.tv_already_pay, 45);
        sViewsWithIds.put(R.id.tv_already_pay_price, 46);
        sViewsWithIds.put(R.id.dotted_line, 47);
        sViewsWithIds.put(R.id.tv_pay_detail, 48);
        sViewsWithIds.put(R.id.tv_cash_price, 49);
        sViewsWithIds.put(R.id.iv_cash_cancel, 50);
        sViewsWithIds.put(R.id.grop_cash, 51);
        sViewsWithIds.put(R.id.layout_right, 52);
        sViewsWithIds.put(R.id.cv_price, 53);
        sViewsWithIds.put(R.id.tv_price_desc, 54);
        sViewsWithIds.put(R.id.tv_rmb, 55);
        sViewsWithIds.put(R.id.tv_cursor_before, 56);
        sViewsWithIds.put(R.id.tv_price_input, 57);
        sViewsWithIds.put(R.id.tv_cursor, 58);
        sViewsWithIds.put(R.id.img_delete_input, 59);
        sViewsWithIds.put(R.id.liner_number_customize, 60);
        sViewsWithIds.put(R.id.tv_price_5, 61);
        sViewsWithIds.put(R.id.tv_price_10, 62);
        sViewsWithIds.put(R.id.tv_price_20, 63);
        sViewsWithIds.put(R.id.tv_price_50, 64);
        sViewsWithIds.put(R.id.tv_price_100, 65);
        sViewsWithIds.put(R.id.keyboard, 66);
        sViewsWithIds.put(R.id.cv_back, 67);
        sViewsWithIds.put(R.id.tv_pay, 68);
    }

    /**
     * Starts at -1 (all bits set). The constructor then resets it to 1 through invalidateAll.
     * Either nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 69 must be one more than the highest slot in sViewsWithIds (68). A smaller size
        // would drop or misplace views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot, or construction fails with
        // ClassCastException. For example bindings[2] (iv_back) is cast to TextView, and
        // bindings[57] (tv_price_input) to EditText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[67]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (com.quarovo.common.widget.keyboard.ErpKeyboard) bindings[66]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[54]
            , (android.widget.EditText) bindings[57]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root view's plain tag, which the view lookup reads while mapping. The binding
        // itself is kept under a separate keyed tag.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it
        // instead of creating another.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because a rebind can be requested from any thread while executeBindings
        // clears the same flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run at least once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since no variable is read anywhere
        // in this class.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. Nothing is written to the views, because the bindings have no
        // expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
