/*
 * Renders table cards, colouring and labelling each card by whether the table is occupied and has
 * orders. An occupied table (peopleNum not 0) gets white text, a background chosen by orderNum,
 * the order amount or "开台", the guest count and the minutes since opening. An empty table shows
 * "无人" with blank details. The minutes computed here are written back into the record's
 * diningTime. A tap reports the position to the listener and stores it in mPosition, which starts
 * at 0.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.parseDate
import com.hd.cash.R
import com.hd.cash.api.response.TablePage
import com.hd.cash.databinding.ItemTablesPageBinding

class TableListAdapter : DataBindingRecyclerAdapter<TablePage.Records>() {

    /**桌子点击监听器*/
    private var listener: OnTableClickListener? = null
    private var mPosition: Int =0
    fun getSelectedPosition(): Int {
        return mPosition
    }
    fun setSelectedPosition(position: Int) {
        mPosition=position
    }
    override fun getLayoutId(viewType: Int): Int = R.layout.item_tables_page

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewDataBinding?, item: TablePage.Records, position: Int) {
        if (binding is ItemTablesPageBinding) {
            binding.records = item
            if (item.peopleNum!=0) {
                binding.indexText.setTextColor(ResourceUtils.getColor(R.color.white))
                binding.tableNameText.setTextColor(ResourceUtils.getColor(R.color.white))
                binding.rootLayout.setBackgroundResource(if (item.orderNum!=0)R.drawable.table_focus_bg else R.drawable.bg_table_no_dishes)
            }else{
                binding.indexText.setTextColor(0xff777a7d.toInt())
                binding.tableNameText.setTextColor(0xff2b2a2b.toInt())
                binding.rootLayout.setBackgroundResource(R.drawable.table_nofocus_bg)
            }
            binding.tableUseText.setTextColor(item.textColor)
            binding.tableTimeText.setTextColor(item.textColor)
            // Stays 0 when the open time is blank or fails to parse; a null tableOpenTime passes
            // the != "" check, throws at !!, and the empty catch leaves the value at 0.
            var diningTime = 0L
            try {
                if (item.tableOpenTime!="") {
                    // Minutes come from integer division, so a table opened 125 seconds ago gives
                    // 125000 / 60000 = 2.
                    parseDate(item.tableOpenTime!!, "yyyy-MM-dd HH:mm:ss")?.time?.let {
                        //已用餐的分钟数
                        diningTime =  (System.currentTimeMillis() - it) / 60000
                    }
                }
            } catch (e: Exception) {
            }

            if (item.peopleNum==0) {
                binding.indexText.text="无人"
                binding.tableUseText.text=""
                binding.tableTimeText.text=""
            }else{
                // goodsAmount is read as cents; with orderNum 0 the label reads "开台" instead of an
                // amount.
                binding.indexText.text= if(item.orderNum==0){ "开台"}else{"¥${MoneyUtils.formatCents(item.goodsAmount!!.toLong())}"}
                binding.tableTimeText.text= item.peopleNum.toString() + "人"
                binding.tableUseText.text = "已用餐 " + diningTime + " 分钟"
            }
            // Stored on the record as text, so an empty table or an unparsable open time leaves
            // "0".
            item.diningTime = diningTime.toString()
            // The listener is called before mPosition is updated, and no rows are redrawn, so the
            // card look does not change on tap.
            binding.rootLayout.setOnClickListener {
                listener?.onTableClick(position)
                mPosition=position
            }
        }
    }

    /**设置桌子点击监听器*/
    fun setOnTableClickListener(listener: OnTableClickListener?) {
        this.listener = listener
    }

    interface OnTableClickListener {
        fun onTableClick(position: Int)
    }

}
