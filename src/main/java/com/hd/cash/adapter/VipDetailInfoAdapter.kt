/*
 * Shows CustomVipContent entries as name and value rows in a RecyclerView. The adapter reads from
 * the list it was given. setItems replaces that list's contents in place and then redraws every
 * row, so any holder of the same list sees the new entries.
 */
package com.hd.cash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hd.cash.R
import com.hd.cash.api.response.CustomVipContent

class VipDetailInfoAdapter(val context: Context, val items: MutableList<CustomVipContent>) :
    RecyclerView.Adapter<VipDetailInfoAdapter.VipInfoViewHolder>() {

    fun setItems(items: List<CustomVipContent>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VipInfoViewHolder, position: Int) {
        holder.nameView.text = items[position].name
        holder.valueView.text = items[position].value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipInfoViewHolder =
        VipInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_info, parent, false))

    class VipInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // findViewById returns null when the layout lacks the id, and the !! makes that throw when
        // the holder is built.
        val nameView: TextView = itemView.findViewById(R.id.tv_info_name)!!
        val valueView: TextView = itemView.findViewById(R.id.tv_info_value)!!
    }

}
