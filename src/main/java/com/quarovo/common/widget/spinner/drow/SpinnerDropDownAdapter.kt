/*
 * Binds each SpinnerAdapterData row to its text view: it applies the shared text size, colors the
 * selected row orange and gives the other rows the normal dropdown color.
 */
package com.quarovo.common.widget.spinner.drow

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.R
import com.quarovo.common.widget.spinner.bean.SpinnerAdapterData

class SpinnerDropDownAdapter(private val textSize: Float = 18f) :
    BaseQuickAdapter<SpinnerAdapterData, BaseViewHolder>(R.layout.adapter_spinner_drop_down) {
    override fun convert(holder: BaseViewHolder, item: SpinnerAdapterData) {
        holder.setText(R.id.text_view, item.text)
        // TextView.textSize takes sp.
        holder.getView<TextView>(R.id.text_view).textSize = textSize
        // Both branches set a color because row views are reused; without the else branch a
        // recycled row could keep the orange color.
        if (item.isSelect) {
            holder.setTextColor(R.id.text_view, context.resources.getColor(R.color.orange))
        } else {
            holder.setTextColor(R.id.text_view, context.resources.getColor(R.color.spinner_drop_down_text_color))
        }
    }
}
