/*
 * Lists the payment methods from AppConfig.payConfigs whose wtDisable is "0", marks one as
 * selected and picks an icon from each pay code. Construction filters the list first and then
 * calls selectDefault, so selectedPosition indexes the filtered list. Clicks go through
 * handleClick, which updates selectedPosition and sends the chosen config, the previous position
 * and the clicked view to mListener. handleClick changes no views itself, so each row's background
 * reflects selectedPosition as of that row's latest bind.
 */
package com.hd.cash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.PayConfig
import com.hd.cash.R

class PayTypeAdapter(private val context: Context) :
        RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder>() {

    /**
     * When null, clicks still move selectedPosition but nothing is notified.
     */
    var mListener: PayTypeListener? = null
    var payConfigs = mutableListOf<PayConfig>()
    /**
     * Stays 0 when no config is marked default, which selects the first row.
     */
    var selectedPosition = 0

    private fun handleClick(position: Int, payConfig: PayConfig, itemView: View) {
        // Clicking the row that is already selected fires no callback.
        if (selectedPosition == position) {
            return
        }
        val oldPosition = selectedPosition
        selectedPosition = position
        mListener?.onPayTypeSelected(payConfig, oldPosition, itemView)
    }

    init {
        // only pay types that are not disabled
        for (config in AppConfig.payConfigs) {
            if (config.wtDisable == "0") {
                payConfigs.add(config)
            }
        }
        selectDefault()
    }

    fun selectDefault() {
        // When several configs have wtDefault "1", the last one wins because each match overwrites
        // the index.
        payConfigs.forEachIndexed { index, payConfig ->
            if (payConfig.wtDefault == "1") {
                selectedPosition = index
            }
        }
    }

    override fun getItemCount(): Int {
        return payConfigs.size
    }

    override fun onBindViewHolder(holder: PayTypeViewHolder, position: Int) {
        val payConfig = payConfigs[position]
        holder.nameView.text = payConfig.payName
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.mipmap.icon_checked)
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.icon_unchecked)
        }
        // Codes "0", "4" and "99" get their own icons, and any other code falls back to
        // icon_custom_pay.
        when (payConfig.payCode) {
            "0" -> {
                holder.iconView.setImageResource(R.mipmap.icon_cash)
            }
            "4" -> {
                holder.iconView.setImageResource(R.mipmap.member_pay)
            }
            "99" -> {
                holder.iconView.setImageResource(R.mipmap.icon_scan)
            }
            else -> {
                holder.iconView.setImageResource(R.mipmap.icon_custom_pay)
            }
        }
        // The lambda captures the position from this bind, and the same value is passed to
        // handleClick on every click until the row is bound again.
        holder.itemView.setOnClickListener { view ->
            handleClick(position, payConfig, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pay_type, parent, false)
        return PayTypeViewHolder(view)
    }

    class PayTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout that lacks either id fail as soon as the holder is created.
         */
        val iconView: ImageView = itemView.findViewById(R.id.iv_pay_type)!!
        val nameView: TextView = itemView.findViewById(R.id.tv_pay_type)!!
    }

    interface PayTypeListener {
        fun onPayTypeSelected(payConfig: PayConfig, oldPosition: Int, itemView: View)
    }
}
