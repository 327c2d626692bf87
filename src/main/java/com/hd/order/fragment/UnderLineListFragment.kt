/*
 * Shows a paged list of orders for the current store in a RecyclerView and reports the selected
 * row to an OrderDetailView listener. Pull-to-refresh and load-more call setQuery, then
 * requestOrders, which asks OrderListViewModel for a page. The underlineOrder observer registered
 * in lazy records the next page, decides whether more pages exist, drops some scan orders and
 * appends the rest to the adapter. The query fields are state shared between setQuery and
 * requestOrders, so setQuery must run before each request.
 */
package com.hd.order.fragment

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

class UnderLineListFragment() : BaseModelFragment<OrderListLayoutBinding, OrderListViewModel>() {

    private var orderNo: String? = null

    /**
     * When true, the next requestOrders call only asks the listener to refresh, then clears the
     * flag without requesting a page.
     */
    private var msgFlag: Boolean = false

    private var listener: OrderDetailView? = null

    /**
     * requestOrders compares this with the payment-order-number string to pick listType 2; any
     * other value gives 1.
     */
    private var orderNumberLabel: String = AppConfig.appContext.getString(R.string.order_number)

    private var orderType: Int = 1

    //分页加载第几页
    private var nextPage: Int = 0

    //订单列表数据
    private var orders: ArrayList<OrderListData>? = null

    //主适配器
    val adapter: OrderAllListAdapter by lazy { OrderAllListAdapter() }

    private var statusFilter: Int = -1  //订单状态筛选，-1 表示不筛选

    private var pageNum: Int = 1 //第几页

    private var pageSize: Int = 10  // 每页条数

    constructor(
        orderNo: String? = null,
        orderType: Int,
        msgFlag: Boolean,
        listener: OrderDetailView?
    ) : this() {
        this.orderNo = orderNo
        this.orderType = orderType
        this.msgFlag = msgFlag
        this.listener = listener
    }

    /**
     * Same as the other constructor but leaves listener null; setOrderListener can supply it
     * later.
     */
    constructor(orderNo: String? = null, setOrderType: Int, msgFlag: Boolean) : this() {
        this.orderNo = orderNo
        this.orderType = setOrderType
        this.msgFlag = msgFlag
    }

    override fun setContentView() = R.layout.order_list_layout

    override fun init(viewDataBinding: OrderListLayoutBinding, savedInstanceState: Bundle?) {

        viewDataBinding.listView.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.listView.adapter = adapter

        bindRefreshListeners()
        listener?.hideLoading()
    }

