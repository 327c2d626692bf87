/*
 * Feeds paged table records into the same item layout the table list uses, with DiffUtil updating
 * only the rows that changed. Rows are matched by tableId and counted as unchanged when the
 * records are equal, so equality of TablePage.Records decides which rows redraw. Binding and click
 * handling for each row are handed to PagingViewHolder, which receives the listener.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.hd.cash.R
import com.hd.cash.api.response.TablePage
import com.hd.cash.databinding.ItemTablesPageBinding

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TablePage.Records>() {
    override fun areItemsTheSame(oldItem: TablePage.Records, newItem: TablePage.Records): Boolean =
        oldItem.tableId == newItem.tableId

    override fun areContentsTheSame(oldItem: TablePage.Records, newItem: TablePage.Records): Boolean =
        oldItem == newItem
}

/**桌子Paging*/
class TablePagingAdapter(val listener: (TablePage.Records) -> Unit) :
    PagingDataAdapter<TablePage.Records, PagingViewHolder>(diffCallback = DIFF_CALLBACK) {

    /**
     * Exposes the same callback the adapter is built with, so other code can diff table records by
     * the same rules.
     */
    companion object {
        /**
         * 用于局部刷新
         */
        val diffCallback: DiffUtil.ItemCallback<TablePage.Records>
            get() = DIFF_CALLBACK
    }

    override fun onBindViewHolder(holder: PagingViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // PagingDataAdapter.getItem returns null for a placeholder, and that null goes straight to
        // the holder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder {
        val binding = DataBindingUtil.inflate<ItemTablesPageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_tables_page, parent, false
        )
        return PagingViewHolder(binding, listener)
    }
}
