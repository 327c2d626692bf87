/*
 * Shows a paging footer row. create inflates item_foot through data binding, and the init block
 * wires the retry view to the given callback once per holder. showLoadState then shows the retry
 * view only for an error and the progress view only while loading.
 */
package com.quarovo.base.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.R
import com.quarovo.base.databinding.ItemFootBinding
import com.quarovo.base.utils.setClickListener

class FootHolder(val binding: ItemFootBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.tvRetry.setClickListener {
            retry()
        }
    }

    fun showLoadState(loadState: LoadState) {
        // A NotLoading state matches neither check and hides both views.
        binding.tvRetry.isVisible = loadState is LoadState.Error
        binding.progress.isVisible = loadState is LoadState.Loading
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): FootHolder {
            val binding = DataBindingUtil.inflate<ItemFootBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_foot, parent, false
            )
            return FootHolder(binding, retry)
        }
    }
}
