/*
 * Sets a TextView's left compound drawable from a boolean layout attribute, using the dining image
 * when true and the refund-goods image otherwise.
 */
package com.hd.cash.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import kotlin.jvm.JvmStatic

object RefundDrawableBindings {

    @BindingAdapter("setRefundOrDiningDrawable")
    @JvmStatic
    fun setRefundOrDiningDrawable(view: TextView, isDining: Boolean) {
        val drawable: Drawable = ResourceUtils.getDrawable(if (isDining) R.mipmap.dining_img else R.mipmap.refund_goods_img).apply {
            // setCompoundDrawables draws nothing without bounds, so the image is sized to its own
            // minimum width and height.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
