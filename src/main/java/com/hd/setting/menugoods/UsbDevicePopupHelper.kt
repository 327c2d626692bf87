/*
 * Builds an EasyPopup that is a fixed fraction of the screen and shows it beside an anchor view.
 * show() must be called before showAt, because show() creates the lateinit easyPopup. show()
 * returns the helper, so the two calls can be chained.
 */
package com.hd.setting.menugoods

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hd.setting.R
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class UsbDevicePopupHelper(private val context: Context) {
    private lateinit var easyPopup: EasyPopup
    private lateinit var recyclerView: RecyclerView


    fun show(): UsbDevicePopupHelper {
        val metrics = ScreenUtils.getScreenSize(context)
        // Both sides are 20 % of the screen, using integer division. For example, a 1920 x 1080
        // screen gives 384 x 216 px.
        val width = metrics[0] * 20 / 100
        val height = metrics[1] * 20 / 100
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.choose_usb_devices_item, width, height)
                .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setOnViewListener { view, popup ->
                bindRecyclerView(view, popup)
            }
            .apply()
        return this
    }

    private fun bindRecyclerView(view: View, popup: EasyPopup) {
        // This only stores the RecyclerView from the inflated layout, and no adapter is attached
        // here.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_lable_usb)!!
    }

    fun showAt(view: View) {
        easyPopup.showAtAnchorView(view, 2, 0)
    }
}
