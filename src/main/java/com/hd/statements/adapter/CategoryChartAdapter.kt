/*
 * Shows one row of a category ranking: the rank, a count, an amount and the name, with alternate
 * rows shaded.
 */
package com.hd.statements.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.common.utils.DecimalUtils
import com.hd.statements.R
import com.hd.statements.bean.CategoryChartListData

class CategoryChartAdapter : BaseQuickAdapter<CategoryChartListData, BaseViewHolder>(
    R.layout.adapter_category_chart
) {
    override fun convert(holder: BaseViewHolder, item: CategoryChartListData) {
        holder.setText(R.id.top, item.top.toString())
        // A null count or amount shows as 0. The amount goes through DecimalUtils.centsToYuan.
        holder.setText(R.id.num, (item.num ?: 0).toString())
        holder.setText(R.id.money, DecimalUtils.centsToYuan(item.money ?: 0L))
        // TextUtils.isEmpty is true for both null and "", so either case shows
        // AppConfig.noCodeItemLabel instead of a blank name.
        if (TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.name, AppConfig.noCodeItemLabel)
        } else {
            holder.setText(R.id.name, item.name)
        }
        // The row index comes from looking the item up in the adapter's data, not from the holder.
        // Index 0 is white, 1 is #F8F8F8 and 2 is white again.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))

        }

    }
}
