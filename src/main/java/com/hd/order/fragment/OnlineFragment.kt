/*
 * Drives the online-order screen: a header fragment with status tabs and search, an order list
 * fragment, and a detail panel inflated from a ViewStub when a row is first picked. orderDatailPos
 * requests the order from the view model, and the detailEvent observer runs bindOrderDetail, which
 * fills the panel and copies the order number, status and logistics values into fields. Clicks
 * read those fields and the buttons' current labels to pick a view-model request. Results come
 * back through observers set up in lazy, which toast and refresh the list. EventBus, registered in
 * init and released in onDestroy, carries delivery create/cancel requests and refresh messages.
 */
package com.hd.order.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.utils.MoneyUtils.formatCents as formatMoney
import com.quarovo.base.utils.ResourceUtils.getColor as getResColor
import com.quarovo.base.utils.ResourceUtils.getDrawable as getResDrawable
import com.quarovo.base.utils.ResourceUtils.getString as getResString
import com.quarovo.base.utils.LogUtil.logDebug
import com.quarovo.base.utils.ToastUtils.showToast
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.bean.OrderMessage
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.service.PushData
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.utils.DecimalUtils.centsToYuan as fenToYuan
import com.quarovo.common.utils.DecimalUtils.toCents as yuanToFen
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.quarovo.common.widget.dialog.CommonDialog
import com.hd.cash.widget.dialog.PasswordDialog
import com.hd.order.OrderDetailView
import com.hd.order.R
import com.hd.order.adapter.DShopInfoAdapter
import com.hd.order.adapter.OrderPayRecordAdapter
import com.hd.order.adapter.OrderStatusAdapter
import com.hd.order.api.response.Detail
import com.hd.order.api.response.Order
import com.hd.order.api.response.OrderGoodsInfo
import com.hd.order.api.response.OrderPayRecords
import com.hd.order.api.response.ReasonAndCode
import com.hd.order.api.response.orderResourceName
import com.hd.order.databinding.FragmentOnlineBinding
import com.hd.order.databinding.OrderListLayoutBinding
import com.hd.order.databinding.OrderTopTabItemBinding
import com.hd.order.dialog.CancelReasonDialog
import com.hd.order.dialog.DeliveryFeeDialog
import com.hd.order.dialog.OrderLogisticsDialog
import com.hd.order.evenbus.CancelHuBirdOrderEvenbus
import com.hd.order.evenbus.CreateHuBirdOrderEvenbus
import com.hd.order.viewmodel.OnlineViewModel
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在线订单
 */
