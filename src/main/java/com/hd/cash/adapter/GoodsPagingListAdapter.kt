/*
 * Feeds paged Records into GoodsPagingViewHolder rows, inflating item_goods_page for each one. It
 * passes the caller's click block to every holder, so a tap reports both the position and the
 * record. Paging updates are diffed with the callback below.
 */
package com.hd.cash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.hd.cash.api.response.Records
import com.hd.cash.databinding.ItemGoodsPageBinding
import com.hd.cash.R

class GoodsPagingListAdapter(
    private val itemClickBlock: (position: Int, records: Records) -> Unit
) : PagingDataAdapter<Records, GoodsPagingViewHolder>(diffCallback) {
    companion object {
        /**
         * Two records count as the same item when goodsCode matches, and as unchanged only when
         * they are equal. A record that changes but keeps its goodsCode is rebound in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Records>() {
            override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean {
                return newItem == oldItem
            }

            override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean {
                return newItem.goodsCode == oldItem.goodsCode
            }

        }
    }

    override fun onBindViewHolder(holder: GoodsPagingViewHolder, position: Int) {
        // getItem returns null for a row that is not yet loaded; the holder skips binding in that
        // case.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsPagingViewHolder {
        val binding: ItemGoodsPageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_goods_page, parent, false
        )
        return GoodsPagingViewHolder(
            binding,
            itemClickBlock
        )
    }
}
