package com.hd.management.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.hd.management.R
import com.zyyoona7.popup.c

class OperationDescriptionPopup(private val context: Context, private val type: Int) {

    private lateinit var easyPopup: c

    private fun bindTips(view: View, popup: c) {
        // Type 1 shows goods config text, the food variant when mchtType is "1"; any other type
        // shows account tips with itemLabel as both format arguments.
        view.findViewById<AppCompatTextView>(R.id.text_operation_tips).text =
            if (type == 1) {
                if (AppConfig.mchtType == "1") {
                    ResourceUtils.string(R.string.goods_config_food_des)
                } else {
                    ResourceUtils.string(R.string.goods_config_des)
                }
            } else
                context.getString(R.string.account_tips_des, AppConfig.itemLabel, AppConfig.itemLabel)
    }


    fun buildPopup(): OperationDescriptionPopup {
        easyPopup = c.J0(context)
            .a0(R.layout.operation_description_dialog, -2, -2)
            .l0(true)
            .L0 { view: View, popup: c-> bindTips(view, popup) }
            .Y(false)
            .p() as c
        return this
    }

    fun showAtOffset(view: View) {
        // Offsets are minus half the anchor width and a fifth of its height: a 200 x 100 anchor
        // gives -100 and 20.
        easyPopup.F0(
            view,
            2,
            3,
            -view.width / 2,
            view.height / 5
        )
    }
}
