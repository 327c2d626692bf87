/*
 * Shows third-party orders as a tab menu and order list beside a detail panel, and sends the
 * merchant's order actions to ThirdPartyOrderViewModel. Selecting a list row stores its order
 * number and status and asks the view model for details. Each detail result then rebuilds the
 * operate buttons, goods list, status log, meal timer and price fields. Most button taps call a
 * view-model action, or open a dialog or popup whose answer comes back through an EventBus event
 * or a dialog listener. Action results arrive as observed LiveData, and most of them reload the
 * list with the current tab filter.
 */
package com.hd.order.fragment

import com.zyyoona7.popup.EasyPopup
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.getCurrentTime
import com.quarovo.base.utils.getCurrentTime as currentDateTime
import com.quarovo.base.utils.parseToTimestamp
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.cash.widget.dialog.RefundStatusDialog
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.AddFeeAdapter
import com.hd.order.adapter.DShopInfoAdapter
import com.hd.order.adapter.OrderPayRecordAdapter
import com.hd.order.adapter.OrderStatusAdapter
import com.hd.order.adapter.ThirdPartyOperatingAdapter
import com.hd.order.api.response.CallLogisticsData
import com.hd.order.api.response.OrderGoodsInfo
import com.hd.order.api.response.OrderListData
import com.hd.order.api.response.OrderLogs
import com.hd.order.api.response.OrderPayRecords
import com.hd.order.api.response.ReasonListData
import com.hd.order.api.response.ThirdOrderDetailData
import com.hd.order.api.response.ThirdOrderOperBut
import com.hd.order.api.response.thirdOrderResourceName
import com.hd.order.dialog.OrderLogisticsDialog
import com.hd.order.dialog.OrderActionDialog
import com.hd.order.dialog.ReasonListDialog
import com.hd.order.databinding.OrderListLayoutBinding
import com.hd.order.databinding.ThirdPartyOrderLayoutBinding
import com.hd.order.evenbus.CancelHuBirdOrderEvenbus
import com.hd.order.evenbus.RejectionRefEbus
import com.hd.order.viewmodel.ThirdPartyOrderViewModel

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlin.properties.Delegates


