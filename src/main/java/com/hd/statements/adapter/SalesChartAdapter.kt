/*
 * Shows one sales row: four amounts through DecimalUtils.centsToYuan, two counts and a time label,
 * with alternating row shading.
 */
package com.hd.statements.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.utils.DecimalUtils
import com.hd.statements.R
import com.hd.statements.bean.SalesChartListData

class SalesChartAdapter : BaseQuickAdapter<SalesChartListData, BaseViewHolder>(
    R.layout.adapter_sales_chart
) {
    override fun convert(holder: BaseViewHolder, item: SalesChartListData) {
        holder.setText(R.id.name, item.name)
        // Every amount and count falls back to 0 when null, so a missing field shows 0 rather than
        // a blank. The name and time are set as given.
        holder.setText(R.id.total, DecimalUtils.centsToYuan(item.total ?: 0L))
        holder.setText(R.id.sales_money, DecimalUtils.centsToYuan(item.salesMoney ?: 0L))
        holder.setText(R.id.discount, DecimalUtils.centsToYuan(item.discount ?: 0L))
        holder.setText(R.id.refund_money, DecimalUtils.centsToYuan(item.refundMoney ?: 0L))
        holder.setText(R.id.sales_count, (item.salesCount ?: 0).toString())
        holder.setText(R.id.refund_count, (item.refundCount ?: 0).toString())
        holder.setText(R.id.time, item.time)
        // The index comes from looking the item up in the adapter's data. Even indexes are white
        // and odd ones are #F8F8F8, so index 3 is grey.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))

        }

    }
}
