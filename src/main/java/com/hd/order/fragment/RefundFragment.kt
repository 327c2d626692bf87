/*
 * Runs a refund screen that hosts a tab/search child fragment and a refund list child fragment,
 * shows the selected refund's detail, and lets the user audit or refund it. Picking a list row
 * caches its status, asks the view model for the detail and sets the bottom button. The detail
 * arrives through an observer, and setUpData fills the views and the orderNo, orderId and payPrice
 * fields that the dialogs use later. Auditing goes from the button through a permission check and
 * the audit dialog to getAudit, and its result reloads the list. Refunding goes through the amount
 * dialog, then a management password check and an optional password dialog, before
 * loadOrderOperateStatus sends the stored cents. EventBus "REFUND" messages trigger a list
 * refresh; registration happens in lazyWithViewPager and removal in onDestroy.
 */
package com.hd.order.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.OpFunction
import com.quarovo.common.UserPermissionManager
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.utils.StringUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.cash.widget.dialog.PasswordDialog
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.DShopInfoAdapter
import com.hd.order.adapter.OrderPayRecordAdapter
import com.hd.order.adapter.OrderStatusAdapter
import com.hd.order.api.response.OrderGoodsInfo
import com.hd.order.api.response.OrderListData
import com.hd.order.api.response.OrderLogs
import com.hd.order.api.response.OrderPayRecords
import com.hd.order.api.response.RefundDetail
import com.hd.order.api.response.orderResourceName
import com.hd.order.databinding.FragmentRefundBinding
import com.hd.order.dialog.OrderLogisticsDialog
import com.hd.order.viewmodel.RefundViewModel

import me.jessyan.autosize.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 退款页面：管理退款订单的搜索、列表加载和审核/退款操作
 *
 * 包含顶部Tab、退款列表和退款订单详情展示
 */
