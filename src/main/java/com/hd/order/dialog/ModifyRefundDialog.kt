/*
 * Lets the user type a new refund amount on an on-screen keyboard and hands the typed text to a
 * registered listener when it is confirmed. Key presses arrive through the KeyboardListener
 * callbacks and are checked by AmountInput. Accepted text is written into the price TextView,
 * which is the only input state; the confirm button reads that view back. The listener must be set
 * with setListener before confirm is pressed, or the amount is dropped.
 */
package com.hd.order.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.AmountInput
import com.hd.order.R

/**解决问题：修改退款金额页面
 */
class ModifyRefundDialog(context: Context, private var amount: String) : Dialog(context, R.style.MyDialog),
    View.OnClickListener, KeyboardAdapter.KeyboardListener {

    private val layoutId = R.layout.modify_refund_amount

    private var listener: ModifyRefundListener?=null

    /**
     * Views are looked up lazily on first use, so they may only be touched after setContentView in
     * onCreate; before that findViewById yields null and the !! throws.
     */
    private val keyboardView: ErpKeyboard by lazy { findViewById(R.id.keyboard_modify_ref)!! }
    private val priceInput: TextView by lazy { findViewById(R.id.tv_modify_price_input)!! }
    private val closeButton: AppCompatImageView by lazy { findViewById(R.id.img_close_modify_refund)!! }
    private val confirmView: AppCompatButton by lazy { findViewById(R.id.but_refund_confirm)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews()
    }

    private fun initViews() {
        keyboardView.initKeyboard(this)
        closeButton.throttleClickListener(this)
        confirmView.throttleClickListener(this)
    }

    /**
     * 设置价格
     */
    private fun setPriceText(text: String) {
        priceInput.text = text
    }

    fun setListener(listener: ModifyRefundListener) {
        this.listener = listener
    }

    /**
     * Backspace removes the last character, so "12.5" becomes "12."; on an empty field nothing
     * happens.
     */
    override fun onBackInput() {
        if (priceInput.text.isNotEmpty()) {
            setPriceText(priceInput.text.dropLast(1).toString())
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_close_modify_refund -> {
                dismiss()
            } R.id.but_refund_confirm -> {
                amount = priceInput.text.toString()
                // An empty field skips the listener, but the dialog still closes, so confirming
                // with no input acts like cancel.
                if (amount.isNotEmpty()) {
                    listener?.onAmountConfirmed(amount)
                }
                dismiss()
            }
        }
    }

    override fun onKeyInput(key: String) {
        val failed = AmountInput.isInvalidNumber(key, priceInput.text.toString())
        if (failed) {
            return
        }
        // A key is shown only if both checks pass; after inputPrice returns false, the new text is
        // taken from AmountInput.priceAmount rather than built here.
        val overDouble = AmountInput.inputPrice(key, priceInput.text.toString())
        if (overDouble) {
            return
        }
        setPriceText(AmountInput.priceAmount)
    }

    interface ModifyRefundListener {
        fun onAmountConfirmed(amount: String)
    }

}
