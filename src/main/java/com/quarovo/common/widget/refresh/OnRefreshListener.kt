/*
 * Single-method callback run when the content should be refreshed.
 */
package com.quarovo.common.widget.refresh

interface OnRefreshListener {
    fun onRefresh()
}
