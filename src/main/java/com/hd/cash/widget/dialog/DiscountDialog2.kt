/*
 * A modal editor for one cart line lets the user set the quantity, a discount percentage and the
 * real unit price using an on-screen ErpKeyboard instead of the system keyboard. Prices are Long
 * cents; the discount field and the real-price field are kept in step, so editing either one
 * recomputes the other. The `mode` field decides which field receives keyboard input, and
 * `replaceOnInput` decides whether a key replaces that field or appends to it. On confirm, the
 * edited quantity and the amount taken off are written back into `goodsData` and passed to
 * `DiscountListener` with the caller's position. An amount of zero or less is reported through
 * `onDelete` instead.
 */
package com.hd.cash.widget.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.common.OpFunction
import com.quarovo.common.UserPermissionManager
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.event.GiftLogEvent
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.utils.StringUtils
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.AmountInput
import com.hd.cash.R
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.api.response.GoodsInfo
import com.hd.cash.bean.Shopping


import me.jessyan.autosize.utils.ScreenUtils

/**
 * Acts as its own keyboard listener and its own click listener, so every key press and tap comes
 * back into `onKeyInput`, `onBackInput` and `onClick`. Callers must use one of the secondary
 * constructors, because `goodsData` is lateinit and is read as soon as `onCreate` runs.
 */