    /**
     * 绑定列表刷新与加载事件
     */
    private fun bindRefreshListeners() {
        viewDataBinding.refreshLayout.addOnRefreshListener {
            try {
                // Rapid repeated gestures return early, and any exception in the handler is caught
                // and dropped.
                if (ClickRateLimiter.isRapidClick()) return@addOnRefreshListener
                // Selection goes back to the first row because the page-1 response clears the
                // list. Refresh passes no orderNo or label, so setQuery resets orderNo to null and
                // the label to the order-number string.
                adapter.setSelectedPosition(0)
                //设置查询条件
                setQuery(statusFilter = statusFilter, pageNum = 1)
                //发请求刷新数据
                requestOrders()
                // finish runs right after the request is dispatched, not when the response
                // arrives.
                viewDataBinding.refreshLayout.finish()
            } catch (e: Exception) {
            }
        }
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            try {
                if (ClickRateLimiter.isRapidClick()) return@addOnLoadMoreListener
                // nextPage is 0 until the first response sets it to current + 1.
                setQuery(orderNo = orderNo, orderNumberLabel = orderNumberLabel, statusFilter = statusFilter, pageNum = nextPage)
                requestOrders()
                viewDataBinding.refreshLayout.finish()
            } catch (e: Exception) {
            }
        }
    }

    private fun setLoadingState(visible: Boolean) {
        listener?.setLoading(visible)
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        observeData(mViewModel.underlineOrder, this) { orderDtoResponse ->
            orderDtoResponse?.let { dtoResponse ->

                //记录下一页位置
                nextPage = dtoResponse.current!! + 1
                // Example: current 2, size 10, total 25 gives 20 < 25, so more pages remain; with
                // total 20, load-more is switched off.
                viewDataBinding.refreshLayout.setHasMore(
                    dtoResponse.current * dtoResponse.size!! < dtoResponse.total!!
                )
                // A first page replaces the adapter contents; later pages are appended.
                if (dtoResponse.current <= 1) {
                    adapter.clearItems()
                }
                // An empty records list leaves the adapter unchanged and sets the listener's
                // loading state to true.
                if (dtoResponse.records!!.isNotEmpty()) {
                    //请求成功
                    setLoadingState(false)
                    //更新数据
                    val order = dtoResponse.records
                    if (orders == null) {
                        orders = ArrayList()
                    }
                    // orders holds only the current page's rows, so each page reaches the adapter
                    // once through addItemList.
                    orders?.clear()

                    order.forEach {
                        val orderSubmitTypeData = OrderListData(
                            orderNo = it.orderNo,
                            createTime = it.createTime,
                            payAmount = it.payAmount,
                            status = it.status,
                            goodsNum = it.goodsNum,
                            orderId = "",
                            setOrderType = 0
                        )
                        // qrOrder values 0 and 1 map to label strings; any other value gives an
                        // empty label.
                        val orderSubmitType = when (it.qrOrder) {
                            0 -> getString(R.string.order_submit_type_store_order)
                            1 -> getString(R.string.order_submit_type_qrcode_scan)
                            else -> ""
                        }
                        orderSubmitTypeData.orderSubmitTypeContent = orderSubmitType
                        val qrOrderIsNotStoreOrder = it.qrOrder == 1
                        val status = it.status == 0 || it.status == 4
                        if (qrOrderIsNotStoreOrder && status) {
                            //扫码下单且状态为 0 或 4 的订单不显示
                            return@forEach
                        }
                        orders?.add(orderSubmitTypeData)
                    }
                    val list = orders
                    // If every record was skipped, nothing is added and click binding does not run
                    // for this page.
                    if (!list.isNullOrEmpty()) {
                        adapter.addItemList(list)
                        bindAdapterClick()
                    }
                } else {
                    setLoadingState(true)
                }
            }
        }
    }

    private fun bindAdapterClick() {
        // If the stored selection is past the end, for example 5 with 3 rows, position 0 is
        // reported instead.
        listener?.orderDatailPos(
            if (adapter.getSelectedPosition() < adapter.itemCount) adapter.getSelectedPosition() else 0
        )

        // The click listener is set again after each page that adds rows.
        adapter.setOnItemClickListener(object : OrderAllListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (ClickRateLimiter.isFastClick()) return

                if (adapter.getSelectedPosition() != position) {
                    val selectedLastPosition = adapter.getSelectedPosition()
                    //更新已选择的位置
                    adapter.setSelectedPosition(position)
                    // Both the old and the new row are rebound so the highlight moves.
                    adapter.notifyItemChanged(selectedLastPosition)
                    adapter.notifyItemChanged(position)
                }
                listener?.orderDatailPos(position)
            }
        })

    }

    fun setOrderListener(listener: OrderDetailView) {
        this.listener = listener
    }

    fun setQuery(
        orderNo: String? = null,
        orderNumberLabel: String? = resources.getString(R.string.order_number),
        statusFilter: Int,
        pageNum: Int
    ) {
        this.orderNo = orderNo
        this.statusFilter = statusFilter
        // orderNumberLabel must not be null; the non-null assertion throws otherwise.
        this.orderNumberLabel = orderNumberLabel!!
        this.pageNum = pageNum
    }

    fun requestOrders() {
        //msgFlag 为 true 时只通知监听方刷新一次
        if (msgFlag) {
            msgFlag = false
            listener?.refreshOrder()
            return
        }

        // A statusFilter of -1 is sent as a null status, meaning no status filter.
        mViewModel.getUnderlineOrderList(
            storeNo = AppConfig.storeNo,
            status = if (statusFilter == -1) null else statusFilter,
            bizNo = orderNo,
            listType = if (orderNumberLabel == resources.getString(R.string.payment_order_number)) 2 else 1,
            pageNum = pageNum,
            pageSize = pageSize
        )

    }


}
