/*
 * Lists an order's payment records from a fixed list. Each row gets a payment-method label from
 * bindPayRecord and an amount text chosen by trade type. Trade type 0 shows the amount as a charge
 * and type 1 shows it as a deduction with a minus sign. Any other type shows a mode label in place
 * of an amount.
 */
package com.hd.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.common.utils.DecimalUtils
import com.hd.order.R
import com.hd.order.api.response.OrderPayRecords

class OrderPayRecordAdapter(
    private val context: Context, // 传入 context
    private val recordList: List<OrderPayRecords>
) : RecyclerView.Adapter<OrderPayRecordAdapter.OrderPayRecordViewHolder>() {

    override fun onBindViewHolder(holder: OrderPayRecordViewHolder, position: Int) {
        // For types 0 and 1, a null payAmount counts as 0 before DecimalUtils.centsToYuan converts
        // it. Type 1 prints "- ¥ " followed by the converted value.
        when (recordList[position].tradeType) {
            0 -> {
                bindPayRecord(holder, position, 0)
                (recordList[position].payAmount ?: 0L).let { DecimalUtils.centsToYuan(it) }.let { holder.getAmountView().text = "¥ $it" }
            }
            1 -> {
                bindPayRecord(holder, position,1 )
                (recordList[position].payAmount ?: 0L).let { DecimalUtils.centsToYuan(it) }.let { holder.getAmountView().text = "- ¥ $it" }
            }
            else -> {
                // Passing 3 makes bindPayRecord use the refund suffix for modes 0 to 4, as any
                // value other than 0 does.
                bindPayRecord(holder, position, 3)
                // Only pay modes 60 and 61 show amount text. For any other mode, the amount
                // text is cleared.
                when(recordList[position].payMode) {
                    60 ->  holder.getAmountView().text = "货到付款"
                    61 ->  holder.getAmountView().text = "在线支付"
                    else -> holder.getAmountView().text = ""
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return recordList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPayRecordViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_pay_record, parent, false)
        return OrderPayRecordViewHolder(view)
    }

    /**
     * Picks the label from payMode. Modes 0 to 4 combine a method name with a pay or refund suffix
     * decided by tradeType, where 0 means pay. Modes 60 and 61 both show the same generic label,
     * and modes above 99 use the record's payName. Any other mode sets no text here.
     */
    fun bindPayRecord(holder: OrderPayRecordViewHolder, position: Int, tradeType: Int) {
       when(recordList[position].payMode) {
           0 -> {holder.getPayTypeView().text = "现金${if (tradeType == 0) "支付" else "退款"}"}
           1 -> {holder.getPayTypeView().text = "微信${if (tradeType == 0) "支付" else "退款"}"}
           2 -> {holder.getPayTypeView().text = "支付宝${if (tradeType == 0) "支付" else "退款"}"}
           3 -> {holder.getPayTypeView().text = "云闪付${if (tradeType == 0) "支付" else "退款"}"}
           4 -> {holder.getPayTypeView().text = "会员余额${if (tradeType == 0) "支付" else "退款"}"}

           60 ->  holder.getPayTypeView().text = "支付方式"
           61 ->  holder.getPayTypeView().text = "支付方式"
           else -> { if (recordList[position].payMode > 99) {
                holder.getPayTypeView().text = recordList[position].payName
           } }
       }

    }

    // ViewHolder 类，用于存储每项视图
    class OrderPayRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder; the layout must contain tv_pay_type and
         * tv_pay_amount, or construction throws.
         */
        private val payTypeView: TextView = itemView.findViewById(R.id.tv_pay_type)!!
        private val amountView: TextView = itemView.findViewById(R.id.tv_pay_amount)!!

        fun getPayTypeView(): TextView {
            return payTypeView
        }

        fun getAmountView(): TextView {
            return amountView
        }
    }
}