class OnlineFragment() : BaseModelFragment<FragmentOnlineBinding, OnlineViewModel>(), View.OnClickListener,
    OrderTopTabFragment.OrderTabListener, OrderDetailView {
    /**
     * Holds whichever pick-code or refund dialog was built last. The dismiss handlers dereference
     * it with !!, so they only work after showPickCodeDialog or showRefundDialog has assigned it.
     */
    private var dialog: Dialog? = null
    /**
     * Number of the order in the detail panel. orderDatailPos sets it from the list row and
     * bindOrderDetail sets it again from the loaded detail. Every button, print, reminder and
     * delivery request sends it.
     */
    private var orderNo = ""
    /**
     * Pay amount of the bound order kept as the string of the detail's payAmount, which is "0"
     * until a detail is bound. showRefundDialog parses it with toLong and feeds it to fenToYuan,
     * so it must stay a whole-number string.
     */
    private var payAmount = "0"
    /**
     * Code last typed into the pick-code dialog. submitOrderAction forwards it only when the
     * operate code is 7.
     */
    private var pickupCode = ""
    /**
     * Root of the inflated detail stub, kept after initViews has run.
     */
    private var view: View? = null
    /**
     * Operate status from the last operateEvent result. It is -1 when the result carried none.
     */
    private var operateStatus = -1
    /**
     * Written by tab changes (onStatusChanged), searches (onSearch) and bindOrderDetail, which
     * overwrites it with the detail's status. It is then used both as the list filter
     * (searchPendingOrderNo reads it) and by onClick to detect status 1 or 2.
     */
    private var orderStatus = -1
    /**
     * Filled by the cancel-reason observer. onCancelrderEvenbus later maps the chosen reason text
     * back to its reasonCode through it.
     */
    private var cancelReasonList: MutableList<ReasonAndCode> = mutableListOf()
    /**
     * Merchant number of the bound order. It is sent with delivery fee, create and cancel
     * requests.
     */
    private var mchtNo = ""
    /**
     * Taken from the detail, falling back to 2. For delivery-type orders a value of 0 or 1 shows
     * appointTime and anything else shows finishTime.
     */
    private var preOrderType = 2
    /**
     * Inner order of the last bound detail. The pick-reminder click reads pickUpRemind from it, so
     * that click needs a detail with a non-null inner order bound first.
     */
    private lateinit var orderDetail: Order
    /**
     * Order number handed in through the secondary constructor. searchPendingOrderNo searches for
     * it once and then blanks it, and listFragment is built with true when it is non-empty.
     */
    private var msgOrderNo: String? = ""
    /**
     * Full goods list of the bound order. setShowMoreOrders hands the adapter either all of it or
     * its first five entries.
     */
    private var goodsInfoList: ArrayList<OrderGoodsInfo> = arrayListOf()

    /**
     * Must run before listFragment is first touched, because that lazy value reads msgOrderNo when
     * it is built.
     */
    constructor(msgOrderNo: String?) : this() {
        this.msgOrderNo = msgOrderNo
    }

    /**
     * Uses commitAllowingStateLoss, so replacing a child after the state is saved does not throw;
     * such a commit can be lost if the state is later restored.
     */
    private fun replaceChildFragment(containId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(containId, fragment).commitAllowingStateLoss()
    }

    /**
     * Adapter for the goods rows of the detail panel. bindOrderDetail and setShowMoreOrders clear
     * and refill it.
     */
    private val shopInfoAdapter: DShopInfoAdapter by lazy {
        DShopInfoAdapter()
    }
    /**
     * Toggle under the goods list. Its label, unfold or put_away, is what onClick reads to decide
     * the next state.
     */
    private lateinit var tvShowMoreOrder: AppCompatTextView

    /**
     * Holds the bound order's log entries. updateDeliveryButtons reads its last entry for failure
     * and cancel reasons, and OrderLogisticsDialog is given the same instance.
     */
    private val statusAdapter: OrderStatusAdapter by lazy {
        OrderStatusAdapter()
    }

    /**
     * Header fragment. It reports tab changes and searches back through OrderTabListener, its tab
     * layout gets the badges, and its search box is cleared after delivery actions.
     */
    private val topTabFragment: OrderTopTabFragment by lazy {
        OrderTopTabFragment()
    }

    /**
     * Order list built once. This fragment is passed in as its callback, and the boolean is true
     * only when a message order number was supplied.
     */
    private val listFragment: OnlineListFragment by lazy {
        OnlineListFragment(null, 1, !msgOrderNo.isNullOrEmpty(), this)
    }

    /**
     * Built on first show. The typed password goes to checkAuthPassword, and the verdict returns
     * through the authPassword observer in lazy.
     */
    private val passwordDialog: PasswordDialog by lazy {
        PasswordDialog(requireContext()) { password -> mViewModel.checkAuthPassword(password) }
    }

    /**
     * Inflates the detail ViewStub and binds every panel view plus the click listeners. After the
     * first inflation the stub proxy's viewStub is null, so later calls return at once and keep
     * the existing references. All lateinit panel fields are assigned only here, so code that can
     * run earlier guards with isInitialized.
     */
    private fun initViews() {
        var stub = viewDataBinding.stubDetail.viewStub
        var inflated = stub?.inflate() ?: return
        view = inflated
        var rvShopInfo = inflated.findViewById<RecyclerView>(R.id.recycler_product_info)!!
        rvShopInfo.layoutManager = LinearLayoutManager(AppConfig.appContext)
        rvShopInfo.adapter = shopInfoAdapter
        tvShowMoreOrder = inflated.findViewById(R.id.tv_show_more_order)!!
        tvBtnL = inflated.findViewById(R.id.tv_btn_l)!!
        tvBtnR = inflated.findViewById(R.id.tv_btn_r)!!
        textReprint = inflated.findViewById(R.id.text_Reprint)!!
        invoicesPrint = inflated.findViewById(R.id.invoices_print)!!
        statusTv = inflated.findViewById(R.id.status)!!
        tvViewProcess = inflated.findViewById(R.id.tv_view_process)!!
        tvOrderNumber = inflated.findViewById(R.id.tv_order_number)!!
        tvOrderCreationTime = inflated.findViewById(R.id.tv_order_creation_time)!!
        tvDeliveryTime = inflated.findViewById(R.id.tv_delivery_time)!!
        tvSelfTimeTime = inflated.findViewById(R.id.tv_self_time_time)!!
        tvSelfTimeTimeName = inflated.findViewById(R.id.tv_self_time_time_name)!!
        tvDeliveryTimeName = inflated.findViewById(R.id.tv_delivery_time_name)!!
        tvOrderSource = inflated.findViewById(R.id.tv_order_source)!!
        tvTableNumber = inflated.findViewById(R.id.tv_table_number)!!
        tvDiningWayName = inflated.findViewById(R.id.tv_dining_way_name)!!
        tvPickUpRemind = inflated.findViewById(R.id.text_pick_reminder)!!
        tvOrderOtesName = inflated.findViewById(R.id.tv_order_otes_name)!!
        tvFetchMealCodeName = inflated.findViewById(R.id.tv_fetch_meal_code_name)!!
        tvFetchMealCode = inflated.findViewById(R.id.tv_fetch_meal_code)!!
        tvOrderOtes = inflated.findViewById(R.id.tv_order_otes)!!
        tvDiningWay = inflated.findViewById(R.id.tv_dining_way)!!
        tvTableGuide = inflated.findViewById(R.id.tv_table_guide)!!
        tvPaymentTimeName = inflated.findViewById(R.id.tv_payment_time_name)!!
        tvPaymentAmount = inflated.findViewById(R.id.tv_payment_amount)!!
        tvPaymentTime = inflated.findViewById(R.id.tv_payment_time)!!
        rvPayRecord = inflated.findViewById(R.id.rv_pay_record)!!
        textOrderCancelReason = inflated.findViewById(R.id.text_order_cancel_reason)!!
        tvCustomerMarkName = inflated.findViewById(R.id.tv_customer_mark_name)!!
        tvContactNumber = inflated.findViewById(R.id.tv_contact_number)!!
        tvShippingAddress = inflated.findViewById(R.id.tv_shipping_address)!!
        tvShippingAddressName = inflated.findViewById(R.id.tv_shipping_address_name)!!
        tvLogisticsType = inflated.findViewById(R.id.tv_logistics_type)!!
        tvShippingFeesName = inflated.findViewById(R.id.tv_shipping_fees_name)!!
        tvShippingFees = inflated.findViewById(R.id.tv_shipping_fees)!!
        tvRiderInformation = inflated.findViewById(R.id.tv_rider_information)!!
        tvRiderPhone = inflated.findViewById(R.id.tv_rider_phone)!!
        frameView = inflated.findViewById(R.id.frame)!!
        tvTableNumberName = inflated.findViewById(R.id.tv_table_number_name)!!

        tvProductInformation = inflated.findViewById(R.id.tv_product_information)!!
        tvGoodsTotalAmountName = inflated.findViewById(R.id.tv_goods_total_amount_name)!!
        tvTableGuideTitle = inflated.findViewById(R.id.tv_table_guide_title)!!
        groupShippingInfo = inflated.findViewById(R.id.group_shipping_inf)!!
        groupRiderInformation = inflated.findViewById(R.id.group_rider_information)!!
        tvCustomerMark = inflated.findViewById(R.id.tv_customer_mark)!!
        tvGoodsTotalAmount = inflated.findViewById(R.id.tv_goods_total_amount)!!
        tvDeliveryFee = inflated.findViewById(R.id.tv_delivery_fee)!!
        tvDeliveryFeeName = inflated.findViewById(R.id.tv_delivery_fee_name)!!
        tvCoupon = inflated.findViewById(R.id.tv_coupon)!!
        tvCouponName = inflated.findViewById(R.id.tv_coupon_name)!!
        tvCouponMark = inflated.findViewById(R.id.text_coupon_discount_mark)!!
        tvPackagingFee = inflated.findViewById(R.id.tv_packaging_fee)!!
        tvPackagingFeeName = inflated.findViewById(R.id.tv_packaging_fee_name)!!
        tvMemberDiscount = inflated.findViewById(R.id.tv_member_discount)!!
        tvMemberDiscountName = inflated.findViewById(R.id.tv_member_discount_name)!!
        tvMemberDiscountMark = inflated.findViewById(R.id.text_member_discount_mark)!!
        //自定义优惠
        customerDiscountName = inflated.findViewById(R.id.customer_discount_text)!!
        customerDiscountNameMark = inflated.findViewById(R.id.text_single_offer_discount_mark)!!
        customerDiscount = inflated.findViewById(R.id.customer_discount)!!

        firstOrderReduction = inflated.findViewById(R.id.first_order_reduction)!!
        firstOrderReductionName = inflated.findViewById(R.id.first_order_reduction_name)!!
        textFirstMark = inflated.findViewById(R.id.text_first_mark)!!
        fullReduction = inflated.findViewById(R.id.full_reduction)!!
        fullReductionName = inflated.findViewById(R.id.full_reduction_name)!!
        fullReductionMark = inflated.findViewById(R.id.text_full_reduction_mark)!!
        limitDiscounts = inflated.findViewById(R.id.limit_discounts)!!
        limitDiscountsName = inflated.findViewById(R.id.limit_discounts_name)!!
        memberPriceDiscount = inflated.findViewById(R.id.member_price_discount)!!
        memberPriceDiscountName = inflated.findViewById(R.id.member_price_discount_name)!!
        fullDiscount = inflated.findViewById(R.id.full_discount)!!
        fullDiscountName = inflated.findViewById(R.id.full_discount_name)!!
        fullDiscountMark = inflated.findViewById(R.id.text_full_discount_mark)!!
        tvStoreReceivable = inflated.findViewById(R.id.tv_store_receivable)!!
        // Wires the listeners last, once every view they reference has been found.
        initListener()
    }

    /**
     * Detail panel views, assigned only in initViews. Reading any of them before the first row is
     * picked throws UninitializedPropertyAccessException.
     */
    private lateinit var tvOrderNumber: AppCompatTextView
    private lateinit var tvOrderCreationTime: AppCompatTextView
    private lateinit var tvOrderSource: AppCompatTextView
    private lateinit var tvDeliveryTime: AppCompatTextView
    private lateinit var tvSelfTimeTimeName: AppCompatTextView
    private lateinit var tvSelfTimeTime: AppCompatTextView
    private lateinit var tvDeliveryTimeName: AppCompatTextView
    private lateinit var tvTableNumber: AppCompatTextView
    private lateinit var tvTableNumberName: AppCompatTextView
    private lateinit var tvDiningWayName: AppCompatTextView
    private lateinit var tvDiningWay: AppCompatTextView
    private lateinit var tvTableGuideTitle: AppCompatTextView
    private lateinit var tvTableGuide: AppCompatTextView
    private lateinit var tvFetchMealCodeName: AppCompatTextView
    private lateinit var tvFetchMealCode: AppCompatTextView
    private lateinit var tvOrderOtesName: AppCompatTextView
    private lateinit var tvOrderOtes: AppCompatTextView
    private lateinit var tvPickUpRemind: AppCompatTextView
    private lateinit var tvPaymentTimeName: AppCompatTextView
    private lateinit var tvPaymentTime: AppCompatTextView
    private lateinit var tvPaymentAmount: AppCompatTextView
    private lateinit var rvPayRecord: RecyclerView
    private lateinit var textOrderCancelReason: AppCompatTextView
    private lateinit var statusTv: AppCompatTextView


    /**
     * Constraint groups that show or hide the shipping block and the rider block as one unit.
     */
    private lateinit var groupShippingInfo: Group
    private lateinit var groupRiderInformation: Group
    private lateinit var tvCustomerMarkName: AppCompatTextView
    private lateinit var tvCustomerMark: AppCompatTextView
    private lateinit var tvContactNumber: AppCompatTextView
    private lateinit var tvLogisticsType: AppCompatTextView
    private lateinit var tvShippingFeesName: AppCompatTextView
    private lateinit var tvShippingFees: AppCompatTextView
    private lateinit var tvShippingAddressName: AppCompatTextView
    private lateinit var tvShippingAddress: AppCompatTextView
    private lateinit var tvRiderInformation: AppCompatTextView
    private lateinit var tvRiderPhone: AppCompatTextView
    private lateinit var frameView: LinearLayout

    private lateinit var tvProductInformation: AppCompatTextView
    private lateinit var tvGoodsTotalAmountName: AppCompatTextView
    private lateinit var tvGoodsTotalAmount: AppCompatTextView
    private lateinit var tvDeliveryFeeName: AppCompatTextView
    private lateinit var tvDeliveryFee: AppCompatTextView
    private lateinit var tvCoupon: AppCompatTextView
    private lateinit var tvCouponName: AppCompatTextView
    private lateinit var tvCouponMark: AppCompatTextView
    private lateinit var tvPackagingFee: AppCompatTextView
    private lateinit var tvPackagingFeeName: AppCompatTextView
    private lateinit var tvMemberDiscount: AppCompatTextView
    private lateinit var tvMemberDiscountName: AppCompatTextView
    private lateinit var tvMemberDiscountMark: AppCompatTextView
    private lateinit var customerDiscount: AppCompatTextView
    private lateinit var customerDiscountName: AppCompatTextView
    private lateinit var customerDiscountNameMark: AppCompatTextView
    private lateinit var firstOrderReduction: AppCompatTextView
    private lateinit var firstOrderReductionName: AppCompatTextView
    private lateinit var textFirstMark: AppCompatTextView
    private lateinit var fullReduction: AppCompatTextView
    private lateinit var fullReductionName: AppCompatTextView
    private lateinit var fullReductionMark: AppCompatTextView
    private lateinit var limitDiscounts: AppCompatTextView
    private lateinit var limitDiscountsName: AppCompatTextView
    private lateinit var memberPriceDiscount: AppCompatTextView
    private lateinit var memberPriceDiscountName: AppCompatTextView
    private lateinit var fullDiscount: AppCompatTextView
    private lateinit var fullDiscountName: AppCompatTextView
    private lateinit var fullDiscountMark: AppCompatTextView
    private lateinit var tvStoreReceivable: AppCompatTextView

    /**
     * The left button's current text is its state: updateButtonsByStatus and updateDeliveryButtons
     * write it, and onLeftButtonClick dispatches by comparing it to string resources. The labels
     * on both sides must stay identical.
     */
    private lateinit var tvBtnL: AppCompatTextView

    /**
     * Like tvBtnL, this button's label decides what onRightButtonClick does.
     */
    private lateinit var tvBtnR: AppCompatTextView

    private lateinit var textReprint: AppCompatTextView
    private lateinit var invoicesPrint: AppCompatTextView
    private lateinit var tvViewProcess: AppCompatTextView

    /**
     * Updates the header tab badges from unprocessed-order counts. Status "9", "1", "2" and "12"
     * map to tabs 1 to 4, and any other status is ignored. Entries run in order, so a later entry
     * for the same status overrides an earlier one. For example, [{"9","3"},{"2","0"}] calls
     * showBadge(1,"",false) for tab 1, then showBadge(3," ",true) and the red badge colour for tab
     * 3.
     */
    private fun updateOrderBadges(list: List<OrderMessage>) {

        // The list is serialized with Gson only to write it to the debug log.
        val toJson = Gson().toJson(list)
        logDebug(
            toJson
        )
        for (item in list) {
            // A null message gives null, which is not 0, so it takes the first branch. A
            // non-numeric message makes toInt throw.
            if (item.message?.toInt() != 0) {
                when (item.orderStatus) {
                    "9" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(1, "", false)

                    }

                    "1" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(2, " ", false)

                    }

                    "2" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(3, "", false)

                    }

                    "12" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(4, "", false)

                    }

                }

            } else {
                when (item.orderStatus) {
                    "9" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(1, " ", true)
                        topTabFragment.viewDataBinding.tabLayout.setBadgeColor(getResColor(R.color.red))
                    }

                    "1" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(2, " ", true)
                        topTabFragment.viewDataBinding.tabLayout.setBadgeColor(getResColor(R.color.red))
                    }

                    "2" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(3, " ", true)
                        topTabFragment.viewDataBinding.tabLayout.setBadgeColor(getResColor(R.color.red))
                    }

                    "12" -> {
                        topTabFragment.viewDataBinding.tabLayout.showBadge(4, " ", true)
                        topTabFragment.viewDataBinding.tabLayout.setBadgeColor(getResColor(R.color.red))
                    }
                }
            }
        }
    }

    /**
     * Casts the header binding to OrderTopTabItemBinding. The cast throws ClassCastException if
     * the binding is any other type.
     */
    private fun OrderTopTabFragment.topTabBinding(): OrderTopTabItemBinding {
        return viewDataBinding as OrderTopTabItemBinding
    }

    /**
     * Routes a left-button tap by its label. Labels with no branch here, such as cancel_delivery,
     * do nothing, which is why onClick intercepts those cases first.
     */
    private fun onLeftButtonClick() {
        when (tvBtnL.text) {
            getString(R.string.refuse_take_orders) -> {
                CommonDialog(
                    requireContext(),
                    getString(R.string.tips),
                    getString(R.string.refuse_order_tips)
                ).apply {
                    // Only the dialog's confirm callback sends operate code 1. Cancelling the
                    // dialog sends nothing.
                    callback({
                        submitOrderAction(1)
                    })
                }.show()
            }

            getString(R.string.refund) -> {
                // Opens the refund amount dialog prefilled with the whole pay amount, which is
                // also the upper limit.
                showRefundDialog(payAmount)

            }

            getString(R.string.refuse_cancel) -> {
                // 0 selects the refuse wording and request status in showRiderApplyDialog.
                showRiderApplyDialog(0)
            }

            getString(R.string.confirm_receipt_goods) -> {
                // Sends the goods-returned confirmation. The list refresh depends on whatever
                // observer the view model posts to.
                mViewModel.confirmGoodsReturned(orderNo)
            }
        }
    }

    /**
     * Sets the reprint, invoice and action buttons for an order status. Invoice print starts
     * hidden and only status 3 can show it. For example, status 9 shows refuse_take_orders and
     * confirm_order, status 12 shows refund and confirm_verification, and status 1 or 2 is passed
     * to updateDeliveryButtons.
     */
    private fun updateButtonsByStatus(status: Int) {
        invoicesPrint.visibility = View.GONE
        // Reprint stays visible for statuses 0, 1, 2, 3, 5, 6, 7 and 12 and is hidden otherwise.
        textReprint.visibility = when (status) {
            0, 1, 2, 3, 5, 6, 7, 12 -> View.VISIBLE
            else -> View.GONE
        }
        when (status) {
            1 -> {
                // The merchant type picks the right label. onRightButtonClick maps both
                // confirm_delivery and confirm_arrive to operate code 5, and for status 2 both
                // confirm_receipt and arrive to code 6.
                if (AppConfig.isMchtTypeTwo()) {
                    updateDeliveryButtons(getString(R.string.confirm_delivery))
                } else {
                    updateDeliveryButtons(getString(R.string.confirm_arrive))
                }
            }

            2 -> {
                if (AppConfig.isMchtTypeTwo()) {
                    updateDeliveryButtons(getString(R.string.confirm_receipt))
                } else {
                    updateDeliveryButtons(getString(R.string.arrive))
                }
            }
            3 -> {
                tvBtnL.text = getString(R.string.refund)
                tvBtnR.visibility = View.GONE
                tvBtnL.visibility = View.VISIBLE
                // Invoice printing appears only for status 3 and only when the app-wide invoice
                // flag is on.
                if (AppConfig.isInvoicePrintEnabled) invoicesPrint.visibility = View.VISIBLE
            }
            4 -> {
                invoicesPrint.visibility = View.GONE
                tvBtnR.visibility = View.GONE
                tvBtnL.visibility = View.GONE
            }

            7 -> {
                invoicesPrint.visibility = View.GONE
                invoicesPrint.visibility = View.GONE
                tvBtnR.visibility = View.GONE
                tvBtnL.visibility = View.GONE
            }

            12 -> {
                tvBtnL.text = getString(R.string.refund)
                tvBtnR.text = getString(R.string.confirm_verification)
                tvBtnR.visibility = View.VISIBLE
                tvBtnL.visibility = View.VISIBLE
            }
            9 -> {
                tvBtnL.text = getString(R.string.refuse_take_orders)
                tvBtnR.text = getString(R.string.confirm_order)
                tvBtnR.visibility = View.VISIBLE
                tvBtnL.visibility = View.VISIBLE
            }

            else -> {
                tvBtnL.visibility = View.GONE
                tvBtnR.visibility = View.GONE
            }
        }

    }

    /**
     * Every detail control routes to onClick through the throttled wrapper, which limits repeat
     * taps.
     */
    private fun initListener() {
        tvBtnL.throttleClickListener(this)
        invoicesPrint.throttleClickListener(this)
        tvBtnR.throttleClickListener(this)
        tvShowMoreOrder.throttleClickListener(this)
        tvViewProcess.throttleClickListener(this)
        textReprint.throttleClickListener(this)
        tvPickUpRemind.throttleClickListener(this)
    }

    /**
     * Swaps the detail panel for the empty view. When isEmpty is true it hides the detail, shows
     * the empty layout with the no-online-order text and paints the root white; otherwise the root
     * takes the line colour. frameView is checked because it exists only after initViews has run.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        if (::frameView.isInitialized) {
            frameView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewDataBinding.layoutDetail.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewDataBinding.layoutEmpty.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewDataBinding.layoutRoot.setBackgroundColor(getResColor(if (isEmpty) R.color.white else R.color.line))
        if (isEmpty) viewDataBinding.layoutEmpty.tvEmpty.text = getString(R.string.no_order_online)
    }

    /**
     * Maps the right button's label to an action: confirm_order sends code 3, confirm_arrive or
     * confirm_delivery sends 5, arrive or confirm_receipt sends 6, confirm_verification opens the
     * pick-code dialog (which later sends 7), and agree_cancel opens the rider dialog with 1. A
     * continue_delivery label matches nothing here.
     */
    private fun onRightButtonClick() {
        when {
            tvBtnR.text == getString(R.string.confirm_order) -> submitOrderAction(3)
            tvBtnR.text == getString(R.string.confirm_arrive) || tvBtnR.text == getString(R.string.confirm_delivery) -> submitOrderAction(
                5
            )

            tvBtnR.text == getString(R.string.confirm_verification) -> showPickCodeDialog()
            tvBtnR.text == getString(R.string.arrive) || tvBtnR.text == getString(
                R.string.confirm_receipt
            ) -> submitOrderAction(6)

            tvBtnR.text == getString(R.string.agree_cancel) -> showRiderApplyDialog(1)
        }
    }

    /**
     * Closes the refund dialog without sending anything, so inputAmount keeps its old value.
     */
    private fun onCancelRefundClick(it: View) {
        dialog!!.dismiss()
    }

    /**
     * Sends an operate request for the current orderNo. takeIf passes the refund amount only for
     * code 2 and the pickup code only for code 7; every other code sends null for both. For
     * example, a confirmed refund of 1250 calls loadOrderOperateStatus(orderNo, 2, 2, 1250, null)
     * and logs a GoodRefund event with "1250".
     */
    private fun submitOrderAction(operateStatus: Int) {
        mViewModel.loadOrderOperateStatus(orderNo, 2, operateStatus, inputAmount.takeIf { operateStatus == 2 }, pickupCode.takeIf { operateStatus == 7 })
        if (operateStatus == 2) {
            AnalyticsLogger.log(LogEvent.GoodRefund(orderNo, null, inputAmount.toString()))
        }
    }

    /**
     * Asks the user to confirm before answering a rider cancel request. 0 uses the refuse wording
     * and 1 uses the agree wording, and the same value goes to confirmOrderCancel.
     */
    private fun showRiderApplyDialog(requestStatus: Int) {
        val action = if (requestStatus == 0) R.string.refuse else R.string.agree
        CommonDialog(
            requireContext(),
            getString(R.string.tips),
            getString(R.string.rider_apply_status_des, getResString(action))
        ).apply {
            callback({
                mViewModel.confirmOrderCancel(orderNo, requestStatus)
            })
        }.show()
    }


    /**
     * Fills the detail panel from a loaded order and stores orderNo, mchtNo, preOrderType,
     * payAmount, logisticsCompany, logisticsStatus and orderStatus in fields. The order matters:
     * updateButtonsByStatus at the end reads those fields and the statusAdapter logs filled just
     * before it. A null detail skips all binding but still rebuilds the buttons from the previous
     * orderStatus and schedules loadDefaultOrders.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail(orderDetail: Detail?) {
        if (orderDetail != null) {
            if (AppConfig.isMchtTypeOne() || AppConfig.isMchtTypeOne()) {
                tvProductInformation.text = getString(R.string.dishes_info)
                tvGoodsTotalAmountName.text = getString(R.string.total_dishes)
            }
            tvTableGuideTitle.visibility = View.GONE
            tvTableGuide.visibility = View.GONE
            // These fields are copied first because the click handlers and updateDeliveryButtons
            // read them instead of the detail.
            orderNo = orderDetail.orderDetail?.orderNo ?: ""
            mchtNo = orderDetail.orderDetail?.mchtNo ?: ""
            preOrderType = orderDetail.orderDetail?.preOrderType ?: 2
            payAmount = orderDetail.orderDetail?.payAmount.toString()
            val tableNo = orderDetail.orderDetail?.tableNo
            // Both logistics fields fall back to 0L, which the shipping block and the button logic
            // treat as no delivery company.
            logisticsCompany = orderDetail.orderDetail?.logisticsCompany ?: 0L
            logisticsStatus = orderDetail.orderDetail?.logisticsStatus ?: 0L
            orderStatus = orderDetail.orderDetail?.status ?: 0
            //根据状态动态处理字体颜色和订单状态 展示对应按钮
            val ostatus = orderDetail.orderDetail?.status
            val lStatus = orderDetail.orderDetail?.logisticsStatus?.toInt()
            val lCompany = orderDetail.orderDetail?.logisticsCompany?.toInt()
            // The view model chooses the status colour and text from the order status together
            // with the logistics status and company.
            statusTv.setTextColor(mViewModel.getOrderStatusColor(ostatus, lStatus, lCompany))
            statusTv.text = mViewModel.getOrderStatusText(ostatus, lStatus, lCompany)
            tvOrderNumber.text =
                if (TextUtils.isEmpty(orderDetail.orderDetail?.orderNo)) "—" else orderDetail.orderDetail?.orderNo
            tvOrderCreationTime.text =
                if (TextUtils.isEmpty(orderDetail.orderDetail?.createTime)) "—" else orderDetail.orderDetail?.createTime
            tvOrderSource.text = orderResourceName(orderDetail.orderDetail!!.orderSource)
            textOrderCancelReason.visibility = View.GONE
            //配送信息
            if (logisticsCompany != 0L && logisticsStatus != 0L) {
                groupShippingInfo.visibility = View.VISIBLE
                tvLogisticsType.text = when (logisticsCompany) {
                    1L -> getResString(R.string.hummingbird_delivery)
                    2L -> getResString(R.string.dada_delivery)
                    else -> ""
                }
                tvShippingFeesName.text = when (logisticsCompany) {
                    1L -> getString(R.string.estimated_delivery_cost, getResString(R.string.hummingbird_delivery))
                    2L -> getString(R.string.estimated_delivery_cost, getResString(R.string.dada_delivery))
                    else -> ""
                }
                // Rider name and phone come from the last log entry. The rider group is hidden
                // when that entry has no operator name.
                val orderLogs = orderDetail.orderLogDetailList
                if (!orderLogs.isNullOrEmpty()) {
                    val name = orderLogs[orderLogs.size - 1].operateName
                    val phone = orderLogs[orderLogs.size - 1].deliveryPhone
                    if (name.isNullOrEmpty()) {
                        groupRiderInformation.visibility = View.GONE
                    } else {
                        tvRiderInformation.text = name
                        tvRiderPhone.text = phone
                        groupRiderInformation.visibility = View.VISIBLE

                    }
                }
            } else {
                groupShippingInfo.visibility = View.GONE
            }
            //桌号
            if (!TextUtils.isEmpty(tableNo)) {
                tvTableNumberName.visibility = View.VISIBLE
                tvTableNumber.visibility = View.VISIBLE
                tvTableNumber.text = tableNo
            } else {
                tvTableNumberName.visibility = View.GONE
                tvTableNumber.visibility = View.GONE

            }
            //顾客信息
            tvCustomerMark.text =
                if (TextUtils.isEmpty(orderDetail.orderDetail?.receiveName)) "—" else orderDetail.orderDetail?.receiveName

            tvContactNumber.text =
                if (TextUtils.isEmpty(orderDetail.orderDetail?.receivePhone)) "—" else orderDetail.orderDetail?.receivePhone
            // The address rows are shown only when receiveAddress has text, so orders without an
            // address take no space.
            val receiveAddress = orderDetail.orderDetail?.receiveAddress
            if (!TextUtils.isEmpty(receiveAddress)) {
                tvShippingAddress.text = receiveAddress
                tvShippingAddressName.visibility = View.VISIBLE
                tvShippingAddress.visibility = View.VISIBLE
            } else {
                tvShippingAddressName.visibility = View.GONE
                tvShippingAddress.visibility = View.GONE
            }
            // Runs on the inner order, which becomes the orderDetail field read later by the
            // pick-reminder click.
            orderDetail.orderDetail?.run {
                this@OnlineFragment.orderDetail = this
                // The reminder view is checked because it is bound only after initViews has run.
                if (this@OnlineFragment::tvPickUpRemind.isInitialized) {
                    tvPickUpRemind.visibility = if (pickUpRemind == null) View.GONE else View.VISIBLE
                    pickUpRemind?.let {
                        // pickUpRemind values 1 and 11 get the filled gray shape with white text.
                        // Every other non-null value gets the outlined shape with black text, and
                        // null hides the view.
                        val backgroundColor =
                            if (it.toInt() == 11) R.drawable.gray_shape_all else if (it.toInt() == 1) R.drawable.gray_shape_all else R.drawable.gray_shape_solid1dp
                        tvPickUpRemind.background = getResDrawable(backgroundColor)
                        val textColor =
                            if (it.toInt() == 11) ContextCompat.getColor(requireContext(), R.color.white)
                            else if (it.toInt() == 1) ContextCompat.getColor(requireContext(), R.color.white)
                            else ContextCompat.getColor(requireContext(), R.color.text_black)
                        tvPickUpRemind.setTextColor(textColor)
                    }
                }
                tvDiningWayName.visibility = if (dineWay == null) View.GONE else View.VISIBLE
                tvDiningWay.visibility = if (dineWay == null) View.GONE else View.VISIBLE
                // The fetch code shows only when distribType is 0 and takeCode has text. A null
                // distribType gives null, not 0, so it is hidden.
                var noCode =
                    distribType?.toInt() != 0 || takeCode.isNullOrEmpty()
                tvFetchMealCodeName.visibility = if (noCode) View.GONE else View.VISIBLE
                tvFetchMealCode.visibility = if (noCode) View.GONE else View.VISIBLE
                tvFetchMealCode.text = if (takeCode.isNullOrEmpty()) "-" else takeCode
                tvOrderOtesName.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvOrderOtes.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvOrderOtes.text = if (remark.isNullOrEmpty()) "-" else remark

                // Picks the time rows by distribType: 1, 3, 4 and 5 use the delivery-time row, 2
                // uses the self-pickup row, and any other value, null included, uses the
                // dining-way branch.
                when (distribType?.toInt()) {
                    3, 4, 5, 1 -> {
                        // 判断 appointTime 和 finishTime 是否都为空
                        if (appointTime.isNullOrEmpty() && finishTime.isNullOrEmpty()) {
                            // 特殊处理：当 appointTime 和 finishTime 都为空
                            if (distribType!!.toInt() == 1) {
                                tvDeliveryTimeName.visibility = View.VISIBLE
                                tvDeliveryTime.visibility = View.VISIBLE
                                tvDeliveryTime.text = getResString(R.string.possible_finish)
                            } else {
                                tvDeliveryTimeName.visibility = View.GONE
                                tvDeliveryTime.visibility = View.GONE
                            }
                            tvSelfTimeTimeName.visibility = View.GONE
                            tvSelfTimeTime.visibility = View.GONE
                        } else {
                            tvSelfTimeTimeName.visibility = View.GONE
                            tvSelfTimeTime.visibility = View.GONE
                            tvDeliveryTimeName.visibility = View.VISIBLE
                            tvDeliveryTime.visibility = View.VISIBLE

                            // preOrderType 0 or 1 shows appointTime and anything else shows
                            // finishTime. With the default 2, finishTime is shown.
                            val type = preOrderType ?: 0

                            // 根据 preOrderType 设置文本
                            tvDeliveryTime.text = if (type == 0 || type == 1) {
                                appointTime?.toString()
                            } else {
                                finishTime?.toString()
                            }
                        }
                    }

                    2 -> {
                        tvDeliveryTimeName.visibility = View.GONE
                        tvDeliveryTime.visibility = View.GONE
                        tvSelfTimeTimeName.visibility = View.VISIBLE
                        tvSelfTimeTime.visibility = View.VISIBLE
                        // An empty appointTime is shown as the mention_immediately text.
                        tvSelfTimeTime.text = if (appointTime.isNullOrEmpty()) getResString(R.string.mention_immediately)
                        else appointTime?.toString()
                    }

                    else -> {
                        // dineWay 0 shows the tang_shi text and any other non-null value shows
                        // bale.
                        dineWay?.let {
                            tvDiningWay.text = getResString(if (it.toInt() == 0) R.string.tang_shi else R.string.bale)
                        }
                        // A non-empty finishTime opens the delivery-time row only while dineWay is
                        // null. The self-pickup row is hidden either way.
                        finishTime?.let {
                            tvDeliveryTimeName.visibility =
                                if (it.isNotEmpty() && dineWay == null) View.VISIBLE else View.GONE
                            tvDeliveryTime.visibility =
                                if (it.isNotEmpty() && dineWay == null) View.VISIBLE else View.GONE
                            tvSelfTimeTimeName.visibility = View.GONE
                            tvSelfTimeTime.visibility = View.GONE
                            tvDeliveryTime.text = it.toString()
                        }
                    }
                }

            }
            //支付记录
            val orderPayRecordDetailList = orderDetail.orderPayRecordDetailList
            // Keeps only records with tradeType 0 for the pay-record list. Each kept record
            // overwrites the payment time and amount labels, so the last one wins. A new adapter
            // is built on every bind.
            if (orderPayRecordDetailList != null && orderPayRecordDetailList.isNotEmpty()) {
                if (rvPayRecord.visibility == View.GONE) {
                    rvPayRecord.visibility = View.VISIBLE
                }

                val records = mutableListOf<OrderPayRecords>()

                for (record in orderPayRecordDetailList) {
                    if (record.tradeType != null && record.tradeType == 0) {
                        val orderPayRecords =
                            OrderPayRecords(payMode = record.payMode, payAmount = record.payAmount, tradeType = 0)
                        tvPaymentTime.text =
                            if (TextUtils.isEmpty(record.payTime)) "—" else record.payTime
                        tvPaymentAmount.text = fenToYuan(record.payAmount!!)
                        records.add(orderPayRecords)
                    }
                }

                val payRecordAdapter = OrderPayRecordAdapter(requireContext(), records)

                rvPayRecord.layoutManager = LinearLayoutManager(requireContext())
                rvPayRecord.adapter = payRecordAdapter
            } else {
                rvPayRecord.visibility = View.GONE
                tvPaymentTime.text = "—"
                tvPaymentAmount.text = "—"
            }
            // Shows goodsAmount plus the time-limited and member-price amounts, so a 5000 + 300 +
            // 200 order shows 5500 formatted by formatMoney. The row is hidden a few lines below.
            tvGoodsTotalAmount.text =
                getString(
                    R.string.order_discount,
                    formatMoney(
                        (orderDetail.orderDetail!!.goodsAmount ?: 0L) + orderDetail.orderDetail!!.limitTimeDiscountAmount + orderDetail.orderDetail!!.memberPriceAmount
                    )
                )
            // Each fee and discount is formatted from a Long by formatMoney into the
            // order_discount template. Only the store receivable uses the money template.
            tvShippingFees.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.channelDeliveryFee))
            tvDeliveryFee.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.distribAmount))
            tvCoupon.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.couponAmount))
            tvPackagingFee.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.packAmount))
            tvMemberDiscount.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.discountAmount))
            customerDiscount.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.diyDiscountAmount))
            firstOrderReduction.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.firstDeductAmount))
            fullReduction.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.fullDeductAmount))
            limitDiscounts.text =
                getString(
                    R.string.order_discount,
                    formatMoney(orderDetail.orderDetail!!.limitTimeDiscountAmount)
                )
            memberPriceDiscount.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.memberPriceAmount))
            fullDiscount.text =
                getString(R.string.order_discount, formatMoney(orderDetail.orderDetail!!.payPrivilegeAmount))
            tvStoreReceivable.text =
                getString(R.string.money, formatMoney(orderDetail.orderDetail!!.payAmount))
            // 商品总金额、自定义优惠、限时折扣、会员价优惠不展示
            tvGoodsTotalAmountName.visibility = View.GONE
            tvGoodsTotalAmount.visibility = View.GONE
            customerDiscountNameMark.visibility = View.GONE
            customerDiscountName.visibility = View.GONE
            customerDiscount.visibility = View.GONE
            limitDiscountsName.visibility = View.GONE
            limitDiscounts.visibility = View.GONE
            memberPriceDiscountName.visibility = View.GONE
            memberPriceDiscount.visibility = View.GONE

            // 控制是否展示优惠项
            orderDetail.orderDetail!!.apply {
                // Each fee or discount row is hidden exactly when its amount is 0L. For example,
                // couponAmount 0 hides the coupon value, name and mark, while 150 shows all three.
                tvDeliveryFeeName.visibility = if (distribAmount == 0L) View.GONE else View.VISIBLE
                tvDeliveryFee.visibility = if (distribAmount == 0L) View.GONE else View.VISIBLE
                tvPackagingFee.visibility = if (packAmount == 0L) View.GONE else View.VISIBLE
                tvPackagingFeeName.visibility = if (packAmount == 0L) View.GONE else View.VISIBLE
                firstOrderReduction.visibility = if (firstDeductAmount == 0L) View.GONE else View.VISIBLE
                firstOrderReductionName.visibility = if (firstDeductAmount == 0L) View.GONE else View.VISIBLE
                textFirstMark.visibility = if (firstDeductAmount == 0L) View.GONE else View.VISIBLE
                fullReduction.visibility = if (fullDeductAmount == 0L) View.GONE else View.VISIBLE
                fullReductionName.visibility = if (fullDeductAmount == 0L) View.GONE else View.VISIBLE
                fullReductionMark.visibility = if (fullDeductAmount == 0L) View.GONE else View.VISIBLE
                tvMemberDiscount.visibility = if (discountAmount == 0L) View.GONE else View.VISIBLE
                tvMemberDiscountName.visibility = if (discountAmount == 0L) View.GONE else View.VISIBLE
                tvMemberDiscountMark.visibility = if (discountAmount == 0L) View.GONE else View.VISIBLE
                fullDiscount.visibility = if (payPrivilegeAmount == 0L) View.GONE else View.VISIBLE
                fullDiscountName.visibility = if (payPrivilegeAmount == 0L) View.GONE else View.VISIBLE
                fullDiscountMark.visibility = if (payPrivilegeAmount == 0L) View.GONE else View.VISIBLE
                tvCoupon.visibility = if (couponAmount == 0L) View.GONE else View.VISIBLE
                tvCouponName.visibility = if (couponAmount == 0L) View.GONE else View.VISIBLE
                tvCouponMark.visibility = if (couponAmount == 0L) View.GONE else View.VISIBLE
            }

            // Both adapters are cleared first so rows of the previously shown order do not remain
            // when the new order has none.
            shopInfoAdapter.clearItems()
            statusAdapter.clearItems()
            // Null names, prices, counts and specs become "" or 0L, and an empty combo list is
            // passed as null.
            orderDetail.orderGoodsDetailList?.let {
                goodsInfoList.clear()
                it.forEach { goods ->
                    goodsInfoList.add(
                        OrderGoodsInfo(
                            goods.goodsName ?: "",
                            goods.goodsPrice ?: 0L,
                            goods.goodsNum ?: 0L,
                            goods.goodsSpecs ?: "",
                            goods.attrNames,
                            goods.composeGoodsList.takeIf { !it.isNullOrEmpty() },
                            goods.campaignType,
                            goods.goodsOriginalPrice
                        )
                    )
                }

                // More than five goods shows the first five and an unfold toggle. For example, 7
                // items show items 0 to 4 with unfold, and 5 items show all five with the toggle
                // hidden.
                if (it.size > 5) {
                    setShowMoreOrders(false)
                    tvShowMoreOrder.visibility = View.VISIBLE
                } else {
                    tvShowMoreOrder.visibility = View.GONE
                    shopInfoAdapter.clearItems()
                    shopInfoAdapter.addItemList(goodsInfoList)
                }
            }

            // Appends the logs and sets the last entry's count to itemCount - 1, so 4 entries give
            // the last one count 3.
            orderDetail.orderLogDetailList?.let {
                if (it.isNotEmpty()) statusAdapter.addItemList(it)
                if (statusAdapter.getItems().size != 0) {
                    statusAdapter.getItem(statusAdapter.itemCount - 1).count = statusAdapter.itemCount - 1
                }
            }
            // View-process is offered only when there is at least one log entry.
            tvViewProcess.visibility = if (statusAdapter.getItems().size == 0) View.GONE else View.VISIBLE

        }

        // Runs after the panel is filled because it reads the logistics fields and statusAdapter
        // set above.
        updateButtonsByStatus(orderStatus)
        // Queues loadDefaultOrders for the next idle moment of the main looper. Returning false
        // removes the handler after one run, so each bind triggers one reload.
        Looper.myQueue().addIdleHandler { loadDefaultOrdersIdle() }

    }

    /**
     * Idle-handler body. Returning false tells the MessageQueue to drop it after this call.
     */
    private fun loadDefaultOrdersIdle(): Boolean {
        loadDefaultOrders()
        return false
    }

    /**
     * Closes the pick-code dialog without submitting.
     */
    private fun onDismissDialogClick(it: View) {
        dialog!!.dismiss()
    }

    /**
     * The first parameter is the dialog's root view, where et_input is found. An empty code shows
     * a toast and leaves the dialog open. Otherwise it sends operate code 7 with the typed code
     * and closes the dialog.
     */
    private fun onPickCodeConfirm(it: View, view: View) {
        pickupCode = it.findViewById<EditText>(R.id.et_input)!!.text.toString()
        if (pickupCode == "") {
            showToast("请输入自提码")
            return
        }
        submitOrderAction(7)
        dialog!!.dismiss()
    }

    /**
     * 添加刷新以清除搜索关键字
     */
    private fun refreshOrderList() {
        // 清空输入后刷新列表
        topTabFragment.clearSearchInput()
        (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
    }

    // 退款金额
    private var inputAmount = 0L
    /**
     * Sets the window to pan for the soft keyboard and registers every view-model observer. The
     * table number rows are hidden for merchant type one only if the panel already exists;
     * bindOrderDetail later sets them from the data.
     */
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        if (AppConfig.isMchtTypeOne()) {
            if (::tvTableNumberName.isInitialized) {
                tvTableNumberName.visibility = View.GONE
                tvTableNumber.visibility = View.GONE
            }
        }

        // Every detail load, including a null result, goes through bindOrderDetail.
        observeData(mViewModel.detailEvent, this) { orderDetail ->
            bindOrderDetail(orderDetail)
        }

        // Replaces the stored cancel reasons and shows their texts in CancelReasonDialog. The tip
        // argument is the string "2" only when deliveryChannel is 2 and null otherwise.
        // onCancelrderEvenbus uses the same list to find reason codes.
        observeData(mViewModel.cancelOrderReasonLiveData, this) { cancelReason ->
            cancelReasonList.clear()
            cancelReasonList.addAll(cancelReason.reasonAndCodeList)
            val listTip = mutableListOf<String>()
            cancelReasonList.forEach { listTip.add(it.reason) }
            CancelReasonDialog(
                requireContext(), cancelCharge = cancelReason?.cancelCharge ?: "",
                isShowTip = if (cancelReason.deliveryChannel == 2) cancelReason.deliveryChannel.toString() else null,
                listTipInfo = listTip
            ).show()
        }

        // After an operate request it toasts the server message, keeps its operateStatus (-1 if
        // absent) and auto-refreshes the list so row states update.
        observeData(mViewModel.operateEvent, this) { operate ->
            showToast(operate?.message.toString())
            operateStatus = operate?.operateStatus ?: -1
            (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
        }

        // Unprocessed-order counts update the tab badges.
        observeData(mViewModel.messageOrderEvent, this) { list ->
            updateOrderBadges(list)
        }
        // The fee check's result opens DeliveryFeeDialog with the fee, "0" when absent, and the
        // current logisticsCompany.
        observeData(mViewModel.deliveryFeeLiveData, this) {
            activity?.let { activity ->
                DeliveryFeeDialog(activity, it?.deliveryFee ?: "0", logisticsCompany).show()
            }

        }
        // After creating a delivery order the list is refreshed and the search box cleared, so the
        // refreshed list is not filtered by an old keyword.
        observeData(mViewModel.createHummingbirdLiveData, this) {
            showToast(getString(R.string.order_successfully_created))
            (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
            topTabFragment.viewDataBinding.etEditOrder.text!!.clear()
        }

        // Same refresh and search reset as delivery creation, after a delivery cancel.
        observeData(mViewModel.cancelHummingbirdLiveData, this) {
            showToast(getString(R.string.order_cancelled_successfully))
            (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
            topTabFragment.viewDataBinding.etEditOrder.text!!.clear()
        }

        // A sent pickup reminder refreshes the list and clears the search text.
        observeData(mViewModel.pickUpRemindLiveData, this) {
            (listFragment.viewDataBinding as OrderListLayoutBinding).refreshLayout.autoRefresh()
            topTabFragment.viewDataBinding.etEditOrder.text!!.clear()
        }
        //是否需要弹框
        observeData(mViewModel.checkHasPassword, this) {
            // In the refund chain, onRefundConfirmClick stores inputAmount and asks
            // checkHasManagePwd. True here opens the password dialog, and false or null submits
            // the refund (code 2) at once.
            if (it == true) {
                passwordDialog.show()
            } else submitOrderAction(2)
        }
        //密码校验结果
        observeData(mViewModel.authPassword, this) {
            // A passed check closes the dialog and submits the refund with the stored inputAmount.
            // A failed one shows the error text and keeps the dialog open for another try.
            if (it.authPass) {
                passwordDialog.dismiss()
                submitOrderAction(2)
            } else {
                passwordDialog.showError(it.errStr)
            }
        }
    }

    /**
     * Handles a cancel-delivery event only for orderType 1. For company 2 the chosen reason text
     * is looked up in cancelReasonList, and the last match's reasonCode is used. Other companies
     * or no match send null, and an empty cancelCharge is also sent as null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelrderEvenbus(cancelEvenbus: CancelHuBirdOrderEvenbus) {

        if (cancelEvenbus.orderType == 1) {

            var reasonCode: String = ""

            if (logisticsCompany == 2L) {
                for (i in cancelReasonList) {
                    if (cancelEvenbus.cancelReason == i.reason) {
                        reasonCode = i.reasonCode
                    }
                }
            }

            mViewModel.cancelHummingbirdDelivery(
                mchtNo, AppConfig.storeNo,
                orderNo,
                cancelEvenbus.cancelReason,
                cancelEvenbus.otherReason,
                if (cancelEvenbus.cancelCharge.isNotEmpty()) cancelEvenbus.cancelCharge else null, reasonCode.takeIf { it.isNotEmpty() })

        }
    }

    private var logisticsCompany: Long = 0L
    private var logisticsStatus = 0L
    /**
     * Routes detail clicks by view id. For order status 1 or 2 both action buttons first check
     * logistics state, and only then fall back to the label-driven handlers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // For order status 1 or 2, the left button is intercepted before its label is read.
            // With company 1 or 2 at logistics status 2, or any company at logistics
            // status 3 or 4, cancel reasons are fetched instead. The cancel dialog then opens from
            // the cancelReasonData observer.
            R.id.tv_btn_l -> {
                if (orderStatus == 1 || orderStatus == 2) {
                    if ((logisticsCompany == 1L || logisticsCompany == 2L) && logisticsStatus == 2L) {
                        mViewModel.getCancelTakeawayOrderReason(mchtNo, AppConfig.storeNo, orderNo)
                    } else if (logisticsStatus == 3L || logisticsStatus == 4L) {
                        mViewModel.getCancelTakeawayOrderReason(mchtNo, AppConfig.storeNo, orderNo)
                    } else onLeftButtonClick()
                } else {
                    onLeftButtonClick()
                }

            }

            // Starts the print service in invoice mode. The pushed status is logisticsStatus when
            // non-zero, else orderStatus, so logistics 3 sends "3" and logistics 0 with order
            // status 3 also sends "3".
            R.id.invoices_print -> {
                PrintVoiceService.start(
                    requireContext(),
                    orderNo,
                    1,
                    pushData = PushData(
                        "2",
                        status = if (logisticsStatus != 0L) logisticsStatus.toString() else orderStatus.toString(),
                        newBaseMessageType = "1"
                    ),
                    invoice = true
                )
            }

            // For status 1 or 2 with logistics status 7, the label handler runs (agree_cancel).
            // With company 1 or 2 a fee check is requested, and its result opens
            // DeliveryFeeDialog. Without a company the label handler runs, so status 1 with
            // company 0 sends code 5.
            R.id.tv_btn_r -> {
                if (orderStatus == 1 || orderStatus == 2) {
                    if (logisticsStatus == 7L) {
                        onRightButtonClick()
                    } else {
                        if (logisticsCompany == 1L || logisticsCompany == 2L) {
                            mViewModel.getCheckOrderFees(mchtNo, AppConfig.storeNo, orderNo)
                        } else {
                            onRightButtonClick()
                        }
                    }
                } else {
                    onRightButtonClick()
                }
            }

            // Toggles by the current label and then redraws the goods list.
            R.id.tv_show_more_order -> {
                if (tvShowMoreOrder.text == getString(R.string.unfold)) {
                    setShowMoreOrders(true)
                } else if (tvShowMoreOrder.text == getString(R.string.put_away)) {
                    setShowMoreOrders(false)
                }
                shopInfoAdapter.notifyDataSetChanged()
            }

            // The process dialog is given statusAdapter itself, so it shows the same log entries
            // as the panel.
            R.id.tv_view_process -> {
                //订单流程
                activity?.let {
                    OrderLogisticsDialog(it, statusAdapter).show()
                }
            }

            // Reprint asks the view model for cloud receipt data for the current order.
            R.id.text_Reprint -> {
                mViewModel.fetchCloudReceiptInfo(orderNo)
            }

            // Requires orderDetail to have been bound. Values 1 and 11 only toast, 10 asks for
            // confirmation in a dialog that cannot be cancelled by back or outside touch, null
            // does nothing, and any other value sends the reminder straight away.
            R.id.text_pick_reminder -> {
                when (orderDetail.pickUpRemind?.toInt()) {
                    null -> {
                    }

                    1 -> {//已取餐
                        showToast(getResString(R.string.meals_taken_tips))
                    }

                    10 -> {//提醒骑手
                        CommonDialog(
                            requireContext(),
                            getString(R.string.operation_confirmation),
                            getString(R.string.pick_reminder_des)
                        ).apply {
                            this.setCancelable(false)
                            callback({
                                mViewModel.remindPickUp(orderNo)
                            })
                        }.show()
                    }

                    11 -> { //约骑手超时
                        showToast(getResString(R.string.meal_timeout))

                    }

                    else -> mViewModel.remindPickUp(orderNo)
                }
            }
        }
    }

    /**
     * Forwards the event's delivery channel, with the stored merchant, store and order numbers, to
     * create a delivery order. Success arrives at createHummingbirdLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrderEvenbus(createHuBirdOrderEvenbus: CreateHuBirdOrderEvenbus) {
        mViewModel.createHummingbirdOrder(mchtNo, AppConfig.storeNo, orderNo, createHuBirdOrderEvenbus.deliveryChannel)
    }

    /**
     * Pairs with the registration in init. The isRegistered check avoids unregistering an instance
     * that was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        //注销订阅接口，不再订阅事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Only the "ONLINE" message refreshes the list. Exceptions from the refresh are swallowed, so
     * a failed refresh leaves the screen as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        try {
            if (event.message == "ONLINE") {
                refreshOrderList()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds a new top-anchored pick-code dialog on each call and stores it in dialog. Width and
     * vertical offset are fixed pixel values set on the window attributes before show.
     */
    @SuppressLint("SetTextI18n")
    fun showPickCodeDialog() {
        // 加载布局文件
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_raising, null)
        dialog = Dialog(requireContext(), R.style.MyDialog)
        dialog!!.setContentView(view)

        val dialogWindow = dialog!!.window
        dialogWindow!!.setGravity(Gravity.TOP)

        //设置参数
        val p = dialogWindow.attributes
        p.width = 622
        p.y = 88
        dialogWindow.attributes = p
        dialog!!.show()

        // vipIn closes the dialog and tv1 submits the typed code through onPickCodeConfirm.
        val tv = view.findViewById<TextView>(R.id.vipIn)!!
        tv.setOnClickListener {
            onDismissDialogClick(it)
        }


        val tv2 = view.findViewById<TextView>(R.id.tv1)!!
        tv2.setOnClickListener {
            onPickCodeConfirm(view, it)
        }
    }

    /**
     * Layout id used by the base fragment to inflate this screen.
     */
    override fun setContentView(): Int {
        return R.layout.fragment_online

    }


    /**
     * Builds the refund dialog at 33% of the screen width, so a 1920-pixel-wide screen gives 1920
     * * 33 / 100 = 633. The title text depends on the merchant type. amount must parse as a Long
     * because it goes through toLong.
     */
    @SuppressLint("SetTextI18n")
    fun showRefundDialog(amount: String) {
        // 加载布局文件
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_refund, null)
        dialog = Dialog(requireContext(), R.style.MyDialog)
        dialog!!.setContentView(view)
        val scanScreenWidth = ScreenUtils.getScreenSize(context)
        val dialogWindow = dialog!!.window!!
        val attributes = dialogWindow.attributes
        attributes.width = scanScreenWidth[0] * 33 / 100
        if (AppConfig.isMchtTypeTwo()) {
            val tv1 = view.findViewById<TextView>(R.id.tv)!!
            tv1.text = getResString(R.string.refund_pay_amount_store)
        } else {
            val tv2 = view.findViewById<TextView>(R.id.tv)!!
            tv2.text = getResString(R.string.refund_pay_amount)
        }
        dialogWindow.attributes = attributes

        dialog!!.show()
        val ettextView = view.findViewById<TextView>(R.id.et_input)!!
        // Refundable limit after fenToYuan, as a Double. onRefundConfirmClick compares the typed
        // value against it in the same unit.
        val amountCY =
            (fenToYuan(amount.toLong()).toDouble())// 可退款的金额
        ettextView.text = fenToYuan(amount.toLong()).toString()

        val tvCancel = view.findViewById<TextView>(R.id.re_dis)!!
        tvCancel.setOnClickListener {
            onCancelRefundClick(it)
        }


        val tv2 = view.findViewById<TextView>(R.id.vipIn)!!
        tv2.setOnClickListener {
            onDismissRefundClick(it)
        }


        val tvConfirm = view.findViewById<TextView>(R.id.re_ok)!!
        tvConfirm.setOnClickListener {
            onRefundConfirmClick(ettextView, amountCY, it)
        }

    }

    /**
     * Closes the refund dialog through its vipIn control without submitting.
     */
    private fun onDismissRefundClick(it: View) {
        dialog!!.dismiss()
    }

    /**
     * Rejects empty text, a converted amount of 0 or less, or more than the limit, and then keeps
     * the dialog open. For example, with a limit of 12.5, "12.50" passes, "13" and "0" get the
     * toast, and non-numeric text throws, which is caught and printed without a toast. A valid
     * amount is stored in inputAmount before the password check starts.
     */
    private fun onRefundConfirmClick(ettextView: TextView, amountCY: Double, it: View) {
        try {
            val s = ettextView.text
            // 输入为空、不大于0或超过可退金额时提示
            if (TextUtils.isEmpty(s) || yuanToFen(s.toString()) <= 0 || s.toString()
                    .toDouble() > amountCY
            ) {
                showToast("请输入正确的金额")
                return
            } else {
                inputAmount = yuanToFen(s.toString())
                dialog!!.dismiss()
                mViewModel.checkHasManagePwd()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Called when the header tab changes. It stores the status and reloads the list from page 1
     * with it.
     */
    override fun onStatusChanged(status: Int) {
        orderStatus = status
        listFragment.setSearchParams(orderStatus = orderStatus, page = 1)
        listFragment.refreshList()
    }

    /**
     * Registers for EventBus only once, since a second registration of the same subscriber throws.
     * It then places the header and list fragments and subscribes to tab events.
     */
    override fun init(viewDataBinding: FragmentOnlineBinding, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewDataBinding.layoutEmpty.tvEmpty.text = getString(R.string.no_order_online)
        replaceChildFragment(R.id.frame_online_tab_menu, topTabFragment)
        replaceChildFragment(R.id.frame_online_list_order, listFragment)
        topTabFragment.setTabListener(this)
    }

    /**
     * Delegates to searchPendingOrderNo, which acts only while a message order number is still
     * pending.
     */
    override fun refreshOrder() {
        searchPendingOrderNo()
    }

    /**
     * Passes the flag straight to showEmptyState, so true hides the detail panel and shows the
     * empty view.
     */
    override fun setLoading(isLoading: Boolean) {
        showEmptyState(isLoading)
    }

    override fun hideLoading() {
    }

    override fun showDialog(tag: String?, msg: String?) {
    }

    /**
     * Clears the list, selects the first row and reloads page 1 with the keyword, search type and
     * status.
     */
    override fun onSearch(status: Int, orderNumber: String, mOrderTypeSearch: String) {
        orderStatus = status
        listFragment.adapterHolder.clearItems()
        listFragment.adapterHolder.setSelectedPosition(0)
        listFragment.setSearchParams(orderNumber, mOrderTypeSearch, orderStatus, 1)
        listFragment.refreshList()
    }

    /**
     * One-shot search for the order number passed at construction, using the current status and
     * the order-number search type. Blanking msgOrderNo afterwards makes later calls return early.
     */
    private fun searchPendingOrderNo() {
        if (msgOrderNo.isNullOrEmpty()) return
        onSearch(orderStatus, msgOrderNo!!, getResString(R.string.order_number))
        msgOrderNo = ""
    }

    /**
     * Called with a list row position. It inflates the panel on first use, makes it visible and
     * loads that row's order; the result reaches bindOrderDetail through detailEvent.
     */
    override fun orderDatailPos(position: Int) {
        initViews()
        if (viewDataBinding.layoutDetail.visibility == View.GONE) {
            viewDataBinding.layoutDetail.visibility = View.VISIBLE
        }
        orderNo = listFragment.adapterHolder.getItem(position).orderNo.toString()
        loadOrderDetail(orderNo)
    }


    private fun loadOrderDetail(orderNo: String) {
        // Requests the detail with type 0. detailEvent receives the result.
        mViewModel.loadOrderDetail(orderNo, 0)
    }

    /**
     * Loads unprocessed orders for the app's merchant type, merchant number and store.
     */
    private fun loadDefaultOrders() {
        mViewModel.loadUnprocessedOrders(AppConfig.mchtType.toInt(), AppConfig.mchtNo, AppConfig.storeNo)
    }


    /**
     * Shows all goods or only the first five and updates the toggle's label and icon. Collapsing
     * needs at least five entries; the toggle only appears when there are more than five.
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
     * width and height first.
     */
    private fun setShowMoreOrders(isShowAll: Boolean) {
        shopInfoAdapter.clearItems()
        val data = if (isShowAll) goodsInfoList else goodsInfoList.subList(0, 5)
        shopInfoAdapter.addItemList(data)
        tvShowMoreOrder.text = getString(if (isShowAll) R.string.put_away else R.string.unfold)
        val drawable = if (isShowAll) ContextCompat.getDrawable(requireContext(), R.mipmap.order_put_away)
        else ContextCompat.getDrawable(requireContext(), R.mipmap.order_show_more)
        drawable?.apply {
            bounds = Rect(0, 0, minimumWidth, minimumHeight)
            tvShowMoreOrder.setCompoundDrawables(null, null, this, null)
        }
    }

    /**
     * Sets the buttons for order status 1 and 2. The argument becomes the right button's label
     * when no delivery company is set. The cancel-reason row shows for logistics status 6 to 9,
     * and companies 1 and 2 get per-logistics-status buttons.
     */
    private fun updateDeliveryButtons(leftText: String) {
        textOrderCancelReason.visibility = if (logisticsStatus == 6L || logisticsStatus == 7L || logisticsStatus == 8L || logisticsStatus == 9L)
            View.VISIBLE else View.GONE
        when {
            logisticsCompany == 1L || logisticsCompany == 2L -> when (logisticsStatus) {
                // These labels are never dispatched by text: onClick sends status 2 for these
                // companies, and statuses 3 and 4, to the cancel-reason request.
                2L, 3L, 4L -> {
                    tvBtnL.text = getString(R.string.cancel_delivery)
                    tvBtnL.visibility = View.VISIBLE
                    tvBtnR.visibility = View.GONE
                }

                // Offers refund and continue delivery. The failure text reads the last log entry's
                // message for status 6 and its cancelReason for status 9.
                6L, 9L -> {
                    tvBtnL.text = getString(R.string.refund)
                    tvBtnR.text = getString(R.string.continue_delivery)
                    tvBtnL.visibility = View.VISIBLE
                    tvBtnR.visibility = View.VISIBLE
                    textOrderCancelReason.text =
                        getString(
                            R.string.dada_delivery_failure,
                            if (logisticsStatus == 6L) {
                                // Uses the last log entry, which bindOrderDetail loaded into
                                // statusAdapter before calling this method.
                                statusAdapter.getItems()[statusAdapter.itemCount - 1].message
                            } else {
                                statusAdapter.getItems()[statusAdapter.itemCount - 1].cancelReason
                            }
                        )
                }

                // Refuse and agree buttons for a rider cancel request, with the last log entry's
                // cancelReason shown above them.
                7L -> {
                    tvBtnL.text = getString(R.string.refuse_cancel)
                    tvBtnR.text = getString(R.string.agree_cancel)
                    tvBtnL.visibility = View.VISIBLE
                    tvBtnR.visibility = View.VISIBLE
                    textOrderCancelReason.text = getString(
                        R.string.dada_delivery_failure, statusAdapter.getItems()[statusAdapter.itemCount - 1].cancelReason
                    )
                }

                // Only the goods-returned confirmation is offered, with the last log's cancel
                // reason shown.
                8L -> {
                    tvBtnL.text = getString(R.string.confirm_receipt_goods)
                    tvBtnL.visibility = View.VISIBLE
                    tvBtnR.visibility = View.GONE
                    textOrderCancelReason.text = getString(
                        R.string.dada_delivery_failure,
                        statusAdapter.getItems()[statusAdapter.itemCount - 1].cancelReason
                    )
                }

                else -> {//其他状态
                    // Any other logistics status for these companies hides both buttons.
                    tvBtnL.visibility = View.GONE
                    tvBtnR.visibility = View.GONE
                }
            }

            else -> {
                // Without a delivery company, the right button shows the status-specific confirm
                // text and the left button offers a refund.
                tvBtnR.text = leftText
                tvBtnL.text = getString(R.string.refund)
                tvBtnR.visibility = View.VISIBLE
                tvBtnL.visibility = View.VISIBLE
            }
        }
    }
}