class DiscountDialog2(context: Context) :
    Dialog(context, R.style.MyDialog), KeyboardAdapter.KeyboardListener, View.OnClickListener {

    /**
     * Every view is looked up lazily and asserted non-null, so none of these properties may be
     * read before `onCreate` has called `setContentView`; an earlier read fails with a
     * NullPointerException.
     */
    private val iv_close by lazy { findViewById<View>(R.id.iv_close)!! }
    private val tv_goods_name by lazy { findViewById<TextView>(R.id.tv_goods_name)!! }
    private val tv_goods_sku by lazy { findViewById<TextView>(R.id.tv_goods_sku)!! }
    private val tv_selling_price_num by lazy { findViewById<TextView>(R.id.tv_selling_price_num)!! }
    private val text_discount_no_product by lazy { findViewById<TextView>(R.id.text_discount_no_product)!! }
    private val cl_amount by lazy { findViewById<ConstraintLayout>(R.id.cl_amount)!! }
    private val tv_amount_cursor_before by lazy { findViewById<TextView>(R.id.tv_amount_cursor_before)!! }
    private val et_amount by lazy { findViewById<TextView>(R.id.et_amount)!! }
    private val tv_amount_cursor by lazy { findViewById<TextView>(R.id.tv_amount_cursor)!! }
    private val iv_amount_clear by lazy { findViewById<ImageView>(R.id.iv_amount_clear)!! }
    private val cl_discount by lazy { findViewById<ConstraintLayout>(R.id.cl_discount)!! }
    private val tv_discount_cursor_before by lazy { findViewById<TextView>(R.id.tv_discount_cursor_before)!! }
    private val et_discount by lazy { findViewById<TextView>(R.id.et_discount)!! }
    private val tv_discount_cursor by lazy { findViewById<TextView>(R.id.tv_discount_cursor)!! }
    private val iv_discount_clear by lazy { findViewById<ImageView>(R.id.iv_discount_clear)!! }
    private val cl_real_price by lazy { findViewById<ConstraintLayout>(R.id.cl_real_price)!! }
    private val tv_real_price_cursor_before by lazy { findViewById<TextView>(R.id.tv_real_price_cursor_before)!! }
    private val et_real_price by lazy { findViewById<TextView>(R.id.et_real_price)!! }
    private val tv_real_price_cursor by lazy { findViewById<TextView>(R.id.tv_real_price_cursor)!! }
    private val iv_real_price_clear by lazy { findViewById<ImageView>(R.id.iv_real_price_clear)!! }
    private val keyboard by lazy { findViewById<ErpKeyboard>(R.id.keyboard)!! }
    private val cv_gift by lazy { findViewById<CardView>(R.id.cv_gift)!! }
    private val tv_delete by lazy { findViewById<TextView>(R.id.tv_delete)!! }
    private val cv_delete_back by lazy { findViewById<CardView>(R.id.cv_delete_back)!! }
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm)!! }

    /**
     * Values for `mode`, which selects the field that keyboard input edits. `showDiscountTip` also
     * sets `mode` to 0, which matches no branch, so keys and backspace then do nothing.
     */
    companion object {
        const val STATE_AMOUNT = 1
        const val STATE_DISCOUNT = 2
        const val STATE_REAL_PRICE = 3
    }

    /**
     * `goodsPrice` is the unit price in cents. `goodsDiscountPrice` is the amount taken off that
     * price, so the shown real price is `goodsPrice - goodsDiscountPrice`. For example, 1000 and
     * 200 display a real price of 8.00.
     */
    data class GoodsDialogData(
        val goodsName: String,
        val specName: String,
        val attrName: String,
        val goodsPrice: Long,
        var goodsNum: Int = 1,
        var goodsDiscountPrice: Long = goodsPrice,
        var canEditAmount: Boolean = true,
        var deleteName: String = "删除",
        var isDiscount: Int? = null,
        var skuCode:String?="",
        val type:Int? = 0,
        var vipPrice:Long? = null,
        var goodID :String? =null
    ) {
        companion object {
            /**
             * The unit price combines the attribute surcharge with the current price, for example
             * `attrPrices` 200 plus `currentPrice` 1500 gives 1700 cents. The line id is carried
             * as text in `goodID`.
             */
            fun fromShopping(shopping: Shopping): GoodsDialogData {
                return GoodsDialogData(
                    goodsName = shopping.goodsName.orEmpty(),
                    specName = shopping.specName.orEmpty(),
                    attrName = shopping.attrNames.orEmpty(),
                    goodsPrice = shopping.attrPrices + shopping.currentPrice,
                    goodsNum = shopping.goodNum,
                    goodsDiscountPrice = shopping.discountPrice,
                    isDiscount = shopping.isDiscount,
                    skuCode = shopping.skuCode,
                    vipPrice = shopping.vipPrice,
                    goodID =shopping.id.toString(),
                )
            }

            /**
             * Always starts at quantity 1 and leaves `goodID` null and `skuCode` as the default
             * empty string. With `isDiscount` null, that empty `skuCode` is enough to enable the
             * discount fields in `bindListeners`.
             */
            fun fromGoodsInfo(goodsInfo: GoodsInfo): GoodsDialogData {
                return GoodsDialogData(
                    goodsName = goodsInfo.goodsName.orEmpty(),
                    specName = goodsInfo.goodsSpec.orEmpty(),
                    attrName = goodsInfo.attrNames.orEmpty(),
                    goodsPrice = goodsInfo.price,
                    goodsNum = 1,
                    goodsDiscountPrice = goodsInfo.goodsDiscountAmount,
                    isDiscount = goodsInfo.isDiscount,
                    type = goodsInfo.type,
                    vipPrice = goodsInfo.vipPrice
                )
            }
        }
    }

    /**
     * `onDelete` is called both by the delete button and by `confirm` when the entered quantity is
     * zero or less. `onConfirm` receives the same `goodsData` instance, mutated in place.
     */
    interface DiscountListener {
        fun onDelete(position: Int)
        fun onConfirm(position: Int, data: GoodsDialogData)
    }

    private var listener: DiscountListener? = null
    /**
     * One pair of blink animators per field, for the cursor before and after the text. They are
     * created in `initViews` and ended in `dismiss`.
     */
    private var amountBeforeAnimator: ObjectAnimator? = null
    private var amountAnimator: ObjectAnimator? = null
    private var discountBeforeAnimator: ObjectAnimator? = null
    private var discountAnimator: ObjectAnimator? = null
    private var realPriceBeforeAnimator: ObjectAnimator? = null
    private var realPriceAnimator: ObjectAnimator? = null

    /**
     * Starts on the quantity field. `initViews` may move it to `STATE_DISCOUNT` when the quantity
     * is locked, and `showDiscountTip` may set it to 0.
     */
    private var mode = STATE_AMOUNT

    /**
     * While true, the next key replaces the whole field, so the first key after focusing a field
     * overwrites the old value. For example, the field shows 3, the user taps the field and
     * presses 5, and the field shows 5. It is cleared after any key or backspace, so later keys
     * append: pressing 2 next gives 52.
     */
    private var replaceOnInput = true
    /**
     * Evaluated once, when the dialog is constructed. Typing, backspace and the clear buttons on
     * the two price fields are ignored without it, even though tapping those fields goes through
     * `runWithPermission`.
     */
    private val discountEnabled: Boolean =
        UserPermissionManager.hasPermission(OpFunction.DISCOUNT)

    /**
     * Opaque index handed back unchanged to both listener callbacks.
     */
    private var position = 0
    private lateinit var goodsData: GoodsDialogData

    /**
     * When non-empty, this quantity text is shown instead of `goodsData.goodsNum`.
     */
    private var initialAmount: String? = null

    constructor(context: Context, position: Int, data: GoodsDialogData) : this(context) {
        this.position = position
        this.goodsData = data
    }

    constructor(context: Context, position: Int, amount: String, data: GoodsDialogData) : this(context) {
        this.position = position
        this.initialAmount = amount
        this.goodsData = data
    }

    fun setListener(listener: DiscountListener) {
        this.listener = listener
    }

    /**
     * Recomputes the discount percentage from the typed real price. A price above the unit price
     * shows a toast and resets both fields to 100 and the full price.
     */
    private fun updateDiscountFromPrice() {
        if (DecimalUtils.toCents(et_real_price.text.toString()) > goodsData.goodsPrice) {
            ToastUtils.show("折扣率必须在0~100")
            et_discount.setText(SpannableStringBuilder("100"))
            et_real_price.setText(DecimalUtils.centsToYuan(goodsData.goodsPrice))
        } else {
            // Multiplying by 100 before dividing yields a whole percentage. Rounding up means any
            // non-zero price below the full price shows at least 1. For example, a unit price of
            // 1000 and a real price of 333 give 33300 / 1000 = 33.3, which shows 34.
            val price = (DecimalUtils.toCents(et_real_price.text.toString()) * 100).toDouble()
            val discount = Math.ceil(price / goodsData.goodsPrice).toInt()
            val discountText = if (price>0&&discount == 0) 1 else discount
            et_discount.setText(discountText.toString())
        }
    }

    /**
     * Callers only invoke this when the discount text is non-empty and made of digits, since
     * `toInt()` is applied to it directly.
     */
    private fun updateRealPriceFromDiscount() {
        // Only the upper bound is checked; the keyboard path never produces a minus sign. The
        // reset to 100 happens before the price is computed, so the computation below uses the
        // clamped value.
        if (et_discount.text.toString().toInt() > 100) {
            ToastUtils.show("折扣率必须在0~100")
            et_discount.setText(SpannableStringBuilder("100"))
        }
        // Long integer division truncates. For example, a unit price of 999 at 33 gives 32967 /
        // 100 = 329 cents, which shows 3.29.
        val amount = goodsData.goodsPrice * et_discount.text.toString().toInt() / 100
        et_real_price.setText(DecimalUtils.centsToYuan(amount))
    }

    /**
     * Refreshes the cursors of all three fields from whether each one has text.
     * `selectInputTarget` calls it before applying the cursor of the newly focused field.
     */
    private fun updateCursors() {
        CursorAnimator.updateCursorVisibility(
            tv_amount_cursor_before,
            tv_amount_cursor,
            amountBeforeAnimator,
            amountAnimator,
            et_amount.text.isNotEmpty(),
            true
        )
        CursorAnimator.updateCursorVisibility(
            tv_discount_cursor_before,
            tv_discount_cursor,
            discountBeforeAnimator,
            discountAnimator,
            et_discount.text.isNotEmpty(),
            true
        )
        CursorAnimator.updateCursorVisibility(
            tv_real_price_cursor_before,
            tv_real_price_cursor,
            realPriceBeforeAnimator,
            realPriceAnimator,
            et_real_price.text.isNotEmpty(),
            true
        )
    }

    /**
     * Checks run in this order: each field must be non-empty, then quantity and real price must
     * pass `isDecimal`, then the quantity must parse as an Int. A quantity such as 1.5 passes
     * `isDecimal` but fails `toIntOrNull`, and the dialog then stays open with no toast.
     */
    private fun confirm() {
        if (et_amount.text.isNullOrEmpty()) {
            ToastUtils.show("请输入数量")
            return
        }
        if (et_discount.text.isNullOrEmpty()) {
            ToastUtils.show("请输入折扣")
            return
        }
        if (et_real_price.text.isNullOrEmpty()) {
            ToastUtils.show("请输入单价")
            return
        }
        if (!StringUtils.isDecimal(et_amount.text.toString())) {
            return
        }
        if(!StringUtils.isDecimal(et_real_price.text.toString())){
            return
        }
        val amount = et_amount.text.toString().toIntOrNull() ?: return
        // Zero or less is treated as removing the line, so the listener gets `onDelete` rather
        // than `onConfirm`.
        if(amount<=0){
            listener?.onDelete(position)
            dismiss()
            return
        }
        goodsData.goodsNum = amount
        // Stored as the amount off, not the price. For example, a unit price of 1000 with a real
        // price of 8.00 stores 1000 - 800 = 200.
        goodsData.goodsDiscountPrice =
            goodsData.goodsPrice - DecimalUtils.toCents(et_real_price.text.toString())

        listener?.onConfirm(position, goodsData)
        dismiss()
    }

    /**
     * Decides whether the discount and real-price fields respond to taps, and always wires the
     * quantity field, the clear buttons and the action buttons. Runs after `initViews`, so it can
     * override the clickability that `showDiscountTip` turned off.
     */
    private fun bindListeners() {
        cl_amount.setOnClickListener(this)
        // When `isDiscount` is set but is not 1, for example 0, neither price field gets a
        // listener here, so taps on them do nothing.
        if(goodsData.isDiscount!=null){
            if(goodsData.isDiscount==1){
                if(ShopCalcGoodsCache.shopCalcGoods!=null){
                    if(goodsData.vipPrice!=null&&goodsData.vipPrice!!>0){
                        // The one case that blocks editing for a discountable item is: a
                        // `shopCalcGoods` cache is present, `vipPrice` is above zero, and the
                        // amount off is 0. This matches the condition under which `initViews`
                        // shows the member-price tip.
                        if(goodsData.goodsDiscountPrice==0L){
                            cl_discount.setOnClickListener(null)
                            cl_real_price.setOnClickListener(null)
                        }else{
                            cl_discount.setOnClickListener(this)
                            cl_real_price.setOnClickListener(this)
                        }
                    }else{
                        cl_discount.setOnClickListener(this)
                        cl_real_price.setOnClickListener(this)
                    }
                }else{
                    cl_discount.setOnClickListener(this)
                    cl_real_price.setOnClickListener(this)
                }
            }


        }else{
            // With `isDiscount` null, price editing is enabled for items without a SKU code. Items
            // with a SKU code are enabled only when `type` is 1.
            if(goodsData.skuCode.isNullOrEmpty()){
                cl_discount.setOnClickListener(this)
                cl_real_price.setOnClickListener(this)
            }else{
                if(goodsData.type!=null&&goodsData.type==1){
                    cl_discount.setOnClickListener(this)
                    cl_real_price.setOnClickListener(this)
                }
            }

        }
        iv_amount_clear.setOnClickListener(this)
        iv_discount_clear.setOnClickListener(this)
        iv_real_price_clear.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        cv_gift.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        cv_delete_back.setOnClickListener(this)
        iv_close.setOnClickListener { dismiss() }
    }

    private fun initViews() {
        // Disable system keyboard
        et_amount.inputType = android.text.InputType.TYPE_NULL
        // Marks the three value fields as not taking system text input; every change to them goes
        // through `onKeyInput`, `deleteLastChar` or the clear buttons.
        et_discount.inputType = android.text.InputType.TYPE_NULL
        et_real_price.inputType = android.text.InputType.TYPE_NULL

        // The animators must exist before any `updateCursorVisibility` call below, because those
        // calls receive these references.
        amountBeforeAnimator = CursorAnimator.createBlinkAnimator(tv_amount_cursor_before)
        amountAnimator = CursorAnimator.createBlinkAnimator(tv_amount_cursor)
        discountBeforeAnimator = CursorAnimator.createBlinkAnimator(tv_discount_cursor_before)
        discountAnimator = CursorAnimator.createBlinkAnimator(tv_discount_cursor)
        realPriceBeforeAnimator = CursorAnimator.createBlinkAnimator(tv_real_price_cursor_before)
        realPriceAnimator = CursorAnimator.createBlinkAnimator(tv_real_price_cursor)

        tv_delete.text = goodsData.deleteName

        tv_goods_name.text = goodsData.goodsName
        tv_goods_sku.text = goodsData.specName

        tv_selling_price_num.text = DecimalUtils.centsToYuan(goodsData.goodsPrice)
        // The quantity field shows `initialAmount` when the second constructor supplied a
        // non-empty one; otherwise it shows the stored `goodsNum`.
        et_amount.setText(if (initialAmount.isNullOrEmpty()) goodsData.goodsNum.toString() else initialAmount)

        // When the delete button label equals the `retreat` string, delete and gift are hidden and
        // a backspace card is shown instead. The keyboard is then given an eleven-key layout of
        // digits and a point, and its second list gives 0 a weight of 2 and every other key 1.
        if (goodsData.deleteName == ResourceUtils.getString(R.string.retreat)) {
            tv_delete.visibility = View.INVISIBLE // 隐藏删除
            cv_gift.visibility = View.INVISIBLE // 隐藏赠品
            cv_delete_back.visibility = View.VISIBLE // 显示 <-
            keyboard.setKeyList(
                arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "."),
                arrayListOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 2 ,1)
            )
        }
        // Registers this dialog as the keyboard's listener. It is called after any `setKeyList`,
        // so a custom key list is in place first.
        keyboard.initKeyboard(this)

        // The same derivation as `updateDiscountFromPrice`, applied to the stored data. For
        // example, a unit price of 1000 with 250 off gives a real price of 7.50 and a discount of
        // ceil(75000 / 1000) = 75.
        val realPrice = goodsData.goodsPrice - goodsData.goodsDiscountPrice
        et_real_price.setText(DecimalUtils.centsToYuan(realPrice))

        val price = (100 * realPrice).toDouble()
        val discount = Math.ceil(price / goodsData.goodsPrice).toInt()
        val discountText = if (realPrice>0&&discount == 0) 1 else discount
        et_discount.setText(discountText.toString())

        // With the quantity locked, the amount box is greyed. Focus moves to the discount field
        // only when the discount permission is held; otherwise `mode` stays `STATE_AMOUNT`, and
        // amount keys are then dropped by the `canEditAmount` check in `onKeyInput`.
        if (!goodsData.canEditAmount) {
            cl_amount.background =
                ContextCompat.getDrawable(context, R.drawable.bg_no_edit_unselect)
            iv_amount_clear.visibility = View.GONE
            if (discountEnabled) {
                cl_discount.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
                cl_real_price.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                mode = STATE_DISCOUNT
            }
        } else {
            cl_amount.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
            cl_discount.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
            cl_real_price.background =
                ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
        }

        // Starts the blinking cursor on whichever field has initial focus: quantity when it is
        // editable, discount otherwise.
        CursorAnimator.updateCursorVisibility(
            if (goodsData.canEditAmount) tv_amount_cursor_before else tv_discount_cursor_before,
            if (goodsData.canEditAmount) tv_amount_cursor else tv_discount_cursor,
            if (goodsData.canEditAmount) amountBeforeAnimator else discountBeforeAnimator,
            if (goodsData.canEditAmount) amountAnimator else discountAnimator,
            if (goodsData.canEditAmount) et_amount.text.isNotEmpty() else et_discount.text.isNotEmpty()
        )

        // `isDiscount` 0 always shows the not-discountable tip. Any other value shows the
        // member-price tip only under the same cache, `vipPrice` and zero-discount condition that
        // `bindListeners` uses to block editing.
        goodsData.isDiscount?.let {
            if(it==0){
                val str = context.getString(R.string.discount_no_product, AppConfig.itemLabel)
                showDiscountTip(str)
            }else{
                if(ShopCalcGoodsCache.shopCalcGoods!=null){
                    if(goodsData.vipPrice!=null&&goodsData.vipPrice!!>0){
                        if(goodsData.goodsDiscountPrice==0L){
                            val str=context.getString(R.string.enjoy_member_price)
                            showDiscountTip(str)
                        }

                    }

                }
            }
        }


    }

    /**
     * Removes the last character of the focused field. `coerceAtLeast(0)` makes an empty field
     * stay empty instead of throwing.
     */
    private fun deleteLastChar() {
        // Cleared before editing, so keys typed after a backspace append instead of replacing the
        // field.
        replaceOnInput = false
        when (mode) {
            STATE_AMOUNT -> {
                if(goodsData.canEditAmount){
                    et_amount.text = et_amount.text.subSequence(0, (et_amount.text.length - 1).coerceAtLeast(0))
                }
            }

            STATE_DISCOUNT -> {
                if(discountEnabled) {
                    et_discount.text = et_discount.text.subSequence(
                        0,
                        (et_discount.text.length - 1).coerceAtLeast(0)
                    )
                    // The linked field is recomputed only while text remains, because both
                    // recompute methods parse the text. Clearing the last digit leaves the other
                    // field at its previous value.
                    if (!TextUtils.isEmpty(et_discount.text.toString())) {
                        updateRealPriceFromDiscount()
                    }
                }
            }

            STATE_REAL_PRICE -> {
                if(discountEnabled) {
                    et_real_price.text = et_real_price.text.subSequence(
                        0,
                        (et_real_price.text.length - 1).coerceAtLeast(0)
                    )
                    if (!TextUtils.isEmpty(et_real_price.text.toString())) {
                        updateDiscountFromPrice()
                    }
                }
            }
        }
    }

    /**
     * Runs after every click handled by `onClick`, but only the three field containers match a
     * branch. Each branch moves focus, re-arms `replaceOnInput`, shows only that field's clear
     * button, and highlights its box.
     */
    private fun selectInputTarget(v: View?) {
        // Resets all cursors first, so only the branch below decides which field ends up with the
        // active cursor.
        updateCursors()
        when(v?.id){
            R.id.cl_amount -> {
                // A locked quantity field ignores the tap entirely. `mode`, `replaceOnInput` and
                // the highlights then stay as they were.
                if(!goodsData.canEditAmount)return
                replaceOnInput = true
                mode = STATE_AMOUNT
                iv_amount_clear.visibility = View.VISIBLE
                iv_discount_clear.visibility = View.GONE
                iv_real_price_clear.visibility = View.GONE
                cl_amount.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
                cl_discount.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                cl_real_price.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                CursorAnimator.updateCursorVisibility(
                    tv_amount_cursor_before,
                    tv_amount_cursor,
                    amountBeforeAnimator,
                    amountAnimator,
                    et_amount.text.isNotEmpty()
                )
            }

            R.id.cl_discount -> {
                // Focus moves to the discount field only inside the `runWithPermission` callback,
                // so all of these changes depend on how that callback is run.
                UserPermissionManager.runWithPermission(context, OpFunction.DISCOUNT) {
                    replaceOnInput = true
                    mode = STATE_DISCOUNT
                    iv_amount_clear.visibility = View.GONE
                    iv_discount_clear.visibility = View.VISIBLE
                    iv_real_price_clear.visibility = View.GONE
                    cl_amount.background =
                        ContextCompat.getDrawable(
                            context, if(!goodsData.canEditAmount) R.drawable.bg_no_edit_unselect
                            else R.drawable.bg_edit_unselect
                        )
                    cl_discount.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
                    cl_real_price.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)

                    CursorAnimator.updateCursorVisibility(
                        tv_discount_cursor_before,
                        tv_discount_cursor,
                        discountBeforeAnimator,
                        discountAnimator,
                        et_discount.text.isNotEmpty()
                    )
                }
            }

            R.id.cl_real_price -> {
                UserPermissionManager.runWithPermission(context, OpFunction.DISCOUNT) {
                    replaceOnInput = true
                    mode = STATE_REAL_PRICE
                    iv_amount_clear.visibility = View.GONE
                    iv_discount_clear.visibility = View.GONE
                    iv_real_price_clear.visibility = View.VISIBLE
                    cl_amount.background =
                        ContextCompat.getDrawable(context,
                            if(!goodsData.canEditAmount) R.drawable.bg_no_edit_unselect
                            else
                            R.drawable.bg_edit_unselect)
                    cl_discount.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                    cl_real_price.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
                    CursorAnimator.updateCursorVisibility(
                        tv_real_price_cursor_before,
                        tv_real_price_cursor,
                        realPriceBeforeAnimator,
                        realPriceAnimator,
                        et_real_price.text.isNotEmpty()
                    )
                }
            }
        }
    }

    /**
     * Stops all six blink animators before the window closes. Every confirm, delete and close path
     * goes through here.
     */
    override fun dismiss() {
        CursorAnimator.endAnimators(amountBeforeAnimator, amountAnimator)
        CursorAnimator.endAnimators(discountBeforeAnimator, discountAnimator)
        CursorAnimator.endAnimators(realPriceBeforeAnimator, realPriceAnimator)
        super.dismiss()
    }

    override fun onBackInput() {
        deleteLastChar()
    }

    /**
     * The button action runs first, and then `selectInputTarget` runs for the same view.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_delete -> {
                listener?.onDelete(position)
                dismiss()
            }
            R.id.cv_delete_back -> {
                deleteLastChar()
            }

            // Gift sets both price fields to 0 and confirms. This stores the whole unit price as
            // the amount off, for example `goodsDiscountPrice` = 1000 for a unit price of 1000. A
            // gift event is logged before confirming.
            R.id.cv_gift -> {
                UserPermissionManager.runWithPermission(context, OpFunction.GIFT) {
                    et_discount.setText("0")
                    et_real_price.setText("0")
                    AnalyticsLogger.log(
                        GiftLogEvent(goodsData.goodID.toString(),
                        goodsData.goodsName,
                        goodsData.goodsPrice)
                    )
                    // `confirm` can still stop on the quantity checks, and in that case the gift
                    // event has already been logged.
                    confirm()
                }
            }

            R.id.tv_confirm -> {
                confirm()
            }

            R.id.iv_amount_clear -> {
                et_amount.setText("")
            }

            R.id.iv_discount_clear -> {
                if(discountEnabled) {
                    et_discount.setText("")
                }
            }

            R.id.iv_real_price_clear -> {
                if(discountEnabled){
                    et_real_price.setText("")
                }
            }

        }
        selectInputTarget(v)
    }

    /**
     * The view must be inflated and set before `initViews` and `bindListeners`, since the lazy
     * view properties depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenSize = ScreenUtils.getScreenSize(context)
        // The window size is 64% of the screen width by 72% of the height. For example, a
        // 1920×1080 screen gives 1228×777 with integer division.
        val size = ViewGroup.LayoutParams(screenSize[0]* 64 / 100, screenSize[1] * 72 / 100)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_discount, null, false), size)
        initViews()
        bindListeners()
    }

    /**
     * Routes each key to the field chosen by `mode`. The point key is ignored for quantity and
     * discount, so those two fields stay whole numbers.
     */
    @SuppressLint("SetTextI18n")
    override fun onKeyInput(key: String) {

        when (mode) {
            STATE_AMOUNT -> {
                if (key!=".") {
                    if(goodsData.canEditAmount){
                        // Replace or append depending on the flag. This branch does not recompute
                        // anything, because quantity does not feed the price fields.
                        if (replaceOnInput) {
                            et_amount.text = key
                        } else {
                            et_amount.text = et_amount.text.toString() + key
                        }
                    }
                }

            }

            STATE_DISCOUNT -> {
                if (discountEnabled && key != ".") {
                    if (replaceOnInput) {

                        et_discount.text = key
                    } else et_discount.text = et_discount.text.toString() + key

                    updateRealPriceFromDiscount()
                }
            }

            STATE_REAL_PRICE -> {
                if (discountEnabled) {
                    if (replaceOnInput) {
                        // While replacing, the key is checked against empty text, so the new value
                        // starts fresh. If either `AmountInput` check returns true, the method
                        // returns before `replaceOnInput` is cleared, so the next key is still
                        // treated as a replacement.
                        if (AmountInput.isInvalidNumber(key, "")) return
                        if (AmountInput.inputPrice(key, "")) return
                    } else {
                        if (AmountInput.isInvalidNumber(key, et_real_price.text.toString())) return
                        if (AmountInput.inputPrice(key, et_real_price.text.toString())) return
                    }
                    // The field is set from `AmountInput.priceAmount` read after the two checks,
                    // and not from `key`. The discount is then derived from the new price.
                    et_real_price.text = AmountInput.priceAmount
                    updateDiscountFromPrice()
                }
            }
        }

        // Cleared after every key that reaches this line, including keys ignored above, such as
        // the point key in quantity mode.
        replaceOnInput = false
    }

    /**
     * Greys out and disables both price boxes and hides their clear buttons. It does not show or
     * hide any cursor for the real-price field.
     */
    private fun showDiscountTip(str:String){
        text_discount_no_product.visibility = View.VISIBLE
        text_discount_no_product.text = str
        cl_discount.background = ContextCompat.getDrawable(context, R.drawable.bg_no_edit_unselect)
        cl_real_price.background = ContextCompat.getDrawable(context, R.drawable.bg_no_edit_unselect)
        iv_discount_clear.visibility = View.GONE
        iv_real_price_clear.visibility = View.GONE
        // `bindListeners` runs later. Any `setOnClickListener` call there makes these boxes
        // clickable again, while the branches that set no listener leave them non-clickable.
        cl_discount.isClickable = false
        cl_real_price.isClickable =false
        // When the quantity is also locked, no field can take input. `mode` 0 then makes keys and
        // backspace no-ops, and the discount cursor that `initViews` started is stopped and
        // hidden.
        if(!goodsData.canEditAmount){
            mode = 0
            CursorAnimator.endAnimators(discountBeforeAnimator, discountAnimator)
            tv_discount_cursor_before.visibility = View.GONE
            tv_discount_cursor.visibility = View.GONE
        }
    }


}
