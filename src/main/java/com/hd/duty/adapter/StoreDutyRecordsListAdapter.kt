/*
 * Binds each DutyRecords row to item_records, showing the handover person, the time and the amount
 * converted from cents. The row whose position equals selectedPosition is highlighted. Row clicks
 * pass the bound position to clickListener; changing selectedPosition and refreshing the list is
 * left to whoever holds the adapter.
 */
package com.hd.duty.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.utils.DecimalUtils
import com.hd.duty.R
import com.hd.duty.api.response.DutyRecords
import com.hd.duty.databinding.ItemRecordsBinding

class StoreDutyRecordsListAdapter :
    DataBindingRecyclerAdapter<DutyRecords>() {

    /**
     * 选中那条数据
     */
    var selectedPosition = 0

    var clickListener: StoreDutyRecordsClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_records
    }

    interface StoreDutyRecordsClickListener {

        fun onItemClick(position: Int)
    }


    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewDataBinding?, data: DutyRecords, position: Int) {
        if (binding is ItemRecordsBinding) {
            //交接人
            binding.handOverPerson.text = data.createUserName
            //交接时间
            binding.handOverTime.text = data.handoverTime
            //交接金额
            binding.handOverAmount.text = DecimalUtils.centsToYuan(data.handOverAmount!!)

            // With no listener set the click does nothing; the position passed is the one captured
            // when this row was bound.
            binding.rootLayout.setOnClickListener {
                clickListener?.onItemClick(position)
            }

            // Because selectedPosition starts at 0, the first row is highlighted until it is
            // changed; every other row gets a plain white background.
            if (position == selectedPosition) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }


        }
    }

}
