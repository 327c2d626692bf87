/*
 * Shows refund orders in a paged list with pull-to-refresh and load-more, and reports the selected
 * row to an OrderDetailView listener. Query values come from the constructors or setQueryParams.
 * fetchOrderList sends them to OrderListViewModel.getRefundOrderList, and the observer registered
 * in lazy maps each returned page into OrderListData rows for OrderAllListAdapter. The current
 * page number in each response decides both the page load-more asks for next and whether load-more
 * stays enabled.
 */
package com.hd.order.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.OrderAllListAdapter
import com.hd.order.api.response.OrderListData
import com.hd.order.databinding.OrderListLayoutBinding
import com.hd.order.viewmodel.OrderListViewModel

/**
 * 退款订单列表  页签
 */
class RefundListFragment()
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
     * Presets the query and the listener together; a null listener turns every listener call in
     * this class into a no-op, since each one uses a safe call.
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
     * Next page for load-more: the last response's current plus one, and 0 until a response
     * arrives.
     */
    private var currentPage: Int = 0
    /**
     * Holds only the rows of the latest page, because it is cleared before each page is mapped;
     * the adapter keeps the accumulated list.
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
        // Reports the current selection, falling back to 0 when it lies past the end of the list,
        // e.g. selected 12 with 10 items reports 0.
        listener?.orderDatailPos(if (adapter.getSelectedPosition() < adapter.itemCount) adapter.getSelectedPosition() else 0)
        adapter.setOnItemClickListener(object : OrderAllListAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                if (ClickRateLimiter.isFastClick()) return
                // Both the old and the new row are redrawn so the highlight moves; the listener is
                // still told the position when the same row is clicked again.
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

    @SuppressLint("WrongConstant")
    private fun bindRefreshListeners() {
        viewDataBinding.refreshLayout.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                // Refresh restarts at page 1 with size 10, drops any orderNo filter and moves the
                // selection to the first row; status is kept.
                adapter.setSelectedPosition(0)
                setQueryParams(null, status, 1, 10)
                fetchOrderList()
                viewDataBinding.refreshLayout.finish()
            }
        }
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            if (!ClickRateLimiter.isRapidClick()) {
                // Load-more asks for currentPage, which comes from the last response, keeping the
                // current orderNo filter and page size.
                setQueryParams(orderNo, status, currentPage, pageSize)
                fetchOrderList()
                viewDataBinding.refreshLayout.finish()
            }
        }
    }

    private fun setListenerRefreshing(isRefreshing: Boolean) {
        listener?.setLoading(isRefreshing)
    }

    /**
     * Calling this without orderNo clears any earlier order-number filter; the values only take
     * effect on the next fetchOrderList.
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
     * Binds the list and the refresh handlers and hides the listener's loading view; no fetch is
     * started here.
     */
    override fun init(viewDataBinding: OrderListLayoutBinding, savedInstanceState: Bundle?) {
        viewDataBinding.listView.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.listView.adapter = adapter
        bindRefreshListeners()
        listener?.hideLoading()
    }

    /**
     * A pending msgFlag is used up once: that call asks the listener to refresh instead of
     * querying, and later calls query the view model, with a null orderNo sent as an empty string.
     */
    fun fetchOrderList() {
        if (msgFlag) {
            msgFlag = false
            listener?.refreshOrder()
        } else {
            mViewModel.getRefundOrderList(
                status,
                pageNumber,
                pageSize,
                orderNo ?: ""
            )
        }
    }

    override fun setContentView(): Int = layoutId

    @SuppressLint("WrongConstant")
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // Pan mode moves the window instead of resizing it when the soft keyboard opens, and this
        // setting applies to the whole activity window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // For each response, more pages exist while current × size < total. For example, current
        // 2, size 10 and total 25 give 20 < 25, so load-more stays on and asks for page 3; at
        // current 3 the check 30 < 25 fails.
        observeData(mViewModel.refund, this) {
            if (it != null) {
                currentPage = it.current!! + 1
                viewDataBinding.refreshLayout.setHasMore(((it.current!! * it.size!!) < it.total!!))
                LogUtil.logDebug(((it.current!! * it.size!!) < it.total!!).toString())
                // Page 1 or lower clears the adapter first, so a refresh replaces the list instead
                // of appending to it.
                if (it.current!! <= 1) {
                    adapter.clearItems()
                }
                // A non-empty page ends the listener's loading state and appends its rows; an
                // empty page sets loading to true and leaves the list unchanged.
                if (it.records!!.isNotEmpty()) {
                    val records = it.records!!
                    setListenerRefreshing(false)
                    if (orderList == null) orderList = ArrayList()
                    orderList?.clear()
                    // Each refund record becomes one row: applyTime is shown as the creation time,
                    // id is turned into a string and a missing orderPrice becomes "0".
                    records.forEach { recordsBean ->
                        orderList?.add(
                            OrderListData(
                                status = recordsBean.status,
                                orderId = recordsBean.id.toString(),
                                orderNo = recordsBean.orderNo,
                                createTime = recordsBean.applyTime,
                                payAmount = recordsBean.orderPrice ?: "0",
                                dineWay = recordsBean.dineWay
                            )
                        )
                    }
                    adapter.addItemList(orderList!!)
                    // The click listener is set again for every non-empty page, and the current
                    // selection is reported each time.
                    bindAdapterListener()
                } else {
                    setListenerRefreshing(true)
                }
            }
        }
    }
}
