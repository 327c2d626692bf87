/*
 * Shows payment methods as rows, each with a switch for enabling and a checkbox for the default.
 * Taps never change the list directly. The edit, switch and checkbox handlers pass mListener a
 * copy with changed fields plus the position. The list itself changes only through updateItem or
 * updateList. The default row's switch is locked, so the default cannot be disabled from here.
 */
package com.hd.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.api.response.PayConfig
import com.quarovo.common.widget.SmoothCheckBox
import com.hd.setting.R
import com.kyleduo.switchbutton.SwitchButton

class PayConfigAdapter(
    private val context: Context,
    private val list: MutableList<PayConfig>
) : RecyclerView.Adapter<PayConfigAdapter.PayConfigViewHolder>() {

    /**
     * Holds the position of the last row bound with wtDefault "1"; it changes only during binding,
     * so rows not yet bound are not counted.
     */
    var selectedPosition = 0
    var mListener: PayConfigListener? = null

    // 添加一个更新数据的方法
    fun updateList(newList: List<PayConfig>) {
        // Empties and refills the list given to the constructor in place, so any other holder of
        // that list sees the new entries too.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged() // 通知数据已更改
    }
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PayConfigViewHolder, position: Int) {
        val payConfig = list[position]
        holder.nameView.text = payConfig.payName
        holder.typeView.text = if (payConfig.type== "0") "自定义" else "系统默认"
        // The no-event setter keeps a listener left from an earlier binding of this recycled
        // holder from firing with another row's config.
        if (payConfig.wtDisable=="0"){
            // 未禁用状态
            holder.switchButton.setCheckedImmediatelyNoEvent(true)
        }else{
            // 已禁用状态
            holder.switchButton.setCheckedImmediatelyNoEvent(false)
        }
        // 设置选中状态
        if (payConfig.wtDefault== "1") {
            holder.checkBox.setChecked(true, false)
            // Locks the switch on the default row so the default method cannot be turned off.
            holder.switchButton.isEnabled = false
            selectedPosition = position
        } else {
            holder.checkBox.setChecked(false, false)
            holder.switchButton.isEnabled = true
        }

        // 设置编辑按钮可见性
        if (payConfig.payCode=="0" || payConfig.payCode=="99" || payConfig.payCode== "4") {
            // Rows with payCode "0", "99" or "4" show no edit button or divider.
            holder.editView.visibility = View.GONE
            holder.divider.visibility = View.GONE
        } else {
            holder.editView.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
        }


        holder.editView.setOnClickListener {
            mListener?.onEdit(payConfig,position)
        }

        // The copy carries the new wtDisable to the listener; the row's own config stays unchanged
        // until updateItem replaces it.
        holder.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            // 设置禁用状态
            val newConfig = payConfig.copy()
            if (isChecked) {
                // 开启状态
                newConfig.wtDisable = "0"
            }else{
                // 关闭状态
                newConfig.wtDisable = "1"
            }
            mListener?.onWtDisableChanged(newConfig, position)
        }

        // A tap while the box already reports checked sends nothing, so tapping it never unsets
        // the default.
        holder.checkBox.setOnClickListener { v ->
            if (holder.checkBox.isChecked) {
                return@setOnClickListener
            }
            // 设置默认选中状态
            val newConfig = payConfig.copy()
            newConfig.wtDefault = "1"
            // Making a method the default also enables it.
            newConfig.wtDisable = "0"
            mListener?.onDefaultSelected(newConfig, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayConfigViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pay_config, parent, false)
        return PayConfigViewHolder(view)
    }

    // 更新指定位置的 PayConfig 对象
    fun updateItem(newPayConfig: PayConfig, position: Int) {
        // The position must lie within the list; the row is then rebound from the new object.
        list[position] = newPayConfig
        notifyItemChanged(position)
    }

    class PayConfigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val typeView: TextView = itemView.findViewById<TextView>(R.id.tv_type)!!
        val switchButton: SwitchButton = itemView.findViewById<SwitchButton>(R.id.switch_btn)!!
        val checkBox: SmoothCheckBox = itemView.findViewById<SmoothCheckBox>(R.id.checkbox)!!
        val editView: TextView = itemView.findViewById<TextView>(R.id.tv_edit)!!
        val divider: View = itemView.findViewById<View>(R.id.divider)!!
    }

    interface PayConfigListener {
        fun onEdit(payConfig: PayConfig,position: Int)
        fun onWtDisableChanged(payConfig: PayConfig,position: Int)
        fun onDefaultSelected(payConfig: PayConfig,position: Int)
    }
}
