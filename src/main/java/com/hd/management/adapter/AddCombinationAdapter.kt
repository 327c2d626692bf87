/*
 * Binds each CombinationGoodsData row into the adapter_add_combination layout, with orDefault
 * fallbacks for text and an editable quantity box. Because row views are recycled, the box's
 * NumberTextWatcher is kept in its tag under R.id.num, removed before the quantity text is set,
 * then replaced by one bound to the current item.
 */
package com.hd.management.adapter

import android.graphics.Color
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.helper.orDefault
import com.hd.management.R
import com.hd.management.bean.CombinationGoodsData

class AddCombinationAdapter : BaseQuickAdapter<CombinationGoodsData, BaseViewHolder>(
        R.layout.adapter_add_combination
) {
    override fun convert(holder: BaseViewHolder, item: CombinationGoodsData) {
        holder.setText(R.id.code, item.code.orDefault())
        holder.setText(R.id.bar_code, item.barCode.orDefault())
        holder.setText(R.id.name, item.name.orDefault())
        holder.setText(R.id.spec, item.spec.orDefault())
        holder.setText(R.id.category, item.category.orDefault())
        holder.setText(R.id.price, item.price.orDefault())
        val editText = holder.getView<AppCompatEditText>(R.id.num)
        (editText.getTag(R.id.num) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        holder.setText(R.id.num, item.num.toString())
        val adapterPosition: Int = getItemPosition(item)
        // Rows alternate by position: 0 white, 1 light grey, 2 white.
        if (adapterPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))
        }
        val watcher = NumberTextWatcher(editText, item)
        // Kept in the tag so the next convert on this recycled view can find and remove it.
        editText.setTag(R.id.num, watcher)
        editText.addTextChangedListener(watcher)
    }
}
