/*
 * Shows a small tip popup whose text depends on the type given to the constructor; the background
 * is not dimmed. buildPopup must run before showAtOffset, because easyPopup is lateinit.
 */
package com.hd.management.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.hd.management.R
import com.zyyoona7.popup.EasyPopup

class OperationDescriptionPopup(private val context: Context, private val type: Int) {

    private lateinit var easyPopup: EasyPopup

    private fun bindTips(view: View, popup: EasyPopup) {
        // Type 1 picks the goods configuration tip, using the food variant when AppConfig.mchtType
        // is "1". Any other type formats the account tip, passing AppConfig.itemLabel twice as
        // format arguments.
        view.findViewById<AppCompatTextView>(R.id.text_operation_tips)!!.text =
            if (type == 1) {
                if (AppConfig.mchtType == "1") {
                    ResourceUtils.getString(R.string.goods_config_food_des)
                } else {
                    ResourceUtils.getString(R.string.goods_config_des)
                }
            } else
                context.getString(R.string.account_tips_des, AppConfig.itemLabel, AppConfig.itemLabel)
    }


    fun buildPopup(): OperationDescriptionPopup {
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.operation_description_dialog, -2, -2)
            .setFocusAndOutsideEnable(true)
            .setOnViewListener { view: View, popup: EasyPopup-> bindTips(view, popup) }
            .setBackgroundDimEnable(false)
            .apply() as EasyPopup
        return this
    }

    fun showAtOffset(view: View) {
        // Shifts left by half the anchor width and down by a fifth of its height, e.g. a 200x100
        // anchor gives offsets -100 and 20.
        easyPopup.showAtAnchorView(
            view,
            2,
            3,
            -view.width / 2,
            view.height / 5
        )
    }
}
