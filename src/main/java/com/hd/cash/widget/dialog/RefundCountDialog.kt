/*
 * Shows one goods line's name, spec, price (converted from cents to yuan) and current quantity,
 * and lets the user change the quantity on an on-screen keyboard, delete the line, or close. Digit
 * keys append to the amount field and backspace trims it. Confirm parses the field as an integer
 * and reports either onConfirm with the updated data or onDelete for zero or less, both keyed by
 * position. The four-argument constructor must be used before showing, because setupViews reads
 * the lateinit data.
 */
package com.hd.cash.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.R

/**
 * 商品数量输入弹窗
 *
 */
class RefundCountDialog : Dialog, KeyboardAdapter.KeyboardListener, View.OnClickListener {
    /**
     * Non-null override: every lookup in this dialog throws if the id is missing from the layout
     * instead of returning null.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Index of the goods line, passed back unchanged to onDelete and onConfirm.
     */
    private var position = 0
    private var countListener: DiscountDialog2.DiscountListener? = null
    /**
     * Set only by the four-argument constructor; showing a dialog built with the one-argument
     * constructor throws when setupViews reads it.
     */
    private lateinit var mData: DiscountDialog2.GoodsDialogData

    constructor(context: Context) : super(context)

    constructor(context: Context, position: Int, data: DiscountDialog2.GoodsDialogData) : this(context) {
        this.position = position
        mData = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_input_count)
        setupViews()
        setupListeners()
    }

    /**
     * 设置视图内容
     */
    private fun setupViews() {
        val amount = findViewById<TextView>(R.id.et_amount)
        // TYPE_NULL keeps the system soft keyboard away, so text comes only from the ErpKeyboard
        // callbacks below.
        amount.inputType = InputType.TYPE_NULL

        val tvDelete = findViewById<TextView>(R.id.tv_delete)
        tvDelete.text = mData.deleteName

        val tvGoodsName = findViewById<TextView>(R.id.tv_goods_name)
        tvGoodsName.text = mData.goodsName

        val tvGoodsSku = findViewById<TextView>(R.id.tv_goods_sku)
        tvGoodsSku.text = mData.specName

        val tvSellingPriceNum = findViewById<TextView>(R.id.tv_selling_price_num)
        tvSellingPriceNum.text = DecimalUtils.centsToYuan(mData.goodsPrice)

        val etAmount = findViewById<TextView>(R.id.et_amount)
        etAmount.text = mData.goodsNum.toString()
    }

    /**
     * 设置事件监听器
     */
    private fun setupListeners() {
        // 删除事件监听
        val tvDelete = findViewById<TextView>(R.id.tv_delete)
        tvDelete.setClickListener(this)

        // 确定事件监听
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setClickListener(this)

        // 键盘事件监听
        val keyboard = findViewById<ErpKeyboard>(R.id.keyboard)
        keyboard.initKeyboard(this)

        val close = findViewById<ImageView>(R.id.iv_close)
        close.throttleClick {
            dismiss()
        }
    }

    fun setCountListener(listener: DiscountDialog2.DiscountListener) {
        this.countListener = listener
    }

    override fun onKeyInput(key: String) {
        // Quantities are whole numbers, so the decimal key is dropped before any other check.
        if (key == ".") return
        // When editing is off, digit keys do nothing, but backspace, delete and confirm still act.
        if (mData.canEditAmount) {
            val etAmount = findViewById<TextView>(R.id.et_amount)
            // Digits are appended to whatever is shown, including the prefilled quantity: "2"
            // followed by key "5" gives "25".
            etAmount.text = etAmount.text.toString() + key
        }
    }

    override fun onBackInput() {
        val etAmount = findViewById<TextView>(R.id.et_amount)
        // coerceAtLeast(0) keeps an already empty field empty instead of calling subSequence(0,
        // -1).
        etAmount.text = etAmount.text.subSequence(0, (etAmount.text.length - 1).coerceAtLeast(0))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_delete -> {
                // With no listener set, the dialog just closes without reporting anything.
                countListener?.onDelete(position)
                dismiss()
            }

            R.id.tv_confirm -> {
                confirmCount()
            }
        }
    }

    /**
     * 确定
     */
    private fun confirmCount() {
        // 如果为空，不执行
        if (findViewById<TextView>(R.id.et_amount).text.isNullOrEmpty()) {
            ToastUtils.showToast("请输入数量")
            return
        }
        // toIntOrNull also returns null for digits beyond Int range, such as eleven nines, so
        // overflowing input gets the same toast as empty input.
        val count = findViewById<TextView>(R.id.et_amount).text.toString().toIntOrNull()
        if (count == null) {
            ToastUtils.showToast("请输入数量")
            return
        }
        //处理修改数量为0的情况
        if (count <= 0) {
            countListener?.onDelete(position)
            dismiss()
            return
        }
        // The caller's data object is changed in place before it is handed back through onConfirm.
        mData.goodsNum = count
        countListener?.onConfirm(position, mData)
        dismiss()
    }
}
