/*
 * Builds a popup offering discount, gift, refund and cancel actions for one goods item as soon as
 * the object is constructed. The popup is full screen width and 43% of screen height. Each click
 * is rate-limited and closes the popup. Discount, gift and refund then run the matching listener
 * callback inside UserPermissionManager.runWithPermission with its OpFunction. Dismissal clears
 * both popup and anchorView, so showAtAnchor must be called before the popup is closed.
 */
package com.hd.cash.dialog

import android.content.Context
import android.view.View
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.OpFunction
import com.quarovo.common.UserPermissionManager
import com.hd.cash.R
import com.hd.cash.api.response.GoodsInfo
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class GoodsActionPopup(

    private val context: Context,

    private var anchorView: View?,

    val position: Int = 0,

    val goodsInfo: GoodsInfo
) :
    View.OnClickListener {

    var listener: GoodsActionListener? = null

    private var popup: EasyPopup? = null

    init {
        // The popup is built here, before a caller can set listener; listener is read only when a
        // click happens, so assigning it after construction still works.
        showPopup()
    }

    private fun showPopup(): GoodsActionPopup {
        val sizeArray = ScreenUtils.getScreenSize(context)
        val width = sizeArray[0]
        // Integer arithmetic rounds down: a 1920 px tall screen gives 1920 * 43 / 100 = 825 px.
        val height = sizeArray[1] * 43 / 100
        popup = EasyPopup.create().setContentView(context, R.layout.table_goods_pop, width, height)//宽高
            .setFocusAndOutsideEnable(true)//聚焦
            .setAnimationStyle(R.style.ImagePickerMenuDialog)//动画
            .setOnViewListener { view, _ ->
                view.findViewById<View>(R.id.tv_tab_discount)!!.setOnClickListener(this)
                view.findViewById<View>(R.id.tv_tab_gift)!!.setOnClickListener(this)
                view.findViewById<View>(R.id.tv_table_retreat)!!.setOnClickListener(this)
                view.findViewById<View>(R.id.menu_cancel)!!.setOnClickListener(this)
            }//设置布局交互
            .setOnDismissListener {
                // After this runs, popup and anchorView are null, and a later showAtAnchor call
                // fails on the non-null assertions.
                popup!!.dismiss()
                anchorView = null
                popup = null
            }
            .setBackgroundDimEnable(true)//外部是否变暗
            .apply()
        return this
    }


    fun dismiss() {
        popup?.dismiss()
    }

    fun showAtAnchor() {
        popup!!.showAtAnchorView(anchorView!!, 4, 0)
    }

    override fun onClick(v: View) {
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        // The popup closes for every handled click, including menu_cancel, which has no other
        // effect.
        popup!!.dismiss()
        val id = v.id
        if (id == R.id.tv_tab_discount) {
            UserPermissionManager.runWithPermission(context, OpFunction.DISCOUNT) {
                listener?.onDiscountClick()
            }
        } else if (id == R.id.tv_tab_gift) {
            UserPermissionManager.runWithPermission(context, OpFunction.GIFT) {
                listener?.onGiftClick()
            }
        } else if (id == R.id.tv_table_retreat) {
            UserPermissionManager.runWithPermission(context, OpFunction.REFUND_DISH) {
                listener?.onRefundClick()
            }
        }
    }


    /**
     * Callbacks run only after the matching permission check in onClick.
     */
    interface GoodsActionListener {
        //退菜
        fun onRefundClick();

        //赠送
        fun onGiftClick();

        //优惠
        fun onDiscountClick();

    }

}
