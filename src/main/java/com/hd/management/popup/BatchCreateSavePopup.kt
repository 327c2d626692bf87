/*
 * Builds an anchored, dimmed popup from batch_create_save_item, sized to a third of the screen
 * with integer math (1920x1080 gives 633 by 356 pixels). buildPopup must run first, or showAt and
 * dismiss do nothing because the popup stays null.
 */
package com.hd.management.popup

import android.content.Context
import android.view.View
import com.hd.management.R
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class BatchCreateSavePopup(private val context: Context) {
    private var easyPopup: EasyPopup? = null

    fun buildPopup(): BatchCreateSavePopup {
        val screenSize = ScreenUtils.getScreenSize(context)
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.batch_create_save_item, (screenSize[0] * 33 / 100), (screenSize[1] * 33 / 100))
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .apply() as EasyPopup
        return this
    }
    fun dismiss() {
        easyPopup?.dismiss()
    }

    fun showAt(view:View){
        easyPopup?.showAtAnchorView(view,0,0)
    }
}
