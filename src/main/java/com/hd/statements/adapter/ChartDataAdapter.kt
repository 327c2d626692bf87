/*
 * Shows one payment-method row: its type, its percentage, a currency-prefixed amount and a dot in
 * the item's own color.
 */
package com.hd.statements.adapter

import android.content.res.ColorStateList
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.utils.DecimalUtils
import com.hd.statements.R
import com.hd.statements.bean.PayAnalysisChartData

class ChartDataAdapter : BaseQuickAdapter<PayAnalysisChartData, BaseViewHolder>(
    R.layout.adapter_chart_data
) {
    override fun convert(holder: BaseViewHolder, item: PayAnalysisChartData) {
        holder.setText(R.id.pay_type, item.payType)
        // The percent sign is appended to the percentage text as it arrives, with no rounding or
        // formatting here.
        holder.setText(R.id.percentage, item.percentage + "%")
        holder.setText(
            R.id.money,
            "\u00a5" + DecimalUtils.centsToYuan(item.payMoney)
        )
        // A single-state ColorStateList gives the dot item.color in every view state.
        holder.getView<View>(R.id.dot).backgroundTintList = ColorStateList.valueOf(
            item.color
        )
    }
}
