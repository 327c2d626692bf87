/*
 * Single-method callback run when more items should be loaded.
 */
package com.quarovo.common.widget.refresh

interface OnLoadMoreListener {
    fun onLoadMore()
}
