/*
 * Shows the store's offline orders. A tab fragment picks the status or search, a list fragment
 * pages the orders, and this fragment, as the list's OrderDetailView, loads and shows the detail
 * of the row picked. Detail answers arrive through mViewModel.detailEvent and fill the order
 * fields, the goods (folded to five rows), the totals and the refund button. The refund screen is
 * a child fragment in fl_order_select_refund; an UpdataUnderLineEvenbus event closes it and, if
 * confirmed, reloads the list, and an "UNDER" MessageEvent also reloads it. The EventBus
 * registration made in init is dropped in onDestroy.
 */
package com.hd.order.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.service.PushData
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.DShopInfoAdapter
import com.hd.order.adapter.OrderPayRecordAdapter
import com.hd.order.adapter.OrderStatusAdapter
import com.hd.order.api.response.Detail
import com.hd.order.api.response.OrderGoodsInfo
import com.hd.order.api.response.orderResourceName
import com.hd.order.databinding.FragmentUnderLineBinding
import com.hd.order.dialog.OrderLogisticsDialog
import com.hd.order.evenbus.UpdataUnderLineEvenbus
import com.hd.order.viewmodel.UnderLineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 线下订单: the orders paid at the store, by status (all / paid / 无单退款) and searched by order
 * number; the detail of the order picked (goods, pay records, logs), reprint, invoice, and the
 * refund of its lines (OrderSelectRefund). onReady runs once, when the first list has answered.
 */