import me.jessyan.autosize.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThirdPartyOrderFragment(private var msgOrderNo: String? = "") : BaseModelFragment<ThirdPartyOrderLayoutBinding, ThirdPartyOrderViewModel>(), View.OnClickListener, OrderTopTabFragment.OrderTabListener, OrderDetailView, OnItemClickListener, RefundStatusDialog.Listener {

    override fun setContentView() = R.layout.third_party_order_layout

    /**
     * Created on first use and placed in its container by lazyWithViewPager; its last constructor
     * argument is true only when the fragment was opened with a message order number.
     */
    private val listFragment by lazy { ThirdListFragment(null, 3, -1, 1, 10, !msgOrderNo.isNullOrEmpty(), this) }
    private val topTabFragment by lazy { OrderTopTabFragment(3) }

    private val shopInfoAdapter by lazy { DShopInfoAdapter() }

    /**
     * Tab filter passed to every list query; it stays -1 until a tab or search sets it.
     */
    private var selectedPosition: Int = -1

    /**
     * Set only by orderDatailPos, so every action that reads it needs a selected row first; before
     * that, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mOrderNo: String

    private val operatingAdapter = ThirdPartyOperatingAdapter()

    /**
     * Backing list for operatingAdapter; onItemClick indexes it by adapter position, so it must
     * hold the same buttons in the same order as the adapter's copy.
     */
    private val operateButtons = arrayListOf<ThirdOrderOperBut>()

    private val statusAdapter by lazy { OrderStatusAdapter() }

    /**
     * Source code of the last rendered order; it is null until a detail arrives, and
     * cancelOrderFromMsg does nothing while it is null.
     */
    private var thirdSource: Int? = null

    /**
     * Full goods list of the current order; toggleShopList shows either all of it or its first
     * five entries.
     */
    private val shopGoodsList: ArrayList<OrderGoodsInfo> = ArrayList()

    private var elapsedSeconds: Long = 0

    /**
     * Status of the selected list row, not of the loaded detail; it stays -1 until a row is
     * chosen.
     */
    private var orderStatus: Int = -1

    /**
     * Handle to the running meal-preparation clock, kept so it can be removed from disposables
     * before a new one starts.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Delivery type of the last rendered order; it picks the delivery label and fee visibility and
     * is passed to afreshDelivery.
     */
    private var distribType: Int = 1

    /**
     * Has no value until a cancel reason matches; reading it before that throws
     * IllegalStateException.
     */
    private var reasonCode: Int by Delegates.notNull()

    /**
     * Owns the meal timer subscription; onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()

    private lateinit var easyPopup: EasyPopup

    private val reasonList = arrayListOf<ReasonListData>()

    /**
     * Tip choices offered by the add-fee popup; its grid has four columns, so these eight values
     * fill two rows.
     */
    private val tipAmounts = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8)

    private val addFeeAdapter by lazy { AddFeeAdapter() }

    /**
     * Set only when the callLogisticsData observer shows a dialog; the RefundStatusDialog
     * callbacks dismiss it and need it to be set.
     */
    private lateinit var mRefundStatusDialog: Dialog

    /**
     * Latest call-logistics answer; onSuccessContinueRefGoods reads its shippingFee.
     */
    private lateinit var mCallLogisticsData: CallLogisticsData

    /**
     * 添加配送费弹出层
     */
    private fun showAddFeePopup() {
        // The popup is 36 percent of the screen width in integer math, e.g. 1080 * 36 / 100 = 388
        // pixels.
        val screeSize = ScreenUtils.getScreenSize(requireActivity())
        easyPopup = EasyPopup.create()
                .setContentView(requireActivity(), R.layout.third_add_fee, screeSize[0] * 36 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener { view, popup ->

                    //小费
                    val tipAmountList = view.findViewById<RecyclerView>(R.id.recycle_tip_amount)!!
                    tipAmountList.layoutManager = GridLayoutManager(requireContext(), 4)
                    // Each opening reloads the tip list and clears the selection, so a previous
                    // choice never carries over.
                    addFeeAdapter.setNewInstance(tipAmounts.toMutableList())
                    addFeeAdapter.setSelectedPosition(-1)
                    tipAmountList.adapter = addFeeAdapter
                    // A tap only moves the highlight; no request is sent until confirm.
                    addFeeAdapter.setOnItemClickListener { _, _, position ->
                        if (!ClickRateLimiter.isFastClick()) {
                            addFeeAdapter.setSelectedPosition(position)
                            addFeeAdapter.notifyDataSetChanged()
                        }
                    }

                    /**
                     * 添加配送费取消
                     */
                    view.findViewById<View>(R.id.but_cancel_add_fee)!!.throttleClick {
                        popup.dismiss()
                    }
                    /**
                     * 添加配送费取消叉叉
                     */
                    view.findViewById<View>(R.id.img_add_fee_close)!!.throttleClick {
                        popup.dismiss()
                    }
                    /**
                     * 添加配送费确定
                     */
                    view.findViewById<View>(R.id.but_confirm_add_fee)!!.throttleClick {
                        // Confirm without a chosen tip shows a toast and keeps the popup open.
                        if (addFeeAdapter.getSelectedPosition() == -1) {
                            ToastUtils.showToast(getString(R.string.select_tip_amount))
                            return@throttleClick
                        }
                        // Converts the text of the chosen tip amount with DecimalUtils.toCents
                        // before sending it for the current order.
                        val deliveryFee = DecimalUtils.toCents(tipAmounts[addFeeAdapter.getSelectedPosition()].toString())
                        mViewModel.addDeliveryFee(mOrderNo, deliveryFee)
                        popup.dismiss()

                    }
                }
                .apply()
        // Anchored to the root layout with zero offsets.
        easyPopup.showAtAnchorView(viewDataBinding.rootLayout, 0, 0, 0, 0)
    }

    override fun orderDatailPos(pos: Int) {
        LogUtil.logDebug("---------orderDatailPos---------$pos")
        // Both orderNo and status are force-unwrapped, so a list item with either field null
        // throws here.
        mOrderNo = listFragment.adapter.getItem(pos).orderNo!!
        // renderOrderDetail reads orderStatus for the receipt button and the status color, so
        // those follow the list item's status rather than the status in the loaded detail. It is
        // set before the load, whose answer may render before the load call returns.
        orderStatus = listFragment.adapter.getItem(pos).status!!
        mViewModel.loadThirdOrderDetails(mOrderNo)
    }

    // 查詢並重新 call list
    override fun onSearch(tabPos: Int, orderNumber: String, mOrderTypeSearch: String) {
        // The search keeps the chosen tab as the filter, so later plain reloads reuse it.
        selectedPosition = tabPos
        listFragment.setQueryParams(orderNumber, selectedPosition, 1, 10)
        listFragment.fetchOrderList()
    }

    override fun onStatusChanged(position: Int) {
        // Rapid repeated tab switches are dropped so only one list request runs per quick burst.
        if (ClickRateLimiter.isFastClick()) return
        selectedPosition = position
        // A tab change clears the order number filter by passing null.
        listFragment.setQueryParams(null, selectedPosition, 1, 10)
        listFragment.fetchOrderList()

    }

    override fun refreshOrder() {
        initMsgOrderInfo()
    }

    /**
     * Runs the message-order search at most once: msgOrderNo is emptied afterwards, so later
     * refreshOrder calls do nothing.
     */
    private fun initMsgOrderInfo() {
        LogUtil.logDebug("ThirdFragment_initMsgOrderInfo: msgOrderNo=$msgOrderNo")
        if (!msgOrderNo.isNullOrEmpty()) {
            onSearch(selectedPosition, msgOrderNo.toString(), ResourceUtils.getString(R.string.order_number))
            msgOrderNo = ""
        }
    }

    //切换显示更多
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun toggleShopList(isExpanded: Boolean) {
        // Rebuilds the adapter from shopGoodsList each time; the caller in onClick then notifies
        // the adapter of the change.
        shopInfoAdapter.clearItems()
        if (isExpanded) {
            shopInfoAdapter.addItemList(shopGoodsList)
        } else {
            // Collapsed mode takes the first five goods and needs shopGoodsList to hold at least
            // five items; renderOrderDetail collapses only when there are more than five.
            val firstThreeItems: List<OrderGoodsInfo> = shopGoodsList.subList(0, 5)
            shopInfoAdapter.addItemList(firstThreeItems)
        }

        // The label text doubles as the toggle state that onClick reads to choose the next
        // direction.
        viewDataBinding.tvShowMoreOrder.text = if (isExpanded) getString(R.string.put_away) else getString(R.string.unfold)
        val drawable = if (isExpanded) ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.order_put_away
        ) else ContextCompat.getDrawable(requireContext(), R.mipmap.order_show_more)
        drawable?.let {
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            it.bounds = Rect(0, 0, it.minimumWidth, it.minimumHeight)
            viewDataBinding.tvShowMoreOrder.setCompoundDrawables(null, null, drawable, null)
        }
    }


    private fun cancelOrderFromMsg() {
        // Starts the cancel flow: the reason list comes back through the cancelReasonList
        // observer, which shows the reason dialog.
        thirdSource?.let { mViewModel.loadCancelReasonList(it) }
    }


    private fun initListener() {
        // 設置點擊事件
        viewDataBinding.orderChild.tvViewProcess.throttleClickListener(this)
        viewDataBinding.tvShowMoreOrder.throttleClickListener(this)
        viewDataBinding.orderChild.tvCompleteMeal.throttleClickListener(this)

        topTabFragment.setTabListener(this)

        // Registers the button view as a child click target, and row taps reach onItemClick.
        operatingAdapter.addChildClickViewIds(R.id.tv_third_btn)
        operatingAdapter.setOnItemClickListener(this)


    }

    /**
     * Used both at start and as the loading indicator through setLoading: while empty or loading,
     * order details and status are hidden and tvAddress shows the no-order text.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        viewDataBinding.apply {
            // 視圖顯示邏輯
            llOrderInfo.visibility = if (isEmpty) View.GONE else View.VISIBLE
            flStatus.visibility = if (isEmpty) View.GONE else View.VISIBLE
            // llOperatingButtons has the opposite visibility to the order panels.
            llOperatingButtons.visibility = if (isEmpty) View.VISIBLE else View.GONE

            // 設定背景色
            this.rootLayout.setBackgroundColor(ResourceUtils.getColor(if (isEmpty) R.color.white else R.color.line))

            // 設置空文本
            if (isEmpty) tvAddress.text = getString(R.string.no_third_party_order)
        }
    }

    //重置订单列表
    private fun reloadList() {
        // Clears the search box first so the reload is not read as a search; the list is refetched
        // with the current tab and no order number.
        topTabFragment.clearSearchInput()
        listFragment.setQueryParams(null, selectedPosition, 1, 10)
        listFragment.fetchOrderList()
    }

    private fun autoRefreshList() {
        // Uses the list's own pull-to-refresh, so it needs listFragment's view to exist for the
        // binding cast to succeed.
        topTabFragment.clearSearchInput()
        (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
    }

    private fun replaceChildFragment(containerViewId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            replace(containerViewId, fragment)
            // commitAllowingStateLoss lets the swap run even after the state is saved, at the cost
            // of the change being lost if the state is restored.
            commitAllowingStateLoss()
        }
    }

    private fun showRefundDialog(dialogStatus: Int) {
        // Status 1 is used for refusing a cancel and 2 for agreeing; the reason comes back as a
        // RejectionRefEbus event with the same number.
        OrderActionDialog(requireContext(), dialogStatus).show()
    }

    /**
     * 显示订单详情
     */
    private fun renderOrderDetail(orderData: ThirdOrderDetailData?) {
        // A null detail leaves the panel unchanged.
        if (orderData != null) {
            operateButtons.clear()
            distribType = orderData.order.distribType
            orderData.operateMenus?.let { menus ->
                for (operate in menus) {
                    // Each server menu name becomes a button that carries the order's delivery
                    // type and status; a null status throws here.
                    operateButtons.add(ThirdOrderOperBut(operate, distribType, orderData.order.status!!))
                }
            }

            // Uses the list row's status: for example, a row with status 5 gets an extra receipt
            // button, while a row with status 4 does not.
            when (orderStatus) {
                1, 2, 3, 5, 6, 7, 8, 12 -> {
                    operateButtons.add(ThirdOrderOperBut("receipt", distribType, orderData.order.status!!))
                }
            }

            // The buttons are shown in rvGoods as a horizontal row; with no buttons the row is
            // hidden and the adapter keeps its old items.
            if (operateButtons.size > 0) {
                if (viewDataBinding.rvGoods.getVisibility() == View.GONE) {
                    viewDataBinding.rvGoods.setVisibility(View.VISIBLE)
                }

                // The adapter gets a copy, so later changes to operateButtons must reset the
                // adapter to keep positions in step.
                operatingAdapter.setNewInstance(operateButtons.toMutableList())
                viewDataBinding.rvGoods.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                viewDataBinding.rvGoods.adapter = operatingAdapter
            } else if (viewDataBinding.rvGoods.getVisibility() == View.VISIBLE) {
                viewDataBinding.rvGoods.setVisibility(View.GONE)
            }

            // 隐藏配送员信息
            viewDataBinding.orderChild.tvRiderTitle.visibility = View.GONE
            viewDataBinding.orderChild.tvRiderName.visibility = View.GONE
            viewDataBinding.orderChild.tvRiderPhone.visibility = View.GONE
            viewDataBinding.orderChild.tvRiderStatus.visibility = View.GONE
            viewDataBinding.orderChild.llDeliveryInfo.visibility = View.VISIBLE
            // Stops any clock left from a previously shown order, since removing from a
            // CompositeDisposable also disposes it.
            timerDisposable?.let {
                disposables.remove(it)
                timerDisposable = null
            }
            if (orderData.order.mealFlag == null) {
                viewDataBinding.orderChild.llMealInfo.visibility = View.GONE
            } else {
                when (orderData.order.mealFlag) {
                    // Meal flag 0 shows the complete-meal button and starts a clock; 1 shows the
                    // completion time; other values hide the meal row.
                    0 -> {
                        viewDataBinding.orderChild.llMealInfo.visibility = View.VISIBLE
                        viewDataBinding.orderChild.tvCompleteMeal.visibility = View.VISIBLE
                        // 正在备餐，计时
                        for (orderLog in orderData.orderLogs) {
                            // Each log entry of type 13 replaces the previous timer, so only one
                            // timer runs at a time.
                            if (orderLog.logType == 13) {
                                // elapsedSeconds is the difference between the two parsed
                                // timestamps in whatever unit parseToTimestamp returns; the tick
                                // itself writes the clock time.
                                orderLog.createTime?.let { createTime ->

                                    elapsedSeconds = parseToTimestamp(currentDateTime(), "yyyy-MM-dd HH:mm:ss") - parseToTimestamp(
                                            createTime,
                                            "yyyy-MM-dd HH:mm:ss"
                                    )
                                }

                                timerDisposable?.let { disposables.remove(it) }
                                // Ticks once a second, counted on the io scheduler, and updates
                                // the text on the main thread, which is required for view access.
                                timerDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS)

                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())

                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe {
                                            // 更新 UI
                                            viewDataBinding.orderChild.tvMealTime.text = getCurrentTime("HH:mm:ss")
                                        }
                                timerDisposable?.let { disposables.add(it) }
                            }

                        }
                    }
                    1 -> {
                        viewDataBinding.orderChild.llMealInfo.visibility = View.VISIBLE
                        val prepareCompletedTime = orderData.order.prepareCompletedTime
                        // Without a completion time the complete button keeps its old visibility
                        // and the meal text is not updated.
                        prepareCompletedTime?.let {
                            viewDataBinding.orderChild.tvCompleteMeal.visibility = View.GONE
                            viewDataBinding.orderChild.tvMealTime.text = getString(R.string.meal_time, it)
                        }

                    }
                    else -> {
                        viewDataBinding.orderChild.llMealInfo.visibility = View.GONE
                    }
                }
            }
            val orderGoods = orderData.orderGoods

            orderGoods?.let {
                // Clears the goods list only when the detail carries goods, so a detail without
                // goods keeps the previous order's items on screen.
                shopGoodsList.clear()
                viewDataBinding.rvOperatingList.layoutManager = LinearLayoutManager(AppConfig.appContext)
                viewDataBinding.rvOperatingList.adapter = shopInfoAdapter
                for (good in it) {
                    val goodsName = good.goodsName
                    val goodsPrice = good.goodsPrice
                    val goodsNum = good.goodsNum
                    val goodsSpecs = good.goodsSpecs ?: ""
                    val attrNames = good.attrNames
                    // Price and quantity are widened to Long; missing specs become an empty
                    // string.
                    val orderGoodsInfo = OrderGoodsInfo(goodsName, goodsPrice.toLong(), goodsNum.toLong(), goodsSpecs, attrNames, null)
                    shopGoodsList.add(orderGoodsInfo)
                }

                // 设置初始列表

                if (it.size > 5) {
                    // 默认折叠商品列表，显示前五个商品

                    toggleShopList(false)
                    viewDataBinding.tvShowMoreOrder.visibility = View.VISIBLE

                } else {
                    viewDataBinding.tvShowMoreOrder.visibility = View.GONE
                    shopInfoAdapter.clearItems()
                    shopInfoAdapter.addItemList(shopGoodsList)
                }
            }
            // The status log is rebuilt on every render; OrderLogisticsDialog later reads this
            // same adapter.
            statusAdapter.clearItems()

            if (orderData.orderLogs.isNotEmpty()) {

                orderData.orderLogs.forEach {
                    val logType: Long = it.logType.toLong()
                    val logTypeStr = it.logTypeStr
                    val createTime = it.createTime
                    val operateName = it.operateName
                    statusAdapter.addItem(OrderLogs(logType, logTypeStr, createTime, operateName))
                }

                if (statusAdapter.getItems().size != 0) {
                    // The last entry's count is the index of that entry, e.g. four logs give the
                    // last one count 3.
                    statusAdapter.getItem(statusAdapter.itemCount - 1).count = statusAdapter.itemCount - 1
                }
            }
            if (statusAdapter.getItems().size == 0) {
                viewDataBinding.orderChild.tvViewProcess.visibility = View.GONE
            } else {
                viewDataBinding.orderChild.tvViewProcess.visibility = View.VISIBLE
            }

            viewDataBinding.orderChild.tvOrderStatus.text = getString(R.string.third_status_des, orderData.order.statusDesc)
            // The color comes from orderStatus, the list row's value, through
            // OrderListData.statusColor.
            viewDataBinding.orderChild.tvOrderStatus.setTextColor(OrderListData(status = orderStatus).statusColor())

            thirdSource = orderData.order.thirdSource
            // Empty text fields show a dash placeholder here and below.
            viewDataBinding.orderChild.tvOrderNo.text = if (TextUtils.isEmpty(orderData.order.orderNo)) "—" else orderData.order.orderNo
            viewDataBinding.orderChild.tvCreateTime.text = if (TextUtils.isEmpty(orderData.order.createTime)) "—" else orderData.order.createTime
            viewDataBinding.orderChild.tvOrderSource.text = thirdOrderResourceName(orderData.order.thirdSource)
            // The cancel remark and its label appear only when the remark is non-empty.
            if (orderData.order.cancelRemark != null && orderData.order.cancelRemark.length > 0) {
                viewDataBinding.orderChild.tvCancelRemarkLabel.visibility = View.VISIBLE
                viewDataBinding.orderChild.tvCancelRemark.visibility = View.VISIBLE
                viewDataBinding.orderChild.tvCancelRemark.setText(orderData.order.cancelRemark)
            } else {
                viewDataBinding.orderChild.tvCancelRemarkLabel.visibility = View.GONE
                viewDataBinding.orderChild.tvCancelRemark.visibility = View.GONE
            }
            viewDataBinding.orderChild.tvRemark.text = if (TextUtils.isEmpty(orderData.order.remark)) "—" else orderData.order.remark
            viewDataBinding.orderChild.tvOrderIndex.text = if (TextUtils.isEmpty(orderData.order.orderIndex)) "—" else "#" + orderData.order.orderIndex
            viewDataBinding.orderChild.tvRiderStatus.setTextColor(ResourceUtils.getColor(R.color.orange))
            viewDataBinding.orderChild.tvReceiveName.text = if (TextUtils.isEmpty(orderData.order.receiveName)) "—" else orderData.order.receiveName
            viewDataBinding.orderChild.tvReceivePhone.text = if (TextUtils.isEmpty(orderData.order.receivePhone)) "—" else orderData.order.receivePhone
            viewDataBinding.orderChild.tvReceiveAddress.text = if (TextUtils.isEmpty(orderData.order.receiveAddress)) "—" else orderData.order.receiveAddress

            // tvFreight shows the invoice title and tvReceiver the taxpayer id.
            viewDataBinding.tvFreight.text = if (TextUtils.isEmpty(orderData.order.invoiceTitle)) "—" else orderData.order.invoiceTitle
            viewDataBinding.tvReceiver.text = if (TextUtils.isEmpty(orderData.order.taxpayerId)) "—" else orderData.order.taxpayerId

            if (orderData.order.payMode.toString().length > 0) {
                val price: MutableList<OrderPayRecords> = ArrayList()
                var payType = 61
                // Pay mode 1 is shown as record type 60 and any other value as 61, always as a
                // single record.
                if (orderData.order.payMode != null && orderData.order.payMode.toInt() == 1) {
                    payType = 60
                }
                price.add(OrderPayRecords(payMode = payType))
                val orderPayRecordAdapter = OrderPayRecordAdapter(requireContext(), price)
                viewDataBinding.orderChild.paymentRecordList.layoutManager = LinearLayoutManager(requireContext())
                viewDataBinding.orderChild.paymentRecordList.adapter = orderPayRecordAdapter
            }

            viewDataBinding.orderChild.tvPayTime.text = if (TextUtils.isEmpty(orderData.order.payTime)) "—" else orderData.order.payTime.toString()
            viewDataBinding.orderChild.tvPayAmount.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.payAmount.toLong()))
            // Delivery type 0 to 3 maps to fixed labels; 4 and any other value combine the
            // platform from thirdSource (1 or 3 versus 2 or 4) with the crowdsourcing or dedicated
            // label, else a dash.
            viewDataBinding.orderChild.tvDistribType.text = when (distribType) {
                0 -> {
                    getString(R.string.no_delivered)
                }
                1 -> {
                    getString(R.string.merchant_delivery)
                }
                2 -> {
                    getString(R.string.self_mention)
                }
                3 -> {
                    getString(R.string.mei_tuan_delivery)
                }

                4 -> {
                    when (thirdSource) {
                        1, 3 -> {
                            getString(R.string.mei_tuan) + getString(R.string.crowdsourcing)

                        }
                        2, 4 -> {
                            getString(R.string.elm) + getString(R.string.crowdsourcing)
                        }

                        else -> {
                            "-"
                        }
                    }
                }
                else -> {
                    when (thirdSource) {
                        1, 3 -> {
                            getString(R.string.mei_tuan) + getString(R.string.dedicated)

                        }
                        2, 4 -> {
                            getString(R.string.elm) + getString(R.string.dedicated)
                        }

                        else -> {
                            "-"
                        }
                    }
                }
            }
            viewDataBinding.orderChild.tvDeliveryName.text = if (TextUtils.isEmpty(orderData.takeaway?.deliveryName)) "—" else orderData.takeaway?.deliveryName
            viewDataBinding.orderChild.tvDeliveryPhone.text = if (TextUtils.isEmpty(orderData.takeaway?.deliveryPhone)) "—" else orderData.takeaway?.deliveryPhone
            // The fee row is hidden only for delivery type 1.
            viewDataBinding.orderChild.llDeliveryFee.visibility = if (distribType == 1) View.GONE else View.VISIBLE
            viewDataBinding.orderChild.tvDeliveryFeeLabel.text = getString(R.string.third_delivery_fee)
            viewDataBinding.orderChild.tvDeliveryFee.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.distribAmount.toLong()))
            // goodsAmount and packAmount are force-unwrapped, so a null in either throws here.
            viewDataBinding.tvTotalPrice.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.goodsAmount!!.toLong()))
            // tvOrderNo receives the delivery amount, the same value as tvDeliveryFee.
            viewDataBinding.tvOrderNo.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.distribAmount.toLong()))
            viewDataBinding.tvInvoice.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.packAmount!!.toLong()))
            // Zero or negative coupon totals show 0 in the plain price format; positive totals use
            // the discount format.
            viewDataBinding.tvDiscount.text = if (orderData.order.totalCouponAmount <= 0) {
                getString(R.string.price_string, MoneyUtils.formatCents(0))
            } else {
                getString(R.string.discount_price_string, MoneyUtils.formatCents(orderData.order.totalCouponAmount.toLong()))
            }

            viewDataBinding.tvPayAmount.text = getString(R.string.price_string, MoneyUtils.formatCents(orderData.order.payAmount.toLong()))
        }
    }

    override fun lazyWithViewPager() {
        super.lazyWithViewPager()
        // The isRegistered check stops a second register call when this runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both child fragments are attached here, so listFragment's binding exists only after this
        // has run.
        replaceChildFragment(R.id.frame_tab_menu, topTabFragment)
        replaceChildFragment(R.id.frame_third_list_order, listFragment)


    }

    override fun init(viewDataBinding: ThirdPartyOrderLayoutBinding, bundle: Bundle?) {
        // Starts in the empty state until a detail is loaded.
        setEmptyState(true)
        initListener()
    }

    override fun lazy(view: View, bundle: Bundle?) {
        super.lazy(view, bundle)
        requireActivity().window.setSoftInputMode(32)

        with(mViewModel) {
            // Every detail result, including one from the meal-complete reload, goes through
            // renderOrderDetail.
            observeData(orderDetail, this@ThirdPartyOrderFragment
            ) {
                renderOrderDetail(it)

            }

            // These action results reload the list on any emitted value, without checking for
            // success.
            observeData(logisticsCancelState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(merchantRejectState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(merchantCancelState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(merchantConfirmState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(thirdAgreeRefundState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(merchantDeliveringState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(merchantSelfState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            observeData(preparationMealState, this@ThirdPartyOrderFragment) {
                reloadList()
            }
            /**
             * 获取呼叫第三方配送，需要重单时弹出提示信息
             */
            observeData(callLogisticsData, this@ThirdPartyOrderFragment
            ) {
                mCallLogisticsData = it
                // Only flag 1 opens the confirm dialog with the server's error description; its
                // listener callbacks then continue or decline the call.
                if (mCallLogisticsData.flag == 1) {
                    val dialog = RefundStatusDialog(requireContext(), 1)
                    dialog.setListener(this@ThirdPartyOrderFragment)
                    dialog.show()
                    dialog.showSuccess(getString(R.string.tips), it.errorDesc, getString(R.string.cancel), getString(R.string.determine))
                    mRefundStatusDialog = dialog
                }
            }
            // These results reload the list only when the value is "SUCCESS".
            observeData(afreshDeliveryState, this@ThirdPartyOrderFragment) {
                if (it == "SUCCESS") {
                    reloadList()
                }
            }
            observeData(addDeliveryFeeState, this@ThirdPartyOrderFragment) {
                if (it == "SUCCESS") {
                    reloadList()
                }
            }
            observeData(logisticsChangeSelfState, this@ThirdPartyOrderFragment) {
                if (it == "SUCCESS") {
                    reloadList()
                }
            }
            observeData(cancelReasonList, this@ThirdPartyOrderFragment) {
                // Keeps the full reason objects so onCancelrderEvenbus can map the chosen text
                // back to its code.
                if (it != null) {
                    reasonList.clear()
                    reasonList.addAll(it)
                    val stringList = ArrayList<String?>()
                    for (reason in it) {
                        stringList.add(reason.text)
                    }
                    ReasonListDialog(requireContext(), list = stringList).show()
                }
            }
            observeData(disagreeShippingFeeState, this@ThirdPartyOrderFragment) {
                if (it == "SUCCESS") {
                    reloadList()
                }
            }
            // This second observer on preparationMealState runs alongside the first one, which
            // reloads the list; this one also reloads the shown detail, and only on "SUCCESS".
            observeData(preparationMealState, this@ThirdPartyOrderFragment) {
                if (it == "SUCCESS") {
                    mViewModel.loadThirdOrderDetails(mOrderNo)
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelrderEvenbus(cancelReason: CancelHuBirdOrderEvenbus) {
        // Only order type 2 events are handled here.
        if (cancelReason.orderType == 2) {

            // Finds the code whose text equals the chosen reason; if several match, the last one
            // wins.
            for (data in reasonList) {
                if (cancelReason.cancelReason == data.text) {
                    reasonCode = data.code
                }
            }
            // Sends the free-text reason together with the matched code for the current order.
            mViewModel.cancelMerchantOrder(mOrderNo, cancelReason.otherReason, reasonCode)
        }

    }

    override fun setLoading(loading: Boolean) {
        // Loading and empty share one view state: true hides the detail panel, false shows it.
        setEmptyState(loading)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_view_process -> {
                // Shows the status log built by the last renderOrderDetail call.
                activity?.let { OrderLogisticsDialog(it, statusAdapter).show() }
            }

            R.id.tv_show_more_order -> {
                // Reads the current label to decide whether to expand or collapse.
                if (viewDataBinding.tvShowMoreOrder.text == getString(R.string.unfold)) {
                    toggleShopList(true)
                } else if (viewDataBinding.tvShowMoreOrder.text == getString(R.string.put_away)) {
                    toggleShopList(false)
                }
                shopInfoAdapter.notifyDataSetChanged()
            }

            R.id.tv_complete_meal -> {
                // Sends the clock text currently shown in tvMealTime as the completion time.
                mViewModel.completePreparationMeal(mOrderNo, viewDataBinding.orderChild.tvMealTime.text.toString().trim())

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register from lazyWithViewPager and disposes the meal timer so it stops
        // writing to the views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun showDialog(tag: String?, msg: String?) {

    }

    override fun hideLoading() {
        LogUtil.logDebug("Order_Third_initList: ${System.currentTimeMillis()}")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        try {
            // Only the "THIRDPARTY" message refreshes the list; any exception thrown during the
            // refresh is ignored.
            if (event.message == "THIRDPARTY") {
                autoRefreshList()
            }
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRejectionRefund(event: RejectionRefEbus) {
        // An empty reason sends nothing; status 1 rejects and 2 agrees to the refund, matching the
        // values used by onItemClick.
        if (event.defineReason.length > 0 && event.dialogStatus == 1) {
            mViewModel.rejectMerchantOrder(mOrderNo, event.defineReason)
        } else if (event.defineReason.length > 0 && event.dialogStatus == 2) {
            mViewModel.agreeThirdRefund(mOrderNo, event.defineReason)
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Fast repeated taps are ignored; the button name at the tapped position picks the action.
        if (ClickRateLimiter.isFastClick()) return
        when (operateButtons[position].butName) {
            "preparationMealComplete" -> {
                // preparationMealComplete and deliver both call markMerchantDelivering.
                mViewModel.markMerchantDelivering(mOrderNo)
            }

            "agreeCancel" -> {
                showRefundDialog(2)
            }

            "refuseCancel" -> {
                showRefundDialog(1)
            }

            "cancelTakeaway" -> {
                mViewModel.cancelLogistics(mOrderNo)
            }

            "callTakeWay", "recallTakeWay" -> {
                // Both call and recall go through loadCallTakeWay; a flag 1 answer opens the
                // confirm dialog in the callLogisticsData observer.
                mViewModel.loadCallTakeWay(mOrderNo)
            }

            "addTip" -> {
                showAddFeePopup()
            }

            "changeSelfTakeaway" -> {
                mViewModel.changeLogisticsToSelf(mOrderNo)
            }

            "againTakeaway" -> {
                // Re-requests delivery with the delivery type from the last rendered detail.
                mViewModel.afreshDelivery(mOrderNo, distribType)
            }

            "deliver" -> {
                mViewModel.markMerchantDelivering(mOrderNo)
            }

            "arrived" -> {
                mViewModel.loadMerchantSelfOrder(mOrderNo)
            }

            "receipt" -> {
                mViewModel.loadThirdCloudReceiptInfo(mOrderNo)
            }

            "cancel" -> {
                cancelOrderFromMsg()
            }
            "confirm" -> {
                mViewModel.confirmMerchantOrder(mOrderNo)
            }
        }
    }

    override fun onSuccessReturnCashier() {

        // Closes the confirm dialog and declines the shipping fee; the disagreeShippingFeeState
        // observer reloads on "SUCCESS".
        mRefundStatusDialog.dismiss()
        mViewModel.requestDisagreeShippingFee(mOrderNo)
    }

    override fun onErrorReturnCashier() {
        TODO("Not yet implemented")
    }

    override fun onSuccessContinueRefGoods() {
        // Closes the confirm dialog and calls delivery again, this time passing the shipping fee
        // from the stored call-logistics answer.
        mRefundStatusDialog.dismiss()
        mViewModel.loadCallTakeWay(mOrderNo, mCallLogisticsData.shippingFee)
    }

    override fun onErrorContinueRefGoods() {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
