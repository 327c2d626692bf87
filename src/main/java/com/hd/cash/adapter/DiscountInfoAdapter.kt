/*
 * Binds key/value DetailText pairs to item_account rows, with the key as the name text and the
 * value as the price text; the rows have no click handling.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.common.bean.DetailText
import com.hd.cash.R
import com.hd.cash.databinding.ItemAccountBinding

class DiscountInfoAdapter : DataBindingRecyclerAdapter<DetailText>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_account
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewDataBinding?,item: DetailText, position: Int) {
        // A row whose binding is not an ItemAccountBinding is left unbound.
        if (binding is ItemAccountBinding){
            binding.name.text = item.key
            binding.price.text = item.value
        }
    }
}
