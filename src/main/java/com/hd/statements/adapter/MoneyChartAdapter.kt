/*
 * Shows one row of a goods ranking: the rank, code, spec, count, amount and name, with alternating
 * row shading.
 */
package com.hd.statements.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.common.helper.StringHelper
import com.quarovo.common.utils.DecimalUtils
import com.hd.statements.R
import com.hd.statements.bean.MoneyChartListData

class MoneyChartAdapter : BaseQuickAdapter<MoneyChartListData, BaseViewHolder>(
    R.layout.adapter_money_chart
) {
    override fun convert(holder: BaseViewHolder, item: MoneyChartListData) {
        holder.setText(R.id.top, item.top.toString())
        holder.setText(R.id.code, item.code)
        // StringHelper.orDefault runs on spec before it is displayed, while code is set exactly as
        // given.
        holder.setText(R.id.spec, StringHelper.orDefault(item.spec))
        holder.setText(R.id.num, (item.num ?: 0).toString())
        holder.setText(R.id.money, DecimalUtils.centsToYuan(item.money ?: 0L))
        // The label is swapped for AppConfig.noCodeItemLabel only when the name equals this
        // literal exactly. An empty or null name is passed on unchanged, unlike the category rows,
        // which test for emptiness.
        if (item.name == "无码商品") {
            holder.setText(R.id.name, AppConfig.noCodeItemLabel)
        } else {
            holder.setText(R.id.name, item.name)
        }
        // Even list indexes get white and odd ones get #F8F8F8, so positions 0, 1 and 2 show
        // white, grey and white.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))

        }

    }
}
