/*
 * Shows a screen-sized popup in one of two modes: entering the name and price of an item that has
 * no code, or entering a remark. createPopup must run before showAt, because showAt uses the popup
 * that createPopup stores. The views are bound only when the popup library calls the view
 * listener. Submit hands the entered text to one of the two constructor callbacks and then
 * dismisses the popup.
 */
package com.hd.cash.message

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.PriceInputFilter
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.click
import com.hd.cash.R
import com.hd.cash.databinding.UnCodedGoodsModifyBinding
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Popup that either adds an uncoded goods item (name and price) or edits a remark.
 */
class UncodedGoodsPopup(
    private val mContext: Context,
    private val unCodeGoodsCallBack: (String, String) -> Unit,
    private val addRemark: (String) -> Unit,
) {

    /**
     * Set in initView from the popup's content view, so it is usable only after the view listener
     * has run.
     */
    private lateinit var unCodedGoodsModify: UnCodedGoodsModifyBinding
    private lateinit var easyPopup: EasyPopup

    @SuppressLint("NewApi")
    fun createPopup(uncoded: Boolean, remark: String?): UncodedGoodsPopup {
        val width: Int
        val height: Int

        // Popup is sized relative to the screen: 33% of width, 47% of height
        val screenWH: IntArray = ScreenUtils.getScreenSize(mContext)
        // Multiplying before dividing keeps integer precision: on a 1920x1080 screen the width is
        // 1920*33/100 = 633 and the height is 1080*47/100 = 507.
        width = screenWH[0] * 33 / 100
        height = screenWH[1] * 47 / 100

        easyPopup = EasyPopup.create(mContext)
            .setContentView(R.layout.un_coded_goods_modify, width, height)
            .setBackgroundDimEnable(true)
            .setFocusAndOutsideEnable(true)
            .setOnViewListener { contentView, popup -> initView(uncoded, remark, contentView, popup) }
            .apply() as EasyPopup
        // Returning this lets calls chain, as in createPopup(true, null).showAt(anchor).
        return this
    }

    /**
     * Calling this before createPopup throws UninitializedPropertyAccessException, because
     * easyPopup is lateinit.
     */
    fun showAt(view: View) {
        easyPopup.showAtAnchorView(view, 0, 0)
    }

    private fun initView(uncoded: Boolean, remark: String?, contentView: View, popup: EasyPopup) {
        // The !! throws a NullPointerException if bind returns null for this content view.
        unCodedGoodsModify = DataBindingUtil.bind(contentView)!!
        unCodedGoodsModify.uncoded = uncoded
        unCodedGoodsModify.category = AppConfig.itemLabel

        unCodedGoodsModify.groupAddUncoded.visibility = if (uncoded) View.VISIBLE else View.GONE
        unCodedGoodsModify.editAddRemark.visibility = if (uncoded) View.GONE else View.VISIBLE

        // Prefills a default name built from the item label and moves the cursor to its end so the
        // user can append to it.
        unCodedGoodsModify.editName.setText("无码${AppConfig.itemLabel}")
        unCodedGoodsModify.editName.setSelection(unCodedGoodsModify.editName.length())
        unCodedGoodsModify.editName.clearFocus()
        // Focus goes to the price field, since price is the only value that submit checks.
        unCodedGoodsModify.editPrice.requestFocus()
        // Assigning the array replaces every filter already on the field, so only PriceInputFilter
        // limits input.
        unCodedGoodsModify.editPrice.filters = arrayOf<InputFilter>(PriceInputFilter())

        unCodedGoodsModify.close.click { popup.dismiss() }
        unCodedGoodsModify.cancel.click { popup.dismiss() }
        if (uncoded) {
            // The red asterisk marks price as the required field.
            unCodedGoodsModify.textPrice.text = Html.fromHtml(String.format("<font color='#F22828'>*</font>价格"))
            unCodedGoodsModify.submit.click {
                val itemPrice = unCodedGoodsModify.editPrice.text.toString()
                if (itemPrice.isEmpty()) {
                    ToastUtils.show("请输入价格")
                    return@click
                }
                // The name is passed untrimmed and may be empty; only the price was checked.
                unCodeGoodsCallBack.invoke(unCodedGoodsModify.editName.text.toString(), unCodedGoodsModify.editPrice.text.toString())
                popup.dismiss()
            }
        } else {
            if (!remark.isNullOrEmpty()) {
                // Prefills the existing remark and puts the cursor after it.
                unCodedGoodsModify.editAddRemark.setText(remark)
            }
            if (!remark.isNullOrEmpty()) {
                unCodedGoodsModify.editAddRemark.setSelection(remark.length)
            }
            unCodedGoodsModify.submit.click {
                // Trimming makes input of only whitespace count as empty.
                val remarkStr = unCodedGoodsModify.editAddRemark.text.toString().trim()
                // An empty remark is only rejected when there was no previous remark to clear
                if (remark.isNullOrEmpty() && remarkStr.isEmpty()) {
                    ToastUtils.show("请输入备注")
                    return@click
                }
                addRemark.invoke(remarkStr)
                popup.dismiss()
            }
        }
    }

}
