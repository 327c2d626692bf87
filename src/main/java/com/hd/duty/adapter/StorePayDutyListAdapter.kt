/*
 * Binds each Duty.PayCashDetail to item_left_duty, showing the amount formatted from cents, the
 * payment method name from iText, and an icon chosen from payType. payAmount must be non-null,
 * because the !! throws otherwise.
 */
package com.hd.duty.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.MoneyUtils
import com.hd.duty.R
import com.hd.duty.api.response.Duty
import com.hd.duty.databinding.ItemLeftDutyBinding

class StorePayDutyListAdapter :
    DataBindingRecyclerAdapter<Duty.PayCashDetail>() {

    /**
     * 选中那条数据
     */
    var selectedPosition = 0

    var clickListener: StorePayDutyClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_left_duty
    }

    /**
     * Callback that receives the adapter position of a clicked row.
     */
    interface StorePayDutyClickListener {

        fun onItemClick(position: Int)
    }


    override fun bind(binding: ViewDataBinding?, data: Duty.PayCashDetail, position: Int) {

        if (binding is ItemLeftDutyBinding) {
            //交接金额
            binding.leftValue.text = MoneyUtils.formatCents(data.payAmount!!.toLong())
            //支付方式名称
            binding.typeName.text = data.iText

            // payType is compared as a string: "0" to "4" get the cashpay, wechatpay, alipay,
            // cloudflashpay and balancepay icons in that order, and any other value, null
            // included, falls back to the custom payment icon.
            when (data.payType) {
                "0" -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.cashpay)
                }
                "1" -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.wechatpay)
                }
                "2" -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.alipay)
                }

                "3" -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.cloudflashpay)
                }

                "4" -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.balancepay)
                }
                else -> {
                    binding.leftKey.setBackgroundResource(R.mipmap.icon_custom_pay_cir)
                }
            }

        }
    }

}
