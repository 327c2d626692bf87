/*
 * Serves a FootHolder as the paging load-state row, passing it the retry callback and redrawing it
 * from each LoadState it is given.
 */
package com.quarovo.base.recyclerview.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class PagerFooterAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<FootHolder>() {
    override fun onBindViewHolder(holder: FootHolder, loadState: LoadState) {
        holder.showLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FootHolder {
        return FootHolder.create(parent, retry)
    }
}
