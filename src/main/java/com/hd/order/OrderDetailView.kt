/*
 * Callbacks an order detail screen implements for position, refresh and loading.
 */
package com.hd.order

interface OrderDetailView {

    fun orderDatailPos(pos: Int = 0)
    fun refreshOrder()
    fun hideLoading()
    fun setLoading(isLoading: Boolean)
}
