/*
 * Data binding adapters mapping a ticket font-size code to a text size and a status code to shown
 * or hidden.
 */
package com.hd.setting.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object FontBindings {
    @BindingAdapter("fontSizeTicket")
    @JvmStatic
    fun setTicketFontSize(view: TextView, size: Int) {
        // Code 3 gives 14sp and code 1 gives 20sp; any other value leaves the size as it was.
        when (size) {
            3 -> view.textSize = 14f // small
            2 -> view.textSize = 17f // middle
            1 -> view.textSize = 20f // large
        }
    }

    @BindingAdapter("visibleTicket")
    @JvmStatic
    fun setTicketVisibility(view: View, status: Int) {
        view.visibility = if (status == 1) View.VISIBLE else View.GONE
    }
}
