/*
 * Pages the store's online orders into a selectable list, asking the view model for one page at a
 * time and adding each answer to the adapter. init wires pull-to-refresh and load-more to
 * refreshList. refreshList sends the current orderNo, searchType, orderStatus and page.
 * setSearchParams only stores these values, so refreshList must follow it for the list to change.
 * Each answer decides whether more pages exist, replaces the rows when it is the first page, and
 * tells the listener whether the list is empty and which row's detail to show.
 */
package com.hd.order.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.OrderAllListAdapter
import com.hd.order.api.response.OrderListData
import com.hd.order.databinding.OrderListLayoutBinding
import com.hd.order.viewmodel.OrderListViewModel

/**
 * 线上订单 list: pages of the store's online orders by status, searched by order number, payment
 * order number or pickup code; a row picked is handed to the listener.
 */
class OnlineListFragment() : BaseModelFragment<OrderListLayoutBinding, OrderListViewModel>() {

    private var orderNo: String? = null
    private var orderType: Int = 1
    private var msgFlag: Boolean = false
    private var listener: OrderDetailView? = null
    private var searchType: Int = 1
    /**
     * -1 means no status filter; refreshList sends null in its place.
     */
    private var orderStatus: Int = -1
    /**
     * page is what the next request asks for; nextPage is one past the last page answered, and
     * load-more copies it into page.
     */
    private var page: Int = 1
    private var nextPage: Int = 1
    private val pageSize = 10

    val adapterHolder: OrderAllListAdapter by lazy { OrderAllListAdapter() }

    /**
     * With the no-argument constructor listener stays null, so every listener call below is
     * skipped and orderType stays 1.
     */
    constructor(orderNo: String?, orderType: Int, msgFlag: Boolean, listener: OrderDetailView) : this() {
        this.orderNo = orderNo
        this.orderType = orderType
        this.msgFlag = msgFlag
        this.listener = listener
    }

    override fun setContentView() = R.layout.order_list_layout

    override fun init(viewDataBinding: OrderListLayoutBinding, savedInstanceState: Bundle?) {
        viewDataBinding.listView.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.listView.adapter = adapterHolder
        viewDataBinding.refreshLayout.addOnRefreshListener {
            // A refresh starts over from page 1 with the first row selected.
            adapterHolder.setSelectedPosition(0)
            page = 1
            refreshList()
            viewDataBinding.refreshLayout.finish()
        }
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            page = nextPage
            refreshList()
            viewDataBinding.refreshLayout.finish()
        }
        adapterHolder.setOnItemClickListener(object : OrderAllListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (ClickRateLimiter.isFastClick()) return
                // Both the old and the new row are redrawn so the highlight moves from one to the
                // other.
                val last = adapterHolder.getSelectedPosition()
                adapterHolder.setSelectedPosition(position)
                adapterHolder.notifyItemChanged(last)
                adapterHolder.notifyItemChanged(position)
                listener?.orderDatailPos(position)
            }
        })
        observeData(mViewModel.onlineOrder, this) { result ->
            val current = result.current ?: 1
            // A missing current counts as page 1. Example: current 2, size 10, total 25 gives 20 <
            // 25, so more can load and nextPage is 3; at current 3, 30 < 25 is false and load-more
            // stops. pageSize stands in for a missing size, and a missing total (0) ends paging.
            nextPage = current + 1
            viewDataBinding.refreshLayout.setHasMore(current * (result.size ?: pageSize) < (result.total ?: 0))
            // The first page replaces the rows; later pages are appended.
            if (current <= 1) adapterHolder.clearItems()
            val rows = result.records.orEmpty().map {
                OrderListData(distribType = it.distribType, setOrderType = orderType, logisticsStatus = it.logisticsStatus,
                    logisticsCompany = it.logisticsCompany, status = it.status, orderNo = it.orderNo, createTime = it.createTime,
                    payAmount = it.payAmount, goodsNum = it.goodsNum, preOrderType = it.preOrderType, dineWay = it.dineWay)
            }
            adapterHolder.addItemList(rows)
            // setLoading(true) here means the list came back empty.
            listener?.setLoading(adapterHolder.itemCount == 0)
            // The kept selection is reused only while it is in range: with row 7 selected and 5
            // rows loaded, row 0 is shown instead.
            if (adapterHolder.itemCount > 0) listener?.orderDatailPos(adapterHolder.getSelectedPosition().takeIf { it < adapterHolder.itemCount } ?: 0)
        }
        listener?.hideLoading()
    }

    /** searchType is the label picked in the search popup: order number, payment order number or pickup code. */
    fun setSearchParams(orderNumber: String? = null, searchType: String? = null, orderStatus: Int, page: Int) {
        this.orderNo = orderNumber
        // Any label other than the two matched here, null included, selects order-number search
        // (1).
        this.searchType = when (searchType) {
            getString(R.string.payment_order_number) -> 2
            getString(R.string.self_mention_code) -> 3
            else -> 1
        }
        this.orderStatus = orderStatus
        this.page = page
    }

    fun refreshList() {
        // Opened from a message: the listener shows that order once instead.
        if (msgFlag) {
            // Cleared first, so every later call sends the list request.
            msgFlag = false
            listener?.refreshOrder()
            return
        }
        // An empty orderNo is sent as null, and so is status -1.
        mViewModel.getOnlineOrderList(true, AppConfig.mchtNo, AppConfig.mchtType, AppConfig.storeNo,
            orderNo?.ifEmpty { null }, searchType, if (orderStatus == -1) null else orderStatus, page, pageSize)
    }
}
