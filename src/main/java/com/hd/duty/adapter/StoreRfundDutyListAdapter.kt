/*
 * Binds each Duty.RefundCashDetail to item_right_duty, the refund counterpart of
 * StorePayDutyListAdapter. The refunded amount is formatted from cents, the method name comes from
 * iText, and payType picks the icon. A null payAmount throws at the !!.
 */
package com.hd.duty.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.MoneyUtils
import com.hd.duty.R
import com.hd.duty.api.response.Duty
import com.hd.duty.databinding.ItemRightDutyBinding

class StoreRfundDutyListAdapter :
    DataBindingRecyclerAdapter<Duty.RefundCashDetail>() {

    /**
     * 选中那条数据
     */
    var selectedPosition = 0

    var clickListener: StoreRfundDutyClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_right_duty
    }

    /**
     * Callback that receives the adapter position of a clicked refund row.
     */
    interface StoreRfundDutyClickListener {

        fun onItemClick(position: Int)
    }


    override fun bind(binding: ViewDataBinding?, data: Duty.RefundCashDetail, position: Int) {

        if (binding is ItemRightDutyBinding) {
            //交接金额
            binding.rightValue.text = MoneyUtils.formatCents(data.payAmount!!.toLong())
            //支付方式名称
            binding.typeName.text = data.iText

            // This is the same string mapping as the pay list: "0" to "4" pick the cashpay,
            // wechatpay, alipay, cloudflashpay and balancepay icons, and any other value, null
            // included, gets icon_custom_pay_cir.
            when (data.payType) {
                "0" -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.cashpay)
                }
                "1" -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.wechatpay)
                }
                "2" -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.alipay)
                }

                "3" -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.cloudflashpay)
                }

                "4" -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.balancepay)
                }
                else -> {
                    binding.rightKey.setBackgroundResource(R.mipmap.icon_custom_pay_cir)
                }
            }

        }
    }

}
