/*
 * Displays a refund summary (goods count, total, amount due and cash amount, all passed as display
 * strings) and takes a refund amount from an on-screen keyboard. Each key is checked by
 * AmountInput, and accepted input goes through updatePrice, which rewrites the input field and
 * both amount labels together. A TextWatcher on the input switches two cursor blink animators
 * depending on whether the field is empty, and dismiss ends them. On confirm the amount label is
 * converted to cents and compared with totalPrice in cents; only an amount not above the total
 * closes the dialog and reaches the listener.
 */
package com.hd.cash.widget.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.AmountInput
import com.hd.cash.R

/**
 * totalPrice is both shown and parsed on confirm as the upper bound for the refund.
 */
class RefundDetailDialog(context: Context, private var goodsCount: Int, private var totalPrice: String, private var shouldPrice: String, private var cashShouldPrice: String) : Dialog(context, R.style.MyDialog), KeyboardAdapter.KeyboardListener, View.OnClickListener {
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    private val layoutId = R.layout.dialog_show_refund_detail
    private var detailsListener: OnRefundConfirmListener? = null
    private var cursorBeforeAnimator: ObjectAnimator? = null
    private var cursorAnimator: ObjectAnimator? = null
    /**
     * Records the last value passed to updatePrice; backspace and confirm read the views, not this
     * field.
     */
    private var inputPrice = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        setupListeners()
    }

    /**
     * 设置视图内容
     */
    private fun setupViews() {
        val tvGoodsNumDes = findViewById<AppCompatTextView>(R.id.tv_des_refund_goods_num)
        tvGoodsNumDes.text = goodsCount.toString()
        val tvTotalPriceDes = findViewById<AppCompatTextView>(R.id.tv_des_goods_total_money)
        tvTotalPriceDes.text = totalPrice
        val tvRefundAmount = findViewById<AppCompatTextView>(R.id.tv_goods_should_money)
        tvRefundAmount.text = shouldPrice
        val tvActualRefund = findViewById<AppCompatTextView>(R.id.tv_goods_cash_money)
        tvActualRefund.text = cashShouldPrice
        val refPriceInput = findViewById<EditText>(R.id.tv_ref_price_input)
        // TYPE_NULL suppresses the system keyboard; only ErpKeyboard callbacks change the text.
        refPriceInput.inputType = InputType.TYPE_NULL

        // 输入变化时更新光标显示
        refPriceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Runs on every setText from updatePrice, so the cursor state follows each
                // accepted key and each backspace.
                CursorAnimator.updateCursorVisibility(findViewById(R.id.tv_cursor_before), findViewById(R.id.tv_cursor), cursorBeforeAnimator, cursorAnimator, findViewById<EditText>(R.id.tv_ref_price_input).text.isNotEmpty())
            }
        })
        cursorBeforeAnimator = CursorAnimator.createBlinkAnimator(findViewById<View>(R.id.tv_cursor_before) as TextView)
        cursorAnimator = CursorAnimator.createBlinkAnimator(findViewById<View>(R.id.tv_cursor) as TextView)
        // Sets the starting cursor state, since the watcher fires only on later text changes and
        // the animators now exist to pass in.
        CursorAnimator.updateCursorVisibility(findViewById(R.id.tv_cursor_before), findViewById(R.id.tv_cursor), cursorBeforeAnimator, cursorAnimator, findViewById<EditText>(R.id.tv_ref_price_input).text.isNotEmpty())
    }

    /**
     * 设置所有监听器
     */
    private fun setupListeners() {
        val keyboard = findViewById<ErpKeyboard>(R.id.keyboard_ref)
        keyboard.initKeyboard(this)
        val tvDelete = findViewById<AppCompatTextView>(R.id.tv_ref_delete)
        tvDelete.setClickListener(this)
        val tvConfirm = findViewById<AppCompatTextView>(R.id.tv_refund_confirm)
        tvConfirm.setClickListener(this)
    }

    /**
     * 更新退款金额
     *
     * @param inputPrice 退款金额
     */
    private fun updatePrice(inputPrice: String) {
        val refPriceInput = findViewById<EditText>(R.id.tv_ref_price_input)
        // This setText triggers the watcher above, which refreshes the cursors.
        refPriceInput.setText(inputPrice)
        val tvRefundAmount = findViewById<AppCompatTextView>(R.id.tv_goods_should_money)
        tvRefundAmount.text = inputPrice
        val tvActualRefund = findViewById<AppCompatTextView>(R.id.tv_goods_cash_money)
        // Both labels take the typed amount, so the initial shouldPrice and cashShouldPrice
        // disappear after the first accepted key; confirm reads the amount-due label.
        tvActualRefund.text = inputPrice
        this.inputPrice = inputPrice
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every close path (delete, confirm, or an outside dismiss), so the blink
        // animators never outlive the dialog.
        CursorAnimator.endAnimators(cursorBeforeAnimator, cursorAnimator)
    }

    fun setDetailsListener(refundDetailsDialog: OnRefundConfirmListener) {
        this.detailsListener = refundDetailsDialog
    }

    override fun onKeyInput(key: String) {
        val tvRefPriceInput = findViewById<EditText>(R.id.tv_ref_price_input)
        // Two gates in order: an invalid key for the current text is rejected first, then
        // inputPrice returning true also rejects it.
        if (AmountInput.isInvalidNumber(key, tvRefPriceInput.text.toString())) {
            return
        }
        if (AmountInput.inputPrice(key, tvRefPriceInput.text.toString())) {
            return
        }
        // The new full text is read from AmountInput.priceAmount after inputPrice has run, not
        // from a return value.
        updatePrice(AmountInput.priceAmount)
    }

    override fun onBackInput() {
        val refPriceInput = findViewById<EditText>(R.id.tv_ref_price_input)
        if (refPriceInput.text.isNotEmpty()) {
            // dropLast(1) removes one character, so "12.5" becomes "12."; an empty field is left
            // alone.
            updatePrice(refPriceInput.text.dropLast(1).toString())
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Unlike the count dialog, delete here only closes; no listener call is made.
            R.id.tv_ref_delete -> dismiss()
            R.id.tv_refund_confirm -> {
                // 转成分单位
                val refundCents = DecimalUtils.toCents(findViewById<AppCompatTextView>(R.id.tv_goods_should_money).text.toString())
                val noRefundCents = DecimalUtils.toCents(totalPrice)
                // Equal amounts pass; only a refund above the total in cents shows the toast and
                // keeps the dialog open.
                if (refundCents > noRefundCents) {
                    ToastUtils.showToast(R.string.ref_amount_description)
                    return
                }
                dismiss()
                // The dialog is dismissed before the listener runs, so the callback may open
                // another dialog.
                detailsListener?.onRefundConfirm(refundCents)
            }
        }
    }

    /**
     * Called only with a refund in cents that does not exceed the total price.
     */
    interface OnRefundConfirmListener {
        /**
         * 确认退货
         *
         * @param cents 退货金额（分）
         */
        fun onRefundConfirm(cents: Long)
    }
}