class RefundFragment(
    private var msgOrderNo: String? = ""
) : BaseModelFragment<FragmentRefundBinding, RefundViewModel>(), View.OnClickListener, OrderTopTabFragment.OrderTabListener, OrderDetailView {
    /**
     * Refund amount in cents, written by submitRefund and read later by the checkHasPassword and
     * authPassword observers when the refund is sent, so it must be set before checkHasManagePwd
     * is called.
     */
    private var refundAmountCents = 0L
    /**
     * Current tab status, -1 until the tab listener reports one; every list reload passes it back
     * to the list fragment.
     */
    private var statusTab = -1
    /**
     * Filled from the last detail shown; requestRefundOf converts it with toLong, so it must hold
     * a numeric id by the time an audit is submitted.
     */
    private var orderId: String = "0"
    private var orderNo: String = ""
    /**
     * Refund price in cents as text from the detail's refundInfo; showRefundDialog parses it with
     * toLong to prefill the amount, and submitRefund logs it.
     */
    private var payPrice: String = "0"
    /**
     * Status of the row picked in the list; it drives updateBottomButton and the status label in
     * setUpData, which uses this value rather than a status from the detail.
     */
    private var orderStatus = -1
    /**
     * Shared by the audit and refund dialogs; each show assigns a new Dialog, and the dismiss
     * handlers read the field, so they close whichever dialog was created last.
     */
    private lateinit var refundDialog: Dialog
    /**
     * Rebuilt from each detail's process steps and handed to orderStatusAdapter.
     */
    private val orderLogs = arrayListOf<OrderLogs>()
    /**
     * Full goods list of the current detail; the adapter may hold only the first five, and
     * showMoreOrder refills it from here.
     */
    private var goodsList = arrayListOf<OrderGoodsInfo>()
    private var selectedPosition = 0
    private var lastClickTime = 0L

    // 商品列表适配器
    private val shopInfoAdapter by lazy {
        DShopInfoAdapter()
    }

    // 订单状态流转适配器
    private val orderStatusAdapter by lazy {
        OrderStatusAdapter()
    }

    // 顶部导航Fragment
    private val orderTopTabFragment by lazy {
        // Created lazily and attached in lazyWithViewPager; the messageOrderEvent observer reaches
        // into its binding directly, so badges need its view to exist.
        OrderTopTabFragment(4)
    }

    // 退款订单列表Fragment
    private val refundListFragment by lazy {
        // This fragment is passed as the list's callback, and the sixth argument is true only when
        // a message order number was given to the constructor.
        RefundListFragment(
            null,
            4,
            -1,
            1,
            10,
            msgOrderNo.isNullOrEmpty().not(),
            this
        )
    }

    /**
     * Built once on first use; each password the user submits goes to checkAuthPassword, and the
     * answer comes back through the authPassword observer.
     */
    private val passwordDialog: PasswordDialog by lazy {
        PasswordDialog(requireContext()) { password ->
            mViewModel.checkAuthPassword(password)
        }
    }

    /**
     * An empty id sends no detail request, so the screen keeps whatever detail it last drew.
     */
    private fun queryOrderById(orderId: String) {
        if (orderId.isNotEmpty()) {
            mViewModel.getDetailRefund(orderId)
        }
    }

    /** 订单详情回调：选中订单后查询详情 */
    override fun orderDatailPos(type: Int) {
        // Stores the row position, loads its detail, then reloads unprocessed orders once the main
        // thread goes idle; the idle handler returns false, so it is removed after one run.
        selectedPosition = type
        onOrderSelected(type)
        Looper.myQueue().addIdleHandler {
            loadRefundList()
            false
        }
    }

    private fun onOrderSelected(position: Int) {
        // Both orderId and status of the chosen row are forced non-null here, so a row missing
        // either throws before any request is made.
        val targetOrderId = refundListFragment.adapter.getItem(position).orderId!!
        // 缓存当前选中订单状态，供底部操作按钮使用
        orderStatus = refundListFragment.adapter.getItem(position).status!!
        queryOrderById(targetOrderId)
        updateBottomButton()
    }

    private fun loadRefundList() {
        // Loads unprocessed orders for the merchant type, merchant number and store kept in
        // AppConfig; the type string is parsed with toInt.
        mViewModel.loadUnprocessedOrders(
            AppConfig.mchtType.toInt(),
            AppConfig.mchtNo,
            AppConfig.storeNo
        )
    }

    // 防抖：防止快速切换Tab导致重复加载
    override fun onStatusChanged(status: Int) {
        if (ClickRateLimiter.isFastClick()) return
        statusTab = status
        // Each tab switch restarts at the same page arguments (1, 10) with no order-number filter.
        refundListFragment.setQueryParams(null, statusTab, 1, 10)
        refundListFragment.fetchOrderList()
    }

    /**
     * Same reload as a tab switch but filtered by the order number and without the debounce; the
     * third argument is not used.
     */
    override fun onSearch(status: Int, orderNumber: String, mOrderTypeSearch: String) {
        statusTab = status
        refundListFragment.setQueryParams(orderNumber, statusTab, 1, 10)
        refundListFragment.fetchOrderList()
    }

    /**
     * The list reports whether it is empty, and that flag decides between the list views and the
     * empty placeholder.
     */
    override fun setLoading(isEmpty: Boolean) {
        setEmptyState(isEmpty)
    }

    override fun showDialog(title: String?, content: String?) {
    }

    override fun refreshOrder() {
        // Runs the one-time search for the order number given at construction, if any.
        initMsgOrderInfo()
    }

    private fun initMsgOrderInfo() {
        LogUtil.logDebug("RefundFragment_initMsgOrderInfo: msgOrderNo=$msgOrderNo")
        if (!msgOrderNo.isNullOrEmpty()) {
            onSearch(
                statusTab,
                msgOrderNo!!,
                ResourceUtils.getString(R.string.order_number)
            )
            // Cleared after the search so later refreshes do not repeat it.
            msgOrderNo = ""
        }
    }

    /** 防重复点击：时间戳相减在1-500ms范围内视为快速点击 */
    private fun isFastClick(): Boolean {
        // Example: last click at 1000 ms and now 1300 ms gives 300, a fast click, and
        // lastClickTime stays 1000; at 1600 ms the gap is 600, so it returns false and stores
        // 1600. A gap of 0 is not treated as fast.
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - lastClickTime
        if (difference in 1..500) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    override fun hideLoading() {
        LogUtil.logDebug(
            "Order_Refund_initList: ${System.currentTimeMillis()}"
        )
    }

    override fun init(binding: FragmentRefundBinding, savedInstanceState: Bundle?) {
        // Starts in the empty state so tabs and list stay hidden until the list reports data.
        setEmptyState(true)
        initListener()
        PopupBuilder.create().activity(activity).rootView(binding.root).build()
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        // The window pans instead of resizing when the soft keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // 订阅退款详情数据，绑定到界面
        mViewModel.refundDetail.observeData(this) {
            // Every arriving detail is drawn, so the screen follows the latest selection.
            setUpData(it)
        }

        // 订阅审核结果，提交后刷新列表
        mViewModel.auditResult.observeData(this) {
            // After an audit, the list reloads from the same page arguments under the current tab.
            ToastUtils.show("审核已提交")
            refundListFragment.setQueryParams(null, statusTab, 1, 10)
            refundListFragment.fetchOrderList()
        }

        // 订阅退款结果，成功后刷新列表
        mViewModel.operateEvent.observeData(this) {
            // The button text is set to the refunded label and the button is then hidden; onClick
            // has no branch for that text.
            ToastUtils.show("退款成功")
            viewDataBinding.tvBtnL.text = "已退款"
            viewDataBinding.tvBtnL.visibility = View.GONE
            refundListFragment.setQueryParams(null, statusTab, 1, 10)
            refundListFragment.fetchOrderList()
        }

        // 订阅消息推送，更新Tab红点角标
        mViewModel.messageOrderEvent.observeData(this) { messageOrder ->
            messageOrder?.forEach { item ->
                if (item.message == 0) {
                    // Unread items (message 0) show a red dot on tab 1 for status "5" and on tab 2
                    // for "6"; read items hide those dots, and other statuses change nothing.
                    when (item.orderStatus) {
                        "5" -> {
                            orderTopTabFragment.viewDataBinding.tabLayout.showBadge(1, " ", true)
                            orderTopTabFragment.viewDataBinding.tabLayout.setBadgeColor(
                                ResourceUtils.getColor(R.color.red)
                            )
                        }

                        "6" -> {
                            orderTopTabFragment.viewDataBinding.tabLayout.showBadge(2, " ", true)
                            orderTopTabFragment.viewDataBinding.tabLayout.setBadgeColor(
                                ResourceUtils.getColor(R.color.red)
                            )
                        }
                    }
                } else {
                    when (item.orderStatus) {
                        "5" -> {
                            orderTopTabFragment.viewDataBinding.tabLayout.showBadge(1, " ", false)
                        }

                        "6" -> {
                            orderTopTabFragment.viewDataBinding.tabLayout.showBadge(2, " ", false)
                        }
                    }
                }
            }
        }

        // When a management password is set, the password dialog must pass first; otherwise the
        // refund goes straight out with the stored cents.
        mViewModel.checkHasPassword.observeData(this) { hasSet ->
            if (hasSet) {
                passwordDialog.show()
            } else {
                mViewModel.loadOrderOperateStatus(
                    orderNo,
                    2,
                    2,
                    refundAmountCents,
                    null
                )
            }
        }

        mViewModel.authPassword.observeData(this) {
            // A correct password closes the dialog and sends the same refund request as the
            // no-password path; a wrong one keeps the dialog open with the error text.
            if (it.authPass) {
                passwordDialog.dismiss()
                mViewModel.loadOrderOperateStatus(
                    orderNo,
                    2,
                    2,
                    refundAmountCents,
                    null
                )
            } else {
                passwordDialog.showError(it.errStr)
            }

        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_refund
    }

    private fun initListener() {
        // All four views route to onClick, which dispatches on view id.
        viewDataBinding.tvBtnL.throttleClickListener(this)
        viewDataBinding.tvShowMoreOrder.throttleClickListener(this)
        viewDataBinding.refundOrderChild.tvViewProcess.throttleClickListener(this)
        viewDataBinding.textRefundReprint.throttleClickListener(this)
        // The listener is set in init, before lazyWithViewPager attaches the tab fragment to the
        // screen.
        orderTopTabFragment.setTabListener(this)
    }

    override fun lazyWithViewPager() {
        super.lazyWithViewPager()
        // The guard keeps repeated lazy loads from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both child fragments are attached here with commitAllowingStateLoss, so the commit does
        // not throw if state was already saved.
        replaceChildFragment(R.id.frame_refund_tab_menu, orderTopTabFragment)
        replaceChildFragment(R.id.frame_refund_list_order, refundListFragment)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_btn_l) {
            // Dispatch follows the text that updateBottomButton set: status 5 gives the audit path
            // and status 6 gives the refund path.
            when (viewDataBinding.tvBtnL.text) {
                "审核" -> {
                    // 审核前校验权限
                    UserPermissionManager.runWithPermission(
                        requireContext(),
                        OpFunction.REFUND_AUDIT
                    ) {
                        showAuditDialog()
                    }
                }

                "退款" -> {
                    showRefundDialog(payPrice)
                }
            }
        } else if (view?.id == R.id.text_refund_reprint) {
            // Requests receipt data for the current detail's order number.
            mViewModel.fetchCloudReceiptInfo(orderNo)
        } else if (view?.id == R.id.tv_show_more_order) {
            // The toggle reads its own text to decide direction: the unfold label expands and the
            // put-away label collapses.
            if (viewDataBinding.tvShowMoreOrder.text == getString(R.string.unfold)) {
                showMoreOrder(true)
            } else if (viewDataBinding.tvShowMoreOrder.text == getString(R.string.put_away)) {
                showMoreOrder(false)
            }
            shopInfoAdapter.notifyDataSetChanged()
        } else if (view?.id == R.id.tv_view_process) {
            // The logistics dialog shows the shared status adapter that setUpData filled for the
            // current detail.
            activity?.let { OrderLogisticsDialog(it, orderStatusAdapter).show() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        try {
            // Only "REFUND" messages refresh the list; any exception thrown during the refresh is
            // caught and ignored.
            if (messageEvent.message == "REFUND") {
                refreshList()
            }
        } catch (_: Exception) {
        }
    }

    private fun refreshList() {
        // The search input is cleared first, so the auto refresh runs without the old order-number
        // filter.
        orderTopTabFragment.clearSearchInput()
        refundListFragment.viewDataBinding.refreshLayout.autoRefresh()
    }

    private fun replaceChildFragment(containerId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment).commitAllowingStateLoss()
    }

    /** 展开/收起商品列表：默认显示5条，点击展开显示全部 */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showMoreOrder(isShowAll: Boolean) {
        // Collapsing takes subList(0, 5), so it needs at least five goods; setUpData collapses
        // only when there are more than five. Example: with 8 goods, collapsing shows 5 and the
        // unfold label, and tapping it shows all 8.
        shopInfoAdapter.clearItems()
        if (isShowAll) {
            shopInfoAdapter.addItemList(goodsList)
        } else {
            shopInfoAdapter.addItemList(goodsList.subList(0, 5))
        }
        viewDataBinding.tvShowMoreOrder.text =
            if (isShowAll) getString(R.string.put_away) else getString(R.string.unfold)
        val drawable = if (isShowAll) {
            resources.getDrawable(R.mipmap.order_put_away)
        } else {
            resources.getDrawable(R.mipmap.order_show_more)
        }
        // setCompoundDrawables uses the bounds as given, so they must be set to the drawable's
        // size or the icon will not be drawn.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        viewDataBinding.tvShowMoreOrder.setCompoundDrawables(
            null,
            null,
            drawable,
            null
        )
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // Empty state hides the tab menu and list, shows the placeholder and switches the root
        // background to white.
        viewDataBinding.tabMenuLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewDataBinding.listOrderFrame.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewDataBinding.noEmptyView.llEmpty.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        viewDataBinding.orderRootLayout.setBackgroundColor(
            ResourceUtils.getColor(if (isEmpty) R.color.white else R.color.line)
        )
        if (isEmpty)
            viewDataBinding.noEmptyView.tvEmpty.text =
                getString(R.string.no_return_order)
    }

    @SuppressLint("SetTextI18n")
    private fun setUpData(order: RefundDetail?) {
        // 菜品显示控制
        if (AppConfig.isMchtTypeOne()) {
            viewDataBinding.tvGoodsInfoTitle.text = "菜品信息"
            viewDataBinding.tvGoodsTotalTitle.text = "菜品总额"
        }

        orderNo = order?.orderNo ?: ""
        orderId = order?.id ?: ""
        payPrice = order?.refundInfo?.payPrice.toString()
        viewDataBinding.refundOrderChild.tvOrderNo.text =
            if (TextUtils.isEmpty(order?.orderNo))
                "—" else order?.orderNo
        viewDataBinding.refundOrderChild.tvApplyTime.text =
            if (TextUtils.isEmpty(order?.applyTime))
                "—" else order?.applyTime

        viewDataBinding.refundOrderChild.tvOrderSource.text =
            orderResourceName(order?.orderSource)
        viewDataBinding.refundOrderChild.tvChannelLabel.visibility = View.GONE
        viewDataBinding.refundOrderChild.tvChannel.visibility = View.GONE
        // 摘要、汇总部分
        viewDataBinding.refundOrderChild.tvDistribType.text =
            when (order?.distribType.toString()) {
                "0" -> {
                    "不配送"
                }

                "1" -> {
                    "商家配送"
                }

                "2" -> {
                    "自提"
                }

                else -> {
                    "未知"
                }
            }
        // The pickup code and its label appear only when distribType is 0 and a take code is
        // present.
        viewDataBinding.refundOrderChild.tvTakeCodeLabel.visibility =
            if (order?.distribType == 0 && !order?.takeCode.isNullOrEmpty())
                View.VISIBLE else View.GONE
        viewDataBinding.refundOrderChild.tvTakeCode.visibility =
            if (order?.distribType == 0 && !order?.takeCode.isNullOrEmpty())
                View.VISIBLE else View.GONE
        viewDataBinding.refundOrderChild.tvTakeCode.text =
            if (order?.takeCode.isNullOrEmpty())
                "-" else order?.takeCode
        // A null dineWay hides the dining field; 0 shows the dine-in string and any other value
        // shows the packed string.
        viewDataBinding.refundOrderChild.tvDineWayLabel.visibility =
            if (order?.dineWay == null)
                View.GONE else View.VISIBLE
        viewDataBinding.refundOrderChild.tvDineWay.visibility =
            if (order?.dineWay == null)
                View.GONE else View.VISIBLE
        viewDataBinding.refundOrderChild.tvDineWay.text =
            ResourceUtils.getString(
                when (order?.dineWay) {
                    0 -> {
                        R.string.tang_shi
                    }

                    else -> {
                        R.string.bale
                    }
                }
            )
        // Packing amount is formatted from cents.
        viewDataBinding.tvPackAmount.text =
            "￥${order?.packAmount?.let { MoneyUtils.formatCents(it.toLong()) }}"

        val remark = order?.remark
        viewDataBinding.refundOrderChild.tvRemarkLabel.visibility =
            if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewDataBinding.refundOrderChild.tvRemark.visibility =
            if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewDataBinding.refundOrderChild.tvRemark.text =
            if (remark.isNullOrEmpty())
                "-" else remark
        viewDataBinding.refundOrderChild.tvDeliveryInfoLabel.visibility =
            View.GONE
        viewDataBinding.refundOrderChild.tvDeliveryInfo.visibility =
            View.GONE
        viewDataBinding.refundOrderChild.tvTableLabel.visibility = View.GONE
        viewDataBinding.refundOrderChild.tvTable.visibility = View.GONE
        viewDataBinding.refundOrderChild.tvPeopleLabel.visibility = View.GONE
        viewDataBinding.refundOrderChild.tvPeople.visibility = View.GONE
        // From here on the detail must be non-null: the !! throws if order or distribAmount is
        // null, and later lines read order without a null check.
        viewDataBinding.refundOrderChild.tvDeliveryFee.text =
            "￥${MoneyUtils.formatCents(order?.distribAmount!!)}"
        // 顶部状态
        viewDataBinding.refundOrderChild.tvOrderStatus.text =
            OrderListData(status = orderStatus).payStatus()
        // Label and colour come from a temporary OrderListData built with the cached list status,
        // not from the detail.
        viewDataBinding.refundOrderChild.tvOrderStatus.setTextColor(
            OrderListData(status = orderStatus)
                .statusColor()
        )
        // 用户信息
        viewDataBinding.refundOrderChild.tvRealName.text =
            if (TextUtils.isEmpty(order!!.realName))
                "—" else order.realName
        viewDataBinding.refundOrderChild.tvMobile.text =
            if (TextUtils.isEmpty(order.mobile)) "—" else order.mobile
        viewDataBinding.refundOrderChild.tvAddress.text =
            if (TextUtils.isEmpty(order.address)) "—" else order.address
        // 支付信息
        if (order.payMode != null) {
            // A single pay record is built from the detail's payMode and payAmount, and the
            // RecyclerView found by id gets a fresh adapter each time.
            if (order.payMode.toString().isNotEmpty()) {
                val payRecordsList: MutableList<OrderPayRecords> = ArrayList()
                payRecordsList.add(
                    OrderPayRecords(
                        payMode =
                        order.payMode
                            ?: 0,
                        payAmount =
                        order.payAmount,
                        tradeType = 0
                    )
                )
                val mPayRecordAdapter =
                    OrderPayRecordAdapter(requireContext(), payRecordsList)
                requireView().findViewById<RecyclerView>(R.id.rv_pay_record)!!.layoutManager =
                    LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.rv_pay_record)!!.adapter = mPayRecordAdapter
            }
        }
        viewDataBinding.refundOrderChild.tvPayTime.text =
            if (TextUtils.isEmpty(order.payTime)) "—" else order.payTime
        // Paid amount goes through DecimalUtils.centsToYuan, while the other amounts use
        // MoneyUtils.formatCents.
        viewDataBinding.refundOrderChild.tvPaidAmount.text =
            "￥" + DecimalUtils.centsToYuan(order.payAmount!!)
        // 金额明细
        viewDataBinding.tvGoodsAmount.text =
            "￥" + MoneyUtils.formatCents(order.goodsAmount!!)
        viewDataBinding.tvDistribAmount.text =
            "￥" + MoneyUtils.formatCents(order.distribAmount!!)
        viewDataBinding.tvCouponAmount.text =
            "￥" + MoneyUtils.formatCents(order.couponAmount!!)
        viewDataBinding.tvDiscountAmount.text =
            "￥" + MoneyUtils.formatCents(order.discountAmount!!)
        // A missing custom discount is shown as zero instead of being forced non-null.
        if (order.diyDiscountAmount == null) {
            viewDataBinding.tvDiyDiscountAmount.text =
                "￥0.00"
        } else {
            viewDataBinding.tvDiyDiscountAmount.text =
                "￥" + MoneyUtils.formatCents(order.diyDiscountAmount!!)
        }
        viewDataBinding.tvPayAmount.text =
            "￥" + MoneyUtils.formatCents(order.payAmount!!)
        // 退款信息
        viewDataBinding.tvRefundWay.text = "原路返回"
        // The displayed refund amount is the same refundInfo.payPrice that payPrice holds for the
        // refund dialog.
        viewDataBinding.tvRefundAmount.text =
            "￥" + MoneyUtils.formatCents(order.refundInfo?.payPrice!!)
        viewDataBinding.tvRefundReason.text =
            if (!order.refundInfo!!.message.isNullOrEmpty()) order.refundInfo!!.message
            else "—"
        // 商品列表
        shopInfoAdapter.clearItems()
        // Both adapters are emptied first; if goodsInfo is null, the goods list stays empty and
        // the toggle keeps its previous visibility.
        orderStatusAdapter.clearItems()
        val goodsInfo = order.goodsInfo
        if (goodsInfo != null) {
            goodsList.clear()
            viewDataBinding.rvGoods.layoutManager =
                LinearLayoutManager(AppConfig.appContext)
            viewDataBinding.rvGoods.adapter = shopInfoAdapter
            goodsInfo.forEach {
                // Missing goods fields become defaults: empty name and spec, price 0 and quantity
                // 1; an empty combo list is stored as null.
                goodsList.add(
                    OrderGoodsInfo(
                        goodsName =
                        it.goodsName ?: "",
                        goodsPrice =
                        it.goodsPrice?.toLong() ?: 0L,
                        goodsNum =
                        it.goodsNum?.toLong() ?: 1L,
                        goodsSpecs =
                        it.goodsSpec ?: "",
                        attrNames = "",
                        composeGoodsList =
                        if (it.composeGoods.isNullOrEmpty())
                            null else it.composeGoods,
                    )
                )
            }
            // Example: 6 goods show the first 5 plus the unfold toggle; 5 or fewer show all of
            // them with the toggle hidden.
            if (goodsInfo.size > 5) {
                showMoreOrder(false)
                viewDataBinding.tvShowMoreOrder.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvShowMoreOrder.visibility = View.GONE
                shopInfoAdapter.clearItems()
                shopInfoAdapter.addItemList(goodsList)
            }
        }

        // 流程步骤
        val orderProcess = order.orderProcess
        if (orderProcess != null) {
            orderLogs.clear()
            orderProcess.forEach {
                // Each process step maps its status to logType, its user name to operateName and
                // its apply time to createTime.
                orderLogs.add(
                    OrderLogs(
                        logType = it.status.toLong(),
                        operateName = it.userName,
                        createTime = it.applyTime
                    )
                )
            }
            orderStatusAdapter.addItemList(orderLogs)
            if (orderStatusAdapter.getItems().size != 0) {
                // The last step gets count equal to its index; with 4 steps the last one gets 3.
                orderStatusAdapter.getItem(orderStatusAdapter.itemCount - 1).count =
                    orderStatusAdapter.itemCount - 1
            }
        }
        // The view-process link is hidden whenever no steps were loaded, which includes a detail
        // with a null orderProcess.
        if (orderStatusAdapter.getItems().size == 0) {
            viewDataBinding.refundOrderChild.tvViewProcess.visibility = View.GONE
        } else {
            viewDataBinding.refundOrderChild.tvViewProcess.visibility = View.VISIBLE
        }
    }

    private fun showAuditDialog() {
        val diaView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_audit, null)
        // The dialog is sized to a third of the screen width: a screen 1920 px wide gives 1920 *
        // 33 / 100 = 633 px.
        refundDialog = Dialog(requireContext(), R.style.MyDialog)
        refundDialog.setContentView(diaView)
        val size = ScreenUtils.getScreenSize(context)
        val window = refundDialog.window
        //软键盘顶起
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val layoutParams = window.attributes
        layoutParams.width = size[0] * 33 / 100
        window.attributes = layoutParams
        val etInPut =
            diaView.findViewById<EditText>(R.id.et_input)!!
        //设置Hint字体大小
        StringUtils().setHintWithSize(
            etInPut, getString(R.string.please_enter_reason), 16
        )
        refundDialog.show()
        // 审核对话框：1=通过 2=拒绝
        var statusCk = 0
        // The two checkboxes act as a pair: checking one unchecks the other and sets statusCk.
        // Unchecking does not reset statusCk, so the last selection remains.
        diaView.findViewById<AppCompatCheckBox>(R.id.ck_go)!!
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    statusCk = 1
                    // Choosing pass hides the missing-reason warning, since a reason is only
                    // needed for a rejection.
                    diaView.findViewById<View>(R.id.text_reason_rejection)!!
                        .visibility = View.GONE
                    diaView.findViewById<AppCompatCheckBox>(R.id.ck_go)!!.isChecked =
                        true
                    diaView.findViewById<AppCompatCheckBox>(R.id.ck_no)!!.isChecked =
                        false
                }
            }
        diaView.findViewById<AppCompatCheckBox>(R.id.ck_no)!!
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    statusCk = 2
                    diaView.findViewById<AppCompatCheckBox>(R.id.ck_go)!!.isChecked =
                        false
                    diaView.findViewById<AppCompatCheckBox>(R.id.ck_no)!!.isChecked =
                        true
                }
            }
        // 取消审核弹窗
        diaView.findViewById<View>(R.id.re_dis)!!.throttleClick {
            refundDialog.dismiss()
        }
        // 取消审核弹窗
        diaView.findViewById<View>(R.id.vipIn)!!.throttleClick {
            refundDialog.dismiss()
        }
        // 确认提交审核
        diaView.findViewById<View>(R.id.re_ok)!!.throttleClick {
            val inputText = (diaView.findViewById<View>(R.id.et_input)!! as EditText)
                .text.toString()
                .trim()
            // Checks run in order: a rejection with an empty reason shows the warning, then no
            // selection (statusCk 0) shows a toast; only 1 or 2 reach the request.
            if (statusCk == 2 && inputText.isEmpty()) {
                diaView.findViewById<View>(R.id.text_reason_rejection)!!
                    .visibility = View.VISIBLE
                return@throttleClick
            }
            if (statusCk != 1 && statusCk != 2) {
                ToastUtils.show("请选择审核结果")
                return@throttleClick
            }
            // Sends the trimmed reason and the chosen result with orderId parsed to a Long, then
            // closes the dialog.
            requestRefundOf(inputText, statusCk)
            refundDialog.dismiss()
        }
        (diaView.findViewById<View>(R.id.et_input) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // 输入内容后隐藏未填写提示
                        if (statusCk == 2 && s.isNotEmpty()) {
                            diaView.findViewById<View>(R.id.text_reason_rejection)!!
                                .visibility = View.GONE
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }
        )
    }

    /** 更新底部操作按钮：状态5显示审核，状态6显示退款，其他隐藏 */
    private fun updateBottomButton() {
        // Hides the button for any status other than 5 or 6, so onClick never sees stale text from
        // an earlier row.
        when (orderStatus) {
            5 -> {
                viewDataBinding.tvBtnL.text = "审核"
                viewDataBinding.tvBtnL.visibility = View.VISIBLE
            }

            6 -> {
                viewDataBinding.tvBtnL.text = "退款"
                viewDataBinding.tvBtnL.visibility = View.VISIBLE
            }

            else -> {
                viewDataBinding.tvBtnL.visibility = View.GONE
            }
        }
    }

    private fun requestRefundOf(inputText: String, statusCk: Int) {
        mViewModel.getAudit(orderId.toLong(), inputText, statusCk)
    }

    /** 退款金额确认弹窗 */
    @SuppressLint("SetTextI18n")
    fun showRefundDialog(refundPrice: String) {
        val dialogView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_refund, null)
        refundDialog = Dialog(requireContext(), R.style.MyDialog)
        refundDialog.setContentView(dialogView)
        val screenSize = ScreenUtils.getScreenSize(context)

        val window = refundDialog.window
        val layoutParams = window!!.attributes

        layoutParams.width = screenSize[0] * 33 / 100
        window.attributes = layoutParams

        refundDialog.show()
        val etInput =
            dialogView.findViewById<TextView>(R.id.et_input)!!
        // Prefills the amount from the cents text passed in, so refundPrice must be an integer
        // string.
        etInput.text =
            MoneyUtils.formatCents(refundPrice.toLong()).toString()

        // 取消退款弹窗
        dialogView.findViewById<View>(R.id.re_dis)!!.throttleClick {
            refundDialog.dismiss()
        }
        // 取消退款弹窗
        dialogView.findViewById<View>(R.id.vipIn)!!.throttleClick {
            refundDialog.dismiss()
        }
        // 确认退款
        dialogView.findViewById<View>(R.id.re_ok)!!.throttleClick {
            // Reads the edited amount in yuan; text that is not a number gives null and only shows
            // a toast, leaving the dialog open.
            val amountYuan = dialogView.findViewById<TextView>(R.id.et_input)!!
                .text
                .toString()
                .trim()
                .toDoubleOrNull()
            if (amountYuan == null) {
                ToastUtils.show("请输入正确的退款金额")
                return@throttleClick
            }
            // Converts yuan to cents as a Double; for example "0.29" becomes 28.999999999999996,
            // which submitRefund rounds to 29.
            submitRefund(amountYuan * 100)
            refundDialog.dismiss()
        }
    }


    private fun submitRefund(v1: Double) {
        // The analytics event records the order number and the stored payPrice text, not the
        // edited amount.
        AnalyticsLogger.log(
            LogEvent.GoodRefund(
                orderNo,
                null,
                payPrice
            )
        )
        // 元转分后四舍五入，避免浮点误差少退一分
        refundAmountCents = Math.round(v1)
        // Must run after refundAmountCents is assigned, because the checkHasManagePwd answer
        // arrives in the checkHasPassword observer, which reads it to send the refund.
        viewModelOfRefundCheck()
    }

    private fun viewModelOfRefundCheck() {
        mViewModel.checkHasManagePwd()
    }

}
