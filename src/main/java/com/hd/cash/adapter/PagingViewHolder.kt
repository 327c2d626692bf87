/*
 * Binds one table record to a grid cell, with colors and background showing whether the table has
 * guests and whether it has orders. The labels show the order amount or status, the guest count,
 * and the minutes since the table was opened. The computed minutes are written back into the
 * record's diningTime, and a throttled click handler then passes that same record to the listener.
 */
package com.hd.cash.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.parseDate
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.TablePage
import com.hd.cash.databinding.ItemTablesPageBinding

class PagingViewHolder(val binding: ItemTablesPageBinding, private val listener: Function1<TablePage.Records, Unit>) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null record returns before any view is touched, so the cell keeps whatever a previous bind
     * put there.
     */
    fun bind(records: TablePage.Records?) {
        if (records == null) {
            return
        }
        binding.records = records
        // A nonzero peopleNum counts as occupied, and orderNum then picks one of the two occupied
        // backgrounds.
        if (records.peopleNum != 0){
            binding.indexText.setTextColor(ResourceUtils.getColor(R.color.white))
            binding.tableNameText.setTextColor(ResourceUtils.getColor(R.color.white))
            if (records.orderNum == 0){
                binding.rootLayout.setBackgroundResource(R.drawable.bg_table_no_dishes)
            }else{
                binding.rootLayout.setBackgroundResource(R.drawable.table_focus_bg)
            }

        }else{
            binding.indexText.setTextColor(0xFF777A7D.toInt())
            binding.tableNameText.setTextColor(0xFF2B2A2B.toInt())
            binding.rootLayout.setBackgroundResource(R.drawable.table_nofocus_bg)
        }
        binding.tableUseText.setTextColor(records.textColor)
        binding.tableTimeText.setTextColor(records.textColor)

        // minutes since the table was opened
        var usedTime = 0L

        if (records.tableOpenTime!="") {
            try {
                // Integer division truncates: a table opened 150000 ms ago gives 2 minutes. A null
                // parse result or any thrown exception leaves usedTime at 0.
                val result = parseDate(records.tableOpenTime!!, "yyyy-MM-dd HH:mm:ss")?.time?.let {
                    (System.currentTimeMillis() - it)/60000
                }
                if (result!=null){
                    usedTime = result
                }
            }catch (e: Exception){
            }
        }
        if (records.peopleNum != 0){
            // With orders, the amount comes from MoneyUtils.formatCents on goodsAmount; with none,
            // a fixed label is shown instead.
            binding.indexText.text = "${
                if (records.orderNum == 0) "开台" else 
                    "¥${MoneyUtils.formatCents(records.goodsAmount!!.toLong())}"
                }"
            binding.tableTimeText.text = "${records.peopleNum}人"
            binding.tableUseText.text = "已用餐 ${usedTime} 分钟"
        }else{
            binding.indexText.text = "无人"
            binding.tableUseText.text = ""
            binding.tableTimeText.text = ""
        }

        // This is written for every bound record, including empty tables, so the listener sees the
        // same minutes the cell displays.
        records.diningTime = usedTime.toString()

        // Each bind replaces the handler on a recycled view, so a click delivers the record bound
        // most recently.
        binding.rootLayout.throttleClick {
            listener.invoke(records)
        }
    }
}