class UnderLineFragment() : BaseModelFragment<FragmentUnderLineBinding, UnderLineViewModel>(), OrderDetailView,
    OrderTopTabFragment.OrderTabListener, View.OnClickListener {

    /**
     * Order number from a message; it seeds the list fragment's first query, and empty means no
     * number filter.
     */
    private var msgOrderNo: String = ""
    /**
     * Run once through ready(), by whichever of orderDatailPos or setLoading comes first, then
     * dropped.
     */
    private var onReady: (() -> Unit)? = null
    private var detail: Detail? = null
    private val topTabFragment by lazy { OrderTopTabFragment(2) }
    private val listFragment by lazy { UnderLineListFragment(msgOrderNo, 2, false, this) }
    private val shopInfoAdapter by lazy { DShopInfoAdapter() }
    private val statusAdapter by lazy { OrderStatusAdapter() }
    /**
     * Goods of the shown order, rebuilt for each detail; showMoreGoods shows either all of them or
     * the first five.
     */
    private var goodsList = ArrayList<OrderGoodsInfo>()

    constructor(msgOrderNo: String, onReady: () -> Unit) : this() {
        this.msgOrderNo = msgOrderNo
        this.onReady = onReady
    }

    override fun setContentView() = R.layout.fragment_under_line

    override fun init(viewDataBinding: FragmentUnderLineBinding, savedInstanceState: Bundle?) {
        topTabFragment.setTabListener(this)
        // The tab strip and the order list are child fragments placed into their frames.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_un_order_tab_menu, topTabFragment)
            .replace(R.id.frame_third_un_list_order, listFragment)
            .commitAllowingStateLoss()
        viewDataBinding.recyclerProductInfo.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.recyclerProductInfo.adapter = shopInfoAdapter
        viewDataBinding.tvBtnL.throttleClickListener(this)
        viewDataBinding.textReprint.throttleClickListener(this)
        viewDataBinding.invoicesPrint.throttleClickListener(this)
        viewDataBinding.tvShowMoreOrder.throttleClickListener(this)
        viewDataBinding.orderInformationChild.tvViewProcess.throttleClickListener(this)
        // The invoice button shows only when invoice printing is switched on in AppConfig.
        viewDataBinding.invoicesPrint.visibility = if (AppConfig.isInvoicePrintEnabled) View.VISIBLE else View.GONE
        // Until an order detail arrives, the empty view shows instead of the detail panel.
        showDetailPanel(false)
        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // Each detail answer replaces the shown order through showDetail.
        observeData(mViewModel.detailEvent, this) { showDetail(it) }
        // First page, no status filter (-1), and the message's order number if one was given.
        listFragment.setQuery(orderNo = msgOrderNo.ifEmpty { null }, statusFilter = -1, pageNum = 1)
        listFragment.requestOrders()
    }

    private fun ready() {
        // Nulled after the call so later list answers don't run it again.
        onReady?.invoke()
        onReady = null
    }

    private fun showDetailPanel(show: Boolean) {
        viewDataBinding.rootLayout.visibility = if (show) View.VISIBLE else View.GONE
        // The empty view and the detail panel are shown in turn, never both at once.
        viewDataBinding.llNoEmptyView.visibility = if (show) View.GONE else View.VISIBLE
        viewDataBinding.tvNoEmptyView.visibility = if (show) View.GONE else View.VISIBLE
        if (!show) viewDataBinding.tvNoEmptyView.text = getString(R.string.no_order_offline)
    }

    private fun showDetail(data: Detail) {
        detail = data
        showDetailPanel(true)
        val order = data.orderDetail
        val info = viewDataBinding.orderInformationChild
        info.tvOrderNo.text = order.orderNo
        info.tvCreateTime.text = order.createTime
        info.tvOrderSource.text = orderResourceName(order.orderSource)
        // Status codes 3, 13, 14 and 7 have their own labels; any other code shows as completed.
        info.tvOrderStatus.text = when (order.status) {
            3 -> getString(R.string.already_paid)
            13 -> getString(R.string.refund)
            14 -> getString(R.string.no_order_return)
            7 -> getString(R.string.refunded)
            else -> getString(R.string.completed)
        }
        info.tvPayAmount.text = getString(R.string.money, MoneyUtils.formatCents(order.payAmount))
        // An order without a pay time shows its creation time, and a missing remark shows a dash.
        info.tvPayTime.text = order.payTime ?: order.createTime
        info.tvRemark.text = order.remark ?: "—"
        info.paymentRecordList.layoutManager = LinearLayoutManager(requireContext())
        info.paymentRecordList.adapter = OrderPayRecordAdapter(requireContext(), data.orderPayRecordDetailList ?: emptyList())
        statusAdapter.clearItems()
        data.orderLogDetailList?.let { statusAdapter.addItemList(it) }
        // The view-process button is hidden when the order has no log entries.
        info.tvViewProcess.visibility = if (statusAdapter.itemCount == 0) View.GONE else View.VISIBLE

        goodsList.clear()
        data.orderGoodsDetailList?.forEach {
            // A missing name, price, count or specs becomes empty text or 0.
            goodsList.add(OrderGoodsInfo(goodsName = it.goodsName ?: "", goodsPrice = it.goodsPrice ?: 0L,
                goodsNum = it.goodsNum ?: 0L, goodsSpecs = it.goodsSpecs ?: "", attrNames = it.attrNames,
                composeGoodsList = it.composeGoodsList))
        }
        // Up to five goods show in full with the toggle hidden; with seven goods, the first five
        // show and the toggle reads unfold.
        showMoreGoods(goodsList.size <= 5)
        viewDataBinding.tvShowMoreOrder.visibility = if (goodsList.size > 5) View.VISIBLE else View.GONE
        // The goods total falls back to the order amount when goodsAmount is missing.
        viewDataBinding.tvGoodsTotalAmount.text = getString(R.string.money, MoneyUtils.formatCents(order.goodsAmount ?: order.orderAmount))
        viewDataBinding.tvStoreReceivable.text = getString(R.string.money, MoneyUtils.formatCents(order.payAmount))
        viewDataBinding.tvMemberDiscount.text = getString(R.string.order_discount, MoneyUtils.formatCents(order.discountAmount))
        viewDataBinding.tvCoupon.text = getString(R.string.order_discount, MoneyUtils.formatCents(order.couponAmount))
        viewDataBinding.customerDiscount.text = getString(R.string.order_discount, MoneyUtils.formatCents(order.diyDiscountAmount))
        // Only a paid order (or one partly refunded) still has something to refund.
        val refundable = (data.orderGoodsDetailList ?: emptyList()).any { (it.goodsNum ?: 0) > (it.goodsRefundNum ?: 0) }
        // A line is refundable while its count exceeds its refunded count: 3 bought and 1 refunded
        // qualifies, 3 and 3 doesn't. Status 14 hides the button even then.
        viewDataBinding.tvBtnL.visibility = if (refundable && order.status != 14) View.VISIBLE else View.GONE
    }

    private fun showMoreGoods(all: Boolean) {
        shopInfoAdapter.clearItems()
        shopInfoAdapter.addItemList(if (all) goodsList else goodsList.take(5))
        viewDataBinding.tvShowMoreOrder.text = getString(if (all) R.string.put_away else R.string.unfold)
    }

    override fun onClick(v: View?) {
        // Every button needs a shown order; with none, the tap does nothing.
        val order = detail?.orderDetail ?: return
        when (v?.id) {
            R.id.tv_btn_l -> {
                // The refund screen covers the detail in fl_order_select_refund and gets the whole
                // shown Detail; onUnderLineUpdate removes it.
                viewDataBinding.flOrderSelectRefund.visibility = View.VISIBLE
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_order_select_refund, OrderSelectRefund(detail!!))
                    .commitAllowingStateLoss()
            }
            // Reprint and invoice both print through PrintVoiceService and are told apart by
            // isReprint and invoice.
            R.id.text_reprint -> PrintVoiceService.start(requireContext(), order.orderNo, 1, pushData = PushData("2"), isReprint = true)
            R.id.invoices_print -> PrintVoiceService.start(requireContext(), order.orderNo, 1, pushData = PushData("2"), invoice = true)
            // The toggle's text holds the state: while it reads unfold, a tap shows all goods;
            // otherwise the list folds back to five.
            R.id.tv_show_more_order -> showMoreGoods(viewDataBinding.tvShowMoreOrder.text == getString(R.string.unfold))
            R.id.tv_view_process -> activity?.let { OrderLogisticsDialog(it, statusAdapter).show() }
        }
    }

    /** The refund screen is left (back, or refunded): the list and the order are read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnderLineUpdate(event: UpdataUnderLineEvenbus) {
        // The refund fragment is removed and its frame hidden whatever the outcome; only a
        // confirmed change reloads.
        childFragmentManager.findFragmentById(R.id.fl_order_select_refund)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        viewDataBinding.flOrderSelectRefund.visibility = View.GONE
        if (event.isConfirmUpdate) refreshOrder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any other message text is ignored.
        if (event.message == "UNDER") refreshOrder()
    }

    override fun orderDatailPos(pos: Int) {
        ready()
        // A position past the loaded rows loads nothing.
        if (pos < listFragment.adapter.itemCount) {
            listFragment.adapter.getItem(pos).orderNo?.let { mViewModel.loadOrderDetail(it, 0) }
        }
    }

    override fun refreshOrder() {
        // Reloads from page 1, keeping the last chosen status filter.
        listFragment.setQuery(statusFilter = currentStatus, pageNum = 1)
        listFragment.requestOrders()
    }

    override fun hideLoading() {
        dismissDialog()
    }

    /** true: the page came back empty. */
    override fun setLoading(isLoading: Boolean) {
        ready()
        // Only a list that is truly empty clears the shown order; false leaves the detail as it
        // is.
        if (isLoading && listFragment.adapter.itemCount == 0) {
            detail = null
            showDetailPanel(false)
        }
    }

    /**
     * Last status from the tabs or search, -1 until one is chosen; refreshOrder reuses it.
     */
    private var currentStatus = -1

    override fun onStatusChanged(status: Int) {
        currentStatus = status
        // A new filter starts at page 1 with the first row selected.
        listFragment.adapter.setSelectedPosition(0)
        listFragment.setQuery(statusFilter = status, pageNum = 1)
        listFragment.requestOrders()
    }

    override fun onSearch(status: Int, orderNo: String, searchType: String) {
        currentStatus = status
        listFragment.adapter.setSelectedPosition(0)
        // Status, order number and search label all replace the query before the first page is
        // requested.
        listFragment.setQuery(orderNo, searchType, status, 1)
        listFragment.requestOrders()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in init, so no event reaches a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
