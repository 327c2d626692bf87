/*
 * Shows a popup for giving away or returning a dish, where the user picks a quantity between 1 and
 * the ordered count. show stores the type and goods, then builds an EasyPopup whose view callback
 * fills in name, spec, net price and a quantity field with minus and plus buttons. showAtView must
 * follow show to display it. Confirming dismisses the popup and passes the type and the entered
 * quantity text to confirmOperationCall.
 */
package com.hd.cash.message

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.R
import com.hd.cash.api.response.GoodsInfo
import com.hd.management.viewutil.ToastUtil
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 赠送菜品 & 退菜弹框
 */
class GoodsOperationPopup(
    private val mContext: Context,
    private val confirmOperationCall: (type: Int, num: String) -> Unit
) {

    /**
     * 1:赠菜 其他:退菜
     */
    private var operationType: Int? = null

    /**
     * Set by show before the popup is built, so the view callback can read it; onPopupCreated
     * skips setup while it is still unset.
     */
    private lateinit var goodsInfo: GoodsInfo

    private lateinit var easyPopup: EasyPopup
    /**
     * Kept so the confirm handler can read the quantity after the view is bound.
     */
    private var numEditText: AppCompatEditText? = null

    private fun onPopupCreated(view: View, popup: EasyPopup) {
        if (::goodsInfo.isInitialized) {
            initPopupView(view, popup)
        }
    }

    private fun initPopupView(view : View, popup : EasyPopup){
        PopupBuilder.getInstance().with(mContext as Activity).bindView(view).build()
        view.findViewById<View>(R.id.img_operation_close)!!.setClickListener {
            easyPopup.dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.text_theme)!!.text = if (operationType == 1) ResourceUtils.getString(R.string.give_away) else ResourceUtils.getString(R.string.retreat)
        view.findViewById<AppCompatTextView>(R.id.text_goods_name)!!.text = goodsInfo.goodsName
        // Joins spec and attributes with a slash, for example "Large" and "Spicy" give
        // "Large/Spicy"; if only one is present it is used alone, and with neither the line is
        // hidden.
        val spacesText = if (!TextUtils.isEmpty(goodsInfo.goodsSpec)) {
            if (!TextUtils.isEmpty(goodsInfo.attrNames)) {
                "${goodsInfo.goodsSpec}/${goodsInfo.attrNames}"
            } else {
                goodsInfo.goodsSpec
            }
        } else {
            if (!TextUtils.isEmpty(goodsInfo.attrNames)) {
                goodsInfo.attrNames
            } else {
                ""
            }
        }
        val spaceView = view.findViewById<AppCompatTextView>(R.id.text_goods_space)!!
        spaceView.visibility = if (spacesText.isNullOrEmpty()) View.GONE else View.VISIBLE
        spaceView.text = spacesText
        // Price and discount are in cents, so 1500 minus 300 shows as the yuan value of 1200.
        view.findViewById<AppCompatTextView>(R.id.text_goods_money)!!.text = DecimalUtils.centsToYuan(goodsInfo.price - goodsInfo.goodsDiscountAmount)
        val numText = view.findViewById<AppCompatEditText>(R.id.num_table)!!
        numEditText = numText
        // The field starts at the full ordered quantity, with the cursor placed at its end.
        numText.setText(goodsInfo.goodsNum)
        numText.setSelection(goodsInfo.goodsNum.length)
        // The cursor stays hidden until the field is tapped; the minus and plus buttons hide it
        // again.
        numText.isCursorVisible = false

        numText.setClickListener { numText.isCursorVisible = true }

        numText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the text fires this listener again with empty text, which the outer check
            // ignores. With goodsNum "3", typing 0 or 5 clears the field and shows a toast, while
            // 2 enables both buttons.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    if (editable.toString().toInt() <= 0) {
                        editable.clear()
                        ToastUtil.instanceLazy.showToast("数量最小数字为1",false)
                    } else if (editable.toString().toInt() > goodsInfo.goodsNum.toInt()){
                        editable.clear()
                        ToastUtil.instanceLazy.showToast("修改数量不能大于下单数量",false)
                    } else {
                        // The plus icon is active only below the ordered count and the minus icon
                        // only above 1.
                        view.findViewById<ImageView>(R.id.add_table)!!.setBackgroundResource(if (editable.toString().toInt() < goodsInfo.goodsNum.toInt()) R.mipmap.icon_add else R.mipmap.icon_unadd)
                        view.findViewById<ImageView>(R.id.cut_table)!!.setBackgroundResource(if (editable.toString().toInt() > 1) R.mipmap.icon_cut else R.mipmap.icon_undel)
                    }
                }
            }
        })

        val cutImage = view.findViewById<ImageView>(R.id.cut_table)!!
        numEditText?.let {
            cutImage.setClickListener { _ ->
                view.findViewById<AppCompatEditText>(R.id.num_table)!!.isCursorVisible = false
                // An empty field reads as 0, so minus does nothing until a number is entered.
                val currentVal = it.text.toString().toIntOrNull() ?: 0
                if (currentVal > 1) {
                    var value = currentVal
                    value--
                    if (value < goodsInfo.goodsNum.toInt()) {
                        view.findViewById<ImageView>(R.id.add_table)!!.setBackgroundResource(R.mipmap.icon_add)
                    }
                    it.setText(value.toString())
                    // Reaching 1 greys out minus, because 1 is the lowest allowed quantity.
                    if (value == 1) {
                        cutImage.setBackgroundResource(R.mipmap.icon_undel)
                    }
                }
            }

            // Sets the starting minus icon, so an order of 1 opens with minus greyed out.
            if (it.text.toString().toInt() <= 1) {
                cutImage.setBackgroundResource(R.mipmap.icon_undel)
            }
        }

        val addImage: ImageView = view.findViewById(R.id.add_table)!!
        numEditText?.let {
            addImage.setClickListener { _ ->
                view.findViewById<AppCompatEditText>(R.id.num_table)!!.isCursorVisible = false
                val currentVal = it.text.toString().toIntOrNull() ?: 0
                // With goodsNum "3" and current 2, the value becomes 3, minus is enabled and plus
                // is greyed out. An empty field reads as 0 and steps to 1.
                if (currentVal < goodsInfo.goodsNum.toInt()) {
                    var value = currentVal
                    value++
                    it.setText(value.toString())
                    if (value > 1) {
                        view.findViewById<ImageView>(R.id.cut_table)!!.setBackgroundResource(R.mipmap.icon_cut)
                    }
                    if (value == goodsInfo.goodsNum.toInt()) {
                        addImage.setBackgroundResource(R.mipmap.icon_unadd)
                    }
                }
            }
            // Sets the starting plus icon; the field text and goodsNum are compared as strings
            // here.
            if (it.text.toString() >= goodsInfo.goodsNum) {
                addImage.setBackgroundResource(R.mipmap.icon_unadd)
            }
        }

        // The popup is dismissed before the callback runs, and nothing is sent while operationType
        // is null.
        view.findViewById<View>(R.id.button_confirm_operation)!!.setClickListener {
            easyPopup.dismiss()
            operationType?.let { confirmOperationCall(it, numEditText?.text.toString().trim()) }
        }
    }

    /**
     * Builds a new popup on each call without showing it. The width is 33% of the screen width, so
     * 1920 pixels gives 633.
     */
    fun show(type: Int, info: GoodsInfo): GoodsOperationPopup {
        this.operationType = type
        this.goodsInfo = info

        val size = ScreenUtils.getScreenSize(mContext)
        easyPopup = EasyPopup.create(mContext)
            .setContentView(R.layout.table_dishes_operation_layout, size[0] * 33 / 100, MATCH_PARENT)
            .setBackgroundDimEnable(true)
            .setFocusAndOutsideEnable(true)
            .setInputMethodMode(1)
            .setSoftInputMode(32)
            .setOnViewListener(::onPopupCreated)

            .apply()
        return this
    }


    /**
     * Does nothing if show was never called or the popup is already hidden.
     */
    fun dismiss() {
        if (::easyPopup.isInitialized) {
            easyPopup.let {
                if (it.isShowing()) {
                    it.dismiss()
                }
            }
        }
    }


    /**
     * show must run first, because easyPopup is lateinit and unset before it.
     */
    fun showAtView(view: View) {
        easyPopup.showAtAnchorView(view, 0, 0)
    }

}
