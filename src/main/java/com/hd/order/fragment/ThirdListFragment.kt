/*
 * Shows third-party orders for the merchant in AppConfig.mchtNo as a paged list with
 * pull-to-refresh and load-more, and reports the selected row to an OrderDetailView listener.
 * Query values come from the constructors or setQueryParams. fetchOrderList sends them to
 * OrderListViewModel.getThirdOrderList, and the observer registered in lazy maps each page into
 * OrderListData rows for OrderAllListAdapter. The current page number in each response sets the
 * next load-more page and whether load-more stays enabled, and a null response empties the list.
 */
package com.hd.order.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
 * 第三方订单列表
 */
class ThirdListFragment()
    : BaseModelFragment<OrderListLayoutBinding, OrderListViewModel>() {

    /**
     * Presets the query without a listener, so setListener must be called before selection or
     * loading state can reach anyone; orderType receives setOrderType.
     */
    constructor(orderNo: String? = null, setOrderType: Int, status: Int = -1, current: Int, size: Int, msgFlag: Boolean) : this() {
        this.orderNo = orderNo
        this.orderType = setOrderType
        this.status = status
        this.pageNumber = current
        this.pageSize = size
        this.msgFlag = msgFlag
    }

    /**
     * Presets the query and the listener together; a null listener makes every listener call here
     * a no-op.
     */
    constructor(orderNo: String? = null, orderType: Int, status: Int = -1, pageNumber: Int, pageSize: Int, msgFlag: Boolean, listener: OrderDetailView?) : this() {
        this.orderNo = orderNo
        this.orderType = orderType
        this.status = status
        this.pageNumber = pageNumber
        this.pageSize = pageSize
        this.msgFlag = msgFlag
        this.listener = listener
    }

    /**
     * Next page for load-more, taken from the last response's current plus one; 0 until a response
     * arrives.
     */
    private var currentPage: Int = 0
    /**
     * Holds only the latest page's rows, since it is cleared before each page is mapped; the
     * adapter keeps the accumulated list.
     */
    private var orderList: ArrayList<OrderListData>? = null
    private val layoutId: Int = R.layout.order_list_layout
    val adapter by lazy { OrderAllListAdapter() }
    private var orderType: Int = 1
    private var status: Int = -1
    private var pageNumber: Int = 1
    private var pageSize: Int = 10
    private var orderNo: String? = null
    private var msgFlag: Boolean = false
    private var listener: OrderDetailView? = null

    private fun bindAdapterListener() {
        // Reports the current selection, or 0 when it lies past the end, e.g. selected 12 with 10
        // items reports 0.
        listener?.orderDatailPos(if (adapter.getSelectedPosition() < adapter.itemCount) adapter.getSelectedPosition() else 0)
        adapter.setOnItemClickListener(object : OrderAllListAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                if (ClickRateLimiter.isFastClick()) return
                // Redraws the old and the new row so the highlight moves; the listener is told the
                // position even on a repeat click.
                if (adapter.getSelectedPosition() != pos) {
                    val lastIndex = adapter.getSelectedPosition()
                    adapter.setSelectedPosition(pos)
                    adapter.notifyItemChanged(lastIndex)
                    adapter.notifyItemChanged(pos)
                }
                listener?.orderDatailPos(pos)
            }
        })
    }

    /**
     * Empties both the cached page and the adapter, redraws the whole list and puts the listener
     * into loading state; the observer calls this on a null response.
     */
    private fun resetList() {
        orderList?.clear()
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        setLoading(true)
    }

    @SuppressLint("WrongConstant")
    private fun bindRefreshListeners() {
        viewDataBinding.refreshLayout.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                // Refresh restarts at page 1 with size 10, drops any orderNo filter and selects
                // the first row, keeping status.
                adapter.setSelectedPosition(0)
                setQueryParams(null, status, 1, 10)
                fetchOrderList()
                viewDataBinding.refreshLayout.finish()
            }
        }
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            if (!ClickRateLimiter.isRapidClick()) {
                // Load-more asks for currentPage and keeps the current orderNo, status and page
                // size.
                setQueryParams(orderNo, status, currentPage, pageSize)
                fetchOrderList()
                viewDataBinding.refreshLayout.finish()
            }
        }
    }

    private fun setLoading(isRefreshing: Boolean) {
        listener?.setLoading(isRefreshing)
    }

    /**
     * Calling this without orderNo clears the order-number filter; the values only take effect on
     * the next fetchOrderList.
     */
    fun setQueryParams(orderNo: String? = null, status: Int, pageNumber: Int, pageSize: Int) {
        this.orderNo = orderNo
        this.status = status
        this.pageNumber = pageNumber
        this.pageSize = pageSize
    }

    fun setListener(listener: OrderDetailView) {
        this.listener = listener
    }
    /**
     * Binds the list and the refresh handlers and hides the listener's loading view without
     * starting a fetch.
     */
    override fun init(viewDataBinding: OrderListLayoutBinding, savedInstanceState: Bundle?) {
        viewDataBinding.listView.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.listView.adapter = adapter
        bindRefreshListeners()
        listener?.hideLoading()
    }

    /**
     * A pending msgFlag is used up once, and that call makes the listener refresh instead of
     * querying. Otherwise the default status -1 is sent as null and any other status is sent as
     * is, while orderNo may be null.
     */
    fun fetchOrderList() {
        if (msgFlag) {
            msgFlag = false
            listener?.refreshOrder()
        } else {
            mViewModel.getThirdOrderList(AppConfig.mchtNo, orderNo, if (status != -1) status else null, pageNumber, pageSize)
        }
    }

    override fun setContentView(): Int = layoutId

    @SuppressLint("WrongConstant")
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // Pan mode moves the window instead of resizing it when the keyboard opens, and it applies
        // to the whole activity window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // More pages exist while current × size < total. For example, current 1, size 10 and total
        // 10 give 10 < 10, which is false, so load-more turns off even though currentPage becomes
        // 2.
        observeData(mViewModel.thirdPartyData, this) {
            if (it != null) {
                currentPage = it.current + 1
                viewDataBinding.refreshLayout.setHasMore((it.current * it.size < it.total))
                // Page 1 or lower clears the adapter first, so a refresh replaces the rows rather
                // than appending them.
                if (it.current <= 1) {
                    adapter.clearItems()
                }
                // A non-empty page ends the listener's loading state; an empty page sets loading
                // to true and leaves the rows as they are.
                if (it.records.isNotEmpty()) {
                    setLoading(false)
                    val records = it.records
                    if (orderList == null) orderList = ArrayList()
                    orderList?.clear()
                    // Each record becomes one row: orderId stays empty, payAmount is converted
                    // with toString, statusDesc is shown as operateDesc, and thirdSource,
                    // distribType and orderIndex are carried over.
                    records.forEach { recordsBean ->
                        orderList?.add(
                            OrderListData(
                                operateDesc = recordsBean.statusDesc,
                                distribType = recordsBean.distribType,
                                status = recordsBean.status,
                                orderId = "",
                                orderNo = recordsBean.orderNo,
                                createTime = recordsBean.createTime,
                                payAmount = recordsBean.payAmount.toString(),
                                thirdSource = recordsBean.thirdSource,
                                orderIndex = recordsBean.orderIndex
                            )
                        )
                    }
                    // The size check passes whenever records was non-empty, because each record
                    // adds exactly one row; then the rows are appended and the click listener is
                    // set again.
                    orderList?.let { orders ->
                        if (orders.size > 0) {
                            adapter.addItemList(orders)
                            bindAdapterListener()
                        }
                    }
                } else {
                    setLoading(true)
                }
            } else {
                // A null response clears the list instead of keeping the earlier pages.
                resetList()
            }
        }
    }
}
