/*
 * Dialog with a number pad for entering a whole-number discount percentage. It shows the
 * discounted total and passes the entered text to DiscountCallback on confirm. Digits come from
 * DialogKeyView through onKeyInput and onDelete, and the EditText takes no soft-keyboard input. A
 * TextWatcher reruns the price, confirm-button and cursor-blink updates after every edit. Amounts
 * are Long cents, shown through DecimalUtils.centsToYuan. The blink animators are created in
 * onCreate and ended in dismiss.
 */
package com.hd.cash.widget.dialog

import android.widget.TextView
import android.widget.EditText
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.R
import com.hd.cash.widget.DialogKeyView
import me.jessyan.autosize.utils.ScreenUtils

class DiscountDialog : Dialog, DialogKeyView.KeyListener, View.OnClickListener {

    private val iv_close by lazy { findViewById<View>(R.id.iv_close)!! }
    private val tv_price by lazy { findViewById<TextView>(R.id.tv_price)!! }
    private val tv_cursor_before by lazy { findViewById<TextView>(R.id.tv_cursor_before)!! }
    private val et_discount by lazy { findViewById<EditText>(R.id.et_discount)!! }
    private val tv_cursor by lazy { findViewById<TextView>(R.id.tv_cursor)!! }
    private val keyboard by lazy { findViewById<DialogKeyView>(R.id.keyboard)!! }
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm)!! }

    /**
     * Cents. reducePrice is subtracted only in the first price that onCreate shows; updatePrice
     * uses totalPrice alone.
     */
    private var totalPrice: Long = 0
    private var reducePrice: Long = 0
    /**
     * Percent value used to fill the field at creation; it is 100 when the constructor receives
     * null.
     */
    private var defaultDiscount = 100

    private var callback: DiscountCallback? = null
    private var cursorBeforeAnimator: ObjectAnimator? = null
    private var cursorAnimator: ObjectAnimator? = null

    /**
     * With this constructor alone, totalPrice stays 0 and callback stays null, so confirm only
     * dismisses.
     */
    constructor(context: Context) : super(context, R.style.MyDialog)

    constructor(
        context: Context,
        callBack: DiscountCallback,
        totalPrice: Long,
        reducePrice: Long,
        integer: Int?
    ) : this(context) {
        this.totalPrice = totalPrice
        this.callback = callBack
        this.reducePrice = reducePrice
        defaultDiscount = integer ?: 100
    }

    /**
     * The result is truncated by integer division. For example, totalPrice 999 with "85" gives 999
     * * 85 / 100 = 849 cents. An empty field shows the undiscounted total.
     */
    private fun updatePrice() {
        if (et_discount.text.isNotEmpty()) {
            tv_price.text = DecimalUtils.centsToYuan(
                totalPrice * et_discount.text.toString().toInt() / 100
            )
        } else {
            tv_price.text = DecimalUtils.centsToYuan(totalPrice)
        }
    }

    /**
     * Confirm is unclickable while the field is empty, so onConfirm never receives an empty string
     * from a tap.
     */
    private fun updateConfirmButton() {
        if (et_discount.text.isNotEmpty()) {
            tv_confirm.setBackgroundColor(ResourceUtils.getColor(R.color.orange))
            tv_confirm.isClickable = true
        } else {
            tv_confirm.setBackgroundColor(ResourceUtils.getColor(R.color.uncheck))
            tv_confirm.isClickable = false
        }
    }

    /**
     * 绑定点击监听
     */
    private fun bindListeners() {
        keyboard.setOnCallBack(this)
        iv_close.throttleClickListener(this)
        tv_confirm.throttleClickListener(this)
    }

    /**
     * Clears firstInput, so after a delete the next key appends instead of replacing the field.
     */
    override fun onDelete() {
        if (et_discount.text.isNotEmpty()) {
            et_discount.setText(this.et_discount.text.dropLast(1))
        }
        firstInput = false
    }

    //是否为首次输入
    private var firstInput = true

    @SuppressLint("SetTextI18n")
    override fun onKeyInput(input: String?) {
        if (firstInput) {
            et_discount.setText(input)
        } else if (et_discount.text.length < 2) {
            et_discount.setText("${et_discount.text}$input")
        }
        firstInput = false
    }

    /**
     * Ends the blink animators so they stop running once the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        CursorAnimator.endAnimators(cursorBeforeAnimator, cursorAnimator)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                // Passes the raw text; parsing it is left to the callback.
                callback?.onConfirm(et_discount.text.toString())
                dismiss()
            }

            R.id.iv_close -> {
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content width is 33% of the screen width, for example 1920 * 33 / 100 = 633 pixels.
        val screenSize = ScreenUtils.getScreenSize(context)
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.dialog_custom_discount, null, false),
            ViewGroup.LayoutParams(screenSize[0] * 33 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        tv_price.text = DecimalUtils.centsToYuan(totalPrice - reducePrice)
        // This runs before the watcher is added, so it does not overwrite the reduced price set
        // just above; that price stays until the first edit.
        et_discount.setText(defaultDiscount.toString())
        bindListeners()
        updateConfirmButton()
        // TYPE_NULL keeps the soft keyboard away, so only the DialogKeyView can change the text.
        et_discount.inputType = InputType.TYPE_NULL
        et_discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updatePrice()
                updateConfirmButton()
                CursorAnimator.updateCursorVisibility(
                    tv_cursor_before,
                    tv_cursor,
                    cursorBeforeAnimator,
                    cursorAnimator,
                    et_discount.text.isNotEmpty()
                )
            }

        })
        //初始化动画
        cursorBeforeAnimator = CursorAnimator.createBlinkAnimator(tv_cursor_before)
        cursorAnimator = CursorAnimator.createBlinkAnimator(tv_cursor)
        // The initial cursor state has to be set here because the watcher fires only on later
        // edits; it also needs the animators created just before it.
        CursorAnimator.updateCursorVisibility(
            tv_cursor_before,
            tv_cursor,
            cursorBeforeAnimator,
            cursorAnimator,
            et_discount.text.isNotEmpty()
        )
    }


    fun interface DiscountCallback {
        fun onConfirm(inputDiscount: String)
    }
}
