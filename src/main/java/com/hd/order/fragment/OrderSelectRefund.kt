/*
 * Runs a two-stage refund for one order inside a fragment. First the user picks goods and
 * quantities through an on-screen keyboard and a goods adapter. Then the settlement panel splits
 * the refund total between the order's original payment method and cash. The adapter reports
 * selections to onRefundGoodsChanged, which rebuilds refundAmount in cents; ModifyRefundDialog can
 * lower that total, and the override is kept in SpUtil under "modifyRefundAmount" until the view
 * is destroyed. Keypad input is routed by inputMode, refundStage decides what the shared buttons
 * do, and submitting goes through a confirmation dialog, an optional manager password check and
 * then requestRefund, whose result is observed in lazy.
 */
package com.hd.order.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArraySet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.dp2px
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.inputPrice
import com.hd.cash.isInvalidNumber
import com.hd.cash.AmountInput.priceAmount
import com.hd.cash.widget.dialog.PasswordDialog
import com.hd.cash.widget.dialog.RefundStatusDialog
import com.hd.order.R
import com.hd.order.adapter.RefundGoodsDetailsAdapter
import com.hd.order.api.response.Detail
import com.hd.order.api.response.SavePriceRefundGoods
import com.hd.order.databinding.OrderSelectRefundFragmentBinding
import com.hd.order.dialog.ModifyRefundDialog
import com.hd.order.evenbus.UpdataUnderLineEvenbus
import com.hd.order.viewmodel.UnderLineViewModel
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

/**
 * Implements the keypad, click, modify-amount, adapter and status-dialog callbacks itself, so
 * every listener it registers points back to this one instance and changes the same fields.
 */
class OrderSelectRefund() : BaseModelFragment<OrderSelectRefundFragmentBinding, UnderLineViewModel>(), KeyboardAdapter.KeyboardListener, View.OnClickListener, ModifyRefundDialog.ModifyRefundListener,
    RefundGoodsDetailsAdapter.RefundQuantityListener, RefundStatusDialog.Listener {
    /**
     * Order being refunded. Only the secondary constructor sets it, so with the no-arg constructor
     * it stays null and the goods list starts empty.
     */
    private var detail: Detail? = null
    /**
     * Amount routed to the original payment method, kept as text and shown in tvThirdSettlement.
     * It is converted with DecimalUtils.toCents whenever it is compared or sent.
     */
    private var cashAmountText: String = "0"
    /**
     * Amount routed to cash, kept as text and shown in tvCashPaymentMoney; together with
     * cashAmountText it is what requestRefund receives.
     */
    private var remainingAmountText: String = "0"
    private val goodsAdapter by lazy { RefundGoodsDetailsAdapter() }
    /**
     * One zero-quantity, zero-price entry per order goods line, built in initGoodsList and handed
     * to the adapter.
     */
    private var refundGoodsList: ArrayList<SavePriceRefundGoods> = arrayListOf()

    @RequiresApi(Build.VERSION_CODES.M)
    private var selectedGoodsSet: ArraySet<SavePriceRefundGoods> = ArraySet()
    /**
     * Pay modes of the order's trade type 0 records, rebuilt each time the settlement panel opens.
     */
    private val payModeList: ArrayList<Int> = arrayListOf()

    /**
     * Resolved payment method code, -1 until switchRefundMode(true) runs: 0 cash (also any mode of
     * 99 or above), 1 WeChat, 2 Alipay, 3 the cloud_quickPass string, 4 member balance, going by
     * the labels chosen for them.
     */
    private var payMode = -1
    /**
     * True when the whole refund goes to cash; it blocks amount editing in onKeyInput and
     * onBackInput.
     */
    private var allCashSelected = false
    private var originalPaidAmount: Long = 0
    /**
     * Cents paid with payMode, less that mode's trade type 1 records. Only refreshPayRecordAmounts
     * sets it, for orders with several pay records, and when non-zero it caps the original-method
     * amount.
     */
    private var cashPaidAmount: Long = 0
    /**
     * Refund total in cents: the saved override plus the per-goods prices, or the lowered value
     * from ModifyRefundDialog.
     */
    private var refundAmount: Long = 0
    /**
     * Keypad target: 0 edits the quantity of the selected goods, 1 the cash amount via
     * applyRemainingInput, 2 the original-method amount via applyOriginalInput.
     */
    private var inputMode = 0
    /**
     * 0 while choosing goods, 1 on the settlement panel; but_go_refund, ll_goods_title and
     * but_revise_should_refund branch on it.
     */
    private var refundStage = 0
    /**
     * Created on first use. The entered password goes to checkAuthPassword, and the authPassword
     * observer in lazy either dismisses the dialog or shows the error.
     */
    private val cashKeyboardDialog by lazy { PasswordDialog(requireContext()) { managerPassword -> mViewModel.checkAuthPassword(managerPassword) } }

    constructor(detailData: Detail) : this() {
        this.detail = detailData
    }

    override fun setContentView() = R.layout.order_select_refund_fragment

    override fun init(viewDataBinding: OrderSelectRefundFragmentBinding, savedInstanceState: Bundle?) {
        // The goods label depends on merchant type, the same choice used in every title and count
        // text below.
        viewDataBinding.tvGoodsType.text = if (AppConfig.isMchtTypeTwo()) ResourceUtils.getString(R.string.goods) else ResourceUtils.getString(R.string.dishes)
        initListener()
        initGoodsList()
    }

    override fun onErrorContinueRefGoods() {
        EventBus.getDefault().post(UpdataUnderLineEvenbus(true))
    }

    /**
     * The two cash helpers see the current text first; when either returns true the key is
     * dropped, otherwise priceAmount holds the text to display.
     */
    override fun onKeyInput(key: String) {
        if (isInvalidNumber(key, viewDataBinding.tvRefPriceInput.text.toString())) return
        if (inputPrice(key, viewDataBinding.tvRefPriceInput.text.toString())) return
        // In goods mode the text is a quantity. The adapter applies it to its selected row, and if
        // it refuses, the field is cleared so no stale number stays visible.
        if (inputMode == 0) {
            viewDataBinding.tvRefPriceInput.text = priceAmount
            if (TextUtils.isDigitsOnly(priceAmount)) {
                if (!goodsAdapter.applyRefundNum(Integer.parseInt(priceAmount), goodsAdapter)) {
                    viewDataBinding.tvRefPriceInput.text = ""
                }
            } else {
                ToastUtils.showToast(getString(R.string.number_refund_goods))
            }
        } else {
            // Cash, the cloud_quickPass mode, member balance and the all-cash choice have a fixed
            // split, so amount keys are refused before the field changes.
            if (payMode == 0 || payMode == 3 || payMode == 4 || allCashSelected) {
                ToastUtils.showToast(getString(R.string.no_modifying_amount))
                return
            }
            viewDataBinding.tvRefPriceInput.text = priceAmount
            // Each key reapplies the whole field, so the split panels track the text after every
            // digit.
            if (inputMode == 1) applyRemainingInput() else if (inputMode == 2) applyOriginalInput()
        }
    }

    override fun onBackInput() {
        // Same lock as onKeyInput, but deleting a quantity in goods mode is always allowed.
        if (inputMode != 0 && (payMode == 0 || payMode == 3 || payMode == 4 || allCashSelected)) {
            ToastUtils.showToast(getString(R.string.no_modifying_amount))
            return
        }
        if (viewDataBinding.tvRefPriceInput.text.isNotEmpty()) {
            // Drops one character and reapplies the shortened amount; in goods mode only the text
            // changes and the adapter is not told.
            viewDataBinding.tvRefPriceInput.text = viewDataBinding.tvRefPriceInput.text.dropLast(1).toString()
            if (inputMode == 1) applyRemainingInput() else if (inputMode == 2) applyOriginalInput()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // On "SUCCESS" this shows a toast and posts the refresh event. Any other state opens the
        // type 2 failure dialog with the server's errorDesc, whose continue button posts the same
        // event through onErrorContinueRefGoods.
        observeData(mViewModel.operateStatusEvent, this) {
            if (it != null) {
                if (it.state == "SUCCESS") {
                    ToastUtils.showToast(getString(R.string.refund_successfully))
                    EventBus.getDefault().post(UpdataUnderLineEvenbus(true))
                } else {
                    // type 2: refund failed dialog
                    var mRefundStatusDialog = RefundStatusDialog(requireContext(), 2)
                    mRefundStatusDialog!!.setListener(this)
                    mRefundStatusDialog.show()
                    mRefundStatusDialog!!.setErrorReturnButtonVisible(false)
                    mRefundStatusDialog!!.showFailure(getString(R.string.refund_failed), it.response?.errorDesc.toString(), getString(R.string.cancel), getString(R.string.determine))
                }
            }
        }

        // Answer to checkHasManagePwd from onSuccessContinueRefGoods: a required manager password
        // opens the keypad dialog, otherwise the refund is sent at once with both amounts in
        // cents.
        observeData(mViewModel.checkHasPassword, this) {
            if (it) {
                cashKeyboardDialog.show()
            } else {
                mViewModel.requestRefund(detail!!, selectedGoodsSet, DecimalUtils.toCents(cashAmountText), DecimalUtils.toCents(remainingAmountText), allCashSelected)
            }
        }
        //验证管理员密码
        observeData(mViewModel.authPassword, this) {
            // Only a passed check sends the refund; on failure the dialog stays open so the user
            // can retry.
            if (it.authPass) {
                cashKeyboardDialog.dismiss()
                mViewModel.requestRefund(detail!!, selectedGoodsSet, DecimalUtils.toCents(cashAmountText), DecimalUtils.toCents(remainingAmountText), allCashSelected)
            } else {
                cashKeyboardDialog.showError(it.errStr)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_goods_title -> {
                // On the goods page this posts the refresh event with true; on the settlement page
                // it returns to goods selection.
                if (refundStage == 0) EventBus.getDefault().post(UpdataUnderLineEvenbus(true)) else switchRefundMode(false)
            }
            R.id.but_go_refund -> {
                if (refundStage == 0) {
                    // Settlement only opens when some amount is chosen; a refundAmount of 0 keeps
                    // the user on the goods page.
                    if (refundAmount > 0) {
                        refundStage = 1
                        switchRefundMode(true)
                    } else {
                        ToastUtils.showToast(getString(R.string.choose_refund_goods))
                    }
                } else {
                    // type 1: refund confirmation dialog
                    var mRefundStatusDialog = RefundStatusDialog(requireContext(), 1)
                    mRefundStatusDialog!!.setListener(this)
                    mRefundStatusDialog.show()
                    mRefundStatusDialog!!.showSuccess(getString(R.string.refund), getString(R.string.are_sure_refund), getString(R.string.cancel), getString(R.string.determine))
                }
            }
            R.id.but_revise_should_refund -> {
                if (refundStage == 0) {
                    // Opens the dialog prefilled with the current keypad text; onAmountConfirmed
                    // receives the result.
                    context?.let { ModifyRefundDialog(it, viewDataBinding.tvRefPriceInput.text.toString()).apply {
                        setListener(this@OrderSelectRefund)
                        show()
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window!!.decorView.setPadding(0, dp2px(10f), 0, dp2px(10f))
                        // The dialog width is a third of the screen width by integer math, for
                        // example 1920 * 33 / 100 = 633 px, at full height.
                        window!!.setLayout(ScreenUtils.getScreenSize(context)[0] * 33 / 100, WindowManager.LayoutParams.MATCH_PARENT)
                        window!!.setGravity(Gravity.CENTER)
                    } }
                } else {
                    switchRefundMode(false)
                }
            }
            R.id.but_all_cash_money -> {
                // All-cash: nothing goes to the original method and the full refundAmount goes to
                // cash.
                allCashSelected = true
                viewDataBinding.tvRefPriceInput.text = ""
                viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
                // Runs before cashAmountText is zeroed, so its zero check sees the previous split;
                // allCashSelected is already true either way.
                resetPaymentPanels()
                cashAmountText = MoneyUtils.formatCents(0)
                remainingAmountText = MoneyUtils.formatCents(refundAmount)
                viewDataBinding.tvThirdSettlement.text = cashAmountText + "元"
                viewDataBinding.tvCashPaymentMoney.text = remainingAmountText + "元"
            }
            R.id.rl_original_payment_method -> {
                viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.white))
                allCashSelected = false
                showOriginalPayMethod()
                // With several pay records the original method can return at most cashPaidAmount.
                // For example, refundAmount 4000 and cashPaidAmount 2500 give cashAmountText
                // formatCents(2500) and remainingAmountText formatCents(1500). With one record
                // everything goes back the original way.
                cashAmountText = if (detail != null && detail!!.orderPayRecordDetailList!!.size > 1) {
                    if (refundAmount > cashPaidAmount) MoneyUtils.formatCents(cashPaidAmount) else MoneyUtils.formatCents(refundAmount)
                } else {
                    MoneyUtils.formatCents(refundAmount)
                }
                remainingAmountText = MoneyUtils.formatCents(refundAmount - DecimalUtils.toCents(cashAmountText))
                viewDataBinding.tvThirdSettlement.text = cashAmountText + "元"
                viewDataBinding.tvCashPaymentMoney.text = remainingAmountText + "元"
            }
        }
    }

    /**
     * Treats the field as the cash part, allowed up to refundAmount. The rest is shown as the
     * original-method part only when it fits in cashPaidAmount; cashAmountText is not changed
     * here.
     */
    private fun applyRemainingInput() {
        remainingAmountText = viewDataBinding.tvRefPriceInput.text.toString()
        if (DecimalUtils.toCents(remainingAmountText) <= refundAmount) {
            setInputAmountText(viewDataBinding.tvCashPaymentMoney)
            // Example: refundAmount 4000 and a cash part of 1000 leave 3000 for the original
            // method, shown only if cashPaidAmount is at least 3000.
            val cashValue = refundAmount - DecimalUtils.toCents(remainingAmountText)
            if (cashValue <= cashPaidAmount) {
                viewDataBinding.tvThirdSettlement.text = MoneyUtils.formatCents(cashValue) + "元"
            }
        } else {
            ToastUtils.showToast(getString(R.string.current_pay_mode_ref) + MoneyUtils.formatCents(refundAmount) + "元")
        }
    }

    private fun applyOriginalInput() {
        // Kept so a rejected entry can be undone and cashAmountText stays within its cap.
        val previousCashAmountText = cashAmountText
        cashAmountText = viewDataBinding.tvRefPriceInput.text.toString()
        // cashPaidAmount is 0 when it was never set, as on single-record orders, so the cap falls
        // back to the whole refundAmount.
        if (cashPaidAmount == 0L) {
            if (DecimalUtils.toCents(cashAmountText) <= refundAmount) {
                setInputAmountText(viewDataBinding.tvThirdSettlement)
                remainingAmountText = MoneyUtils.formatCents(refundAmount - DecimalUtils.toCents(cashAmountText))
                viewDataBinding.tvCashPaymentMoney.text = remainingAmountText + "元"
            } else {
                cashAmountText = previousCashAmountText
                ToastUtils.showToast(getString(R.string.current_pay_mode_ref) + MoneyUtils.formatCents(refundAmount) + "元")
            }
        } else {
            // Example: with cashPaidAmount 2500, an input of 3000 cents is rejected, the text
            // reverts and the toast names the 2500 cap. An input of 2000 is accepted and leaves
            // refundAmount minus 2000 for cash.
            if (DecimalUtils.toCents(cashAmountText) <= cashPaidAmount) {
                setInputAmountText(viewDataBinding.tvThirdSettlement)
                remainingAmountText = MoneyUtils.formatCents(refundAmount - DecimalUtils.toCents(cashAmountText))
                viewDataBinding.tvCashPaymentMoney.text = remainingAmountText + "元"
            } else {
                cashAmountText = previousCashAmountText
                ToastUtils.showToast(getString(R.string.current_pay_mode_ref) + MoneyUtils.formatCents(cashPaidAmount) + "元")
            }
        }
    }

    /**
     * Puts the keypad on the original-method amount and highlights that panel, the reverse of
     * resetPaymentPanels. Modes 0 and 3 have no label here, so both name fields are blanked.
     */
    private fun showOriginalPayMethod() {
        inputMode = 2
        var payMethodText = ""
        when (payMode) {
            0 -> {
            }
            1 -> payMethodText = getString(R.string.weChat)
            2 -> payMethodText = getString(R.string.alipay)
            3 -> {
            }
            4 -> payMethodText = getString(R.string.member_balance)
        }
        viewDataBinding.tvSettlementMethodName.text = payMethodText
        viewDataBinding.tvCurrentPayMode.text = payMethodText
        viewDataBinding.rlCashPaymentMethod.background = ResourceUtils.getDrawable(R.drawable.refund_settlement)
        viewDataBinding.ivShowSetSettlement.visibility = View.GONE
        viewDataBinding.rlOriginalPaymentMethod.background = ResourceUtils.getDrawable(R.drawable.refund_cash)
        viewDataBinding.ivShowSetOpSettlement.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun switchRefundMode(enable: Boolean) {
        viewDataBinding.layoutDefaultOption.visibility = if (enable) View.GONE else View.VISIBLE
        viewDataBinding.mainPanel.visibility = if (enable) View.VISIBLE else View.GONE
        viewDataBinding.tvRefundTitle.text = if (enable) getString(R.string.refund_settlement) else ResourceUtils.getString(R.string.order) + "：" + detail?.orderDetail?.orderNo + "  " + ResourceUtils.getFormattedString(R.string.select_return_item, if (AppConfig.isMchtTypeTwo()) ResourceUtils.getString(R.string.goods) else ResourceUtils.getString(R.string.dishes))
        viewDataBinding.tvSelectReturnLeftSum.visibility = if (enable) View.GONE else View.VISIBLE
        viewDataBinding.tvGiveSum.visibility = if (enable) View.GONE else View.VISIBLE
        viewDataBinding.butReviseShouldRefund.text = if (enable) getString(R.string.give_refund) else ResourceUtils.getString(R.string.should_returned)
        viewDataBinding.butGoRefund.text = if (enable) getString(R.string.finish_refund) else ResourceUtils.getString(R.string.go_refund)
        viewDataBinding.tvCurrentPayMode.text = if (enable) {
            var paymentDisplayName: String
            // Only trade type 0 records count as payments; trade type 1 records are subtracted
            // later in refreshPayRecordAmounts.
            payModeList.clear()
            detail?.let {
                it.orderPayRecordDetailList!!.forEach { orderPayRecords ->
                    if (orderPayRecords.tradeType != null && orderPayRecords.tradeType == 0) {
                        payModeList.add(orderPayRecords.payMode)
                    }
                }
            }
            // pay modes from 99 up are handled like cash
            if (payModeList.size == 1) {
                payMode = if (payModeList[0] >= 99) 0 else payModeList[0]
            } else {
                // With several modes the last non-zero one wins, so [0, 2] gives 2 and [1, 99]
                // gives 0. If all are 0, payMode keeps its previous value.
                for (mode in payModeList) {
                    if (mode != 0) {
                        payMode = if (mode >= 99) 0 else mode
                    }
                }
            }
            // Any unlisted code, including -1, is labelled as member balance.
            paymentDisplayName = when (payMode) {
                0 -> getString(R.string.cash)
                1 -> getString(R.string.weChat)
                2 -> getString(R.string.alipay)
                3 -> getString(R.string.cloud_quickPass)
                4 -> getString(R.string.member_balance)
                else -> getString(R.string.member_balance)
            }
            paymentDisplayName
        } else {
            ResourceUtils.getString(R.string.should_returned_num)
        }
        if (enable) {
            viewDataBinding.tvRefPriceInput.text = ""
            viewDataBinding.tvAmount.text = MoneyUtils.formatCents(refundAmount).toString() + "元"
            inputMode = 2
            // Cash and cloud_quickPass refund everything as cash with no original-method panel.
            // Member balance with one record refunds everything back to the balance, and every
            // other case splits via refreshPayRecordAmounts.
            when (payMode) {
                0 -> {
                    viewDataBinding.tvCashPaymentMoney.text = MoneyUtils.formatCents(refundAmount).toString() + "元"
                    viewDataBinding.rlOriginalPaymentMethod.visibility = View.GONE
                    viewDataBinding.butAllCashMoney.visibility = View.GONE
                    viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
                    resetPaymentPanels()
                }
                3 -> {
                    viewDataBinding.tvCashPaymentMoney.text = MoneyUtils.formatCents(refundAmount).toString() + "元"
                    viewDataBinding.rlOriginalPaymentMethod.visibility = View.GONE
                    viewDataBinding.butAllCashMoney.visibility = View.GONE
                    viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
                    resetPaymentPanels()
                }
                4 -> {
                    // Member balance with several records uses the capped split; with one record
                    // the whole total goes to the balance and the cash panel is hidden.
                    if (detail != null && detail!!.orderPayRecordDetailList!!.size > 1) {
                        refreshPayRecordAmounts(MoneyUtils.formatCents(refundAmount).toString() + "元")
                    } else {
                        viewDataBinding.tvThirdSettlement.text = MoneyUtils.formatCents(refundAmount).toString() + "元"
                        viewDataBinding.tvCurrentPayModeRef.text = getString(R.string.current_pay_mode_ref) + MoneyUtils.formatCents(refundAmount).toString() + "元"
                        viewDataBinding.rlCashPaymentMethod.visibility = View.GONE
                        viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
                        viewDataBinding.butAllCashMoney.visibility = View.GONE
                        cashAmountText = MoneyUtils.formatCents(refundAmount)
                        showOriginalPayMethod()
                    }
                }
                else -> refreshPayRecordAmounts(MoneyUtils.formatCents(refundAmount).toString() + "元")
            }
        } else {// 对item进行操作
            // Leaving settlement resets the stage here, so the ll_goods_title and
            // but_revise_should_refund branches need no reset of their own.
            refundStage = 0
            inputMode = 0
            viewDataBinding.tvRefPriceInput.text = ""
            allCashSelected = false
            viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.white))
        }
    }

    /**
     * Highlights the cash panel. A zero or negative cashAmountText also sets allCashSelected,
     * which locks amount edits, and hides the original panel unless payMode is 1 or 2.
     */
    private fun resetPaymentPanels() {
        if (DecimalUtils.toCents(cashAmountText) <= 0) {
            viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
            allCashSelected = true
            if (payMode != 1 && payMode != 2) {
                viewDataBinding.rlOriginalPaymentMethod.visibility = View.GONE
            }
        }
        viewDataBinding.rlOriginalPaymentMethod.background = ResourceUtils.getDrawable(R.drawable.refund_settlement)
        viewDataBinding.ivShowSetOpSettlement.visibility = View.GONE
        viewDataBinding.rlCashPaymentMethod.background = ResourceUtils.getDrawable(R.drawable.refund_cash)
        viewDataBinding.ivShowSetSettlement.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPayRecordAmounts(payRecordAmount: String) {
        if (detail != null && detail!!.orderPayRecordDetailList!!.size > 1) {
            // amount paid with the current pay mode, less the records of trade type 1 with that mode
            detail!!.orderPayRecordDetailList!!.forEach { record ->
                if (record.tradeType != null && record.tradeType == 0) {
                    if (record.payMode == payMode) {
                        // The matching record's amount replaces cashPaidAmount on each call, so
                        // reopening the panel starts again from the paid amount before the
                        // subtraction below.
                        cashPaidAmount = record.payAmount!!
                    } else {
                        originalPaidAmount = record.payAmount!!
                    }
                }
            }

            if (cashPaidAmount > 0) {
                detail!!.orderPayRecordDetailList!!.forEach { record ->
                    if (record.tradeType != null && record.tradeType == 1 && record.payMode == payMode) {
                        cashPaidAmount -= record.payAmount!!
                    }
                }
            }

            // The original method gets at most what remains on it: refundAmount 4000 with
            // cashPaidAmount 2500 gives formatCents(2500), while 1000 with 2500 gives
            // formatCents(1000).
            cashAmountText = if (refundAmount <= cashPaidAmount) {
                MoneyUtils.formatCents(refundAmount)
            } else {
                MoneyUtils.formatCents(cashPaidAmount)
            }
            viewDataBinding.tvThirdSettlement.text = cashAmountText + "元"
            viewDataBinding.tvCurrentPayModeRef.text = getString(R.string.current_pay_mode_ref) + cashAmountText + "元"

            // Member balance hides the cash panel and leaves remainingAmountText unchanged.
            if (payMode == 4) {
                viewDataBinding.rlCashPaymentMethod.visibility = View.GONE
                viewDataBinding.llActionButton.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_C0C4CC))
                viewDataBinding.butAllCashMoney.visibility = View.GONE
            } else {
                remainingAmountText = if (refundAmount > cashPaidAmount) {
                    MoneyUtils.formatCents(refundAmount - cashPaidAmount)
                } else {
                    MoneyUtils.formatCents(0)
                }
                viewDataBinding.tvCashPaymentMoney.text = remainingAmountText + "元"
            }
        } else {
            // With one pay record the whole total goes back to the original method and cash shows
            // zero.
            cashAmountText = MoneyUtils.formatCents(refundAmount)
            viewDataBinding.tvThirdSettlement.text = payRecordAmount
            viewDataBinding.tvCurrentPayModeRef.text = getString(R.string.current_pay_mode_ref) + payRecordAmount
            viewDataBinding.tvCashPaymentMoney.text = MoneyUtils.formatCents(0).toString() + "元"
        }

        // The final panel follows the computed amount: anything positive selects the original
        // method, and zero falls back to the cash panel.
        if (DecimalUtils.toCents(cashAmountText) > 0) {
            showOriginalPayMethod()
        } else {
            resetPaymentPanels()
        }

    }

    /**
     * Fills the adapter with the order's goods and a parallel zero-valued refund entry per line;
     * adapter callbacks then drive quantity and total updates.
     */
    private fun initGoodsList() {
        // Clearing both first keeps repeated calls from duplicating rows.
        goodsAdapter.clearItems()
        refundGoodsList.clear()
        detail?.let {
            goodsAdapter.addItemList(it.orderGoodsDetailList!!)
            it.orderGoodsDetailList!!.forEach { goods ->
                refundGoodsList.add(SavePriceRefundGoods(goods.id, 0L, goods.goodsPrice, goods.goodsSkuCode, 0, goods.orderNo, goods.mchtNo))
            }
        }

        goodsAdapter.addRefundGoods(refundGoodsList)
        viewDataBinding.rvGoodsList.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.rvGoodsList.setHasFixedSize(true)
        viewDataBinding.rvGoodsList.adapter = goodsAdapter
        goodsAdapter.setListener(this)

        viewDataBinding.tvRefundTitle.text = ResourceUtils.getString(R.string.order) + "：" + detail?.orderDetail?.orderNo + "  " + ResourceUtils.getFormattedString(R.string.select_return_item, if (AppConfig.isMchtTypeTwo()) ResourceUtils.getString(R.string.goods) else ResourceUtils.getString(R.string.dishes))
        // The count starts at zero; onRefundGoodsChanged rewrites it as goods are chosen.
        viewDataBinding.tvSelectReturnLeftSum.text = "共0件" + ResourceUtils.getString(if (AppConfig.isMchtTypeTwo()) R.string.goods else R.string.dishes)
    }

    private fun initListener() {
        // The keyboard reports keys to onKeyInput and deletions to onBackInput.
        viewDataBinding.keyboardGoodsRefund.initKeyboard(this)

        // All six views report to onClick, which branches on their ids.
        viewDataBinding.butReviseShouldRefund.throttleClickListener(this)
        viewDataBinding.butGoRefund.throttleClickListener(this)
        viewDataBinding.llGoodsTitle.throttleClickListener(this)
        viewDataBinding.rlCashPaymentMethod.throttleClickListener(this)
        viewDataBinding.rlOriginalPaymentMethod.throttleClickListener(this)
        viewDataBinding.butAllCashMoney.throttleClickListener(this)

    }

    /**
     * Round-trips the field through toCents and formatCents, so the panel shows normalized money
     * text instead of raw keypad input.
     */
    private fun setInputAmountText(textView: AppCompatTextView) {
        textView.text = MoneyUtils.formatCents(DecimalUtils.toCents(viewDataBinding.tvRefPriceInput.text.toString())).toString() + "元"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onAmountConfirmed(amount: String) {
        if (DecimalUtils.toCents(amount) > refundAmount) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.outpace_current_amount))
        } else {
            refundAmount = DecimalUtils.toCents(amount)
            // Saved so onRefundGoodsChanged starts from this amount on the next selection change;
            // onDestroyView removes it.
            SpUtil.put(context, "modifyRefundAmount", refundAmount)
            // Zeroes per-goods prices on the reported entries, so when the adapter reports those
            // same objects again, the total starts from the override alone.
            for (goods in selectedGoodsSet) {
                goods.priceRefundGoods = 0L
            }
            viewDataBinding.tvGiveSum.text = "-¥" + MoneyUtils.formatCents(refundAmount)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRefundGoodsChanged(savePriceGoodsList: ArrayList<SavePriceRefundGoods>) {
        refundAmount = if (SpUtil.get("modifyRefundAmount", 0L) as Long > 0L) {
            SpUtil.get("modifyRefundAmount", 0L) as Long
        } else {
            0L
        }
        var selectedCount = 0
        // The set is replaced, not merged, so it mirrors the adapter's latest list.
        selectedGoodsSet.clear()
        selectedGoodsSet.addAll(savePriceGoodsList)
        for (goods in savePriceGoodsList) {
            refundAmount += goods.priceRefundGoods!!
            if (goods.priceRefundGoods!! > 0) selectedCount++
        }
        viewDataBinding.tvGiveSum.text = "-¥" + MoneyUtils.formatCents(refundAmount)
        viewDataBinding.tvSelectReturnLeftSum.text = "共" + selectedCount + "件" + ResourceUtils.getString(if (AppConfig.isMchtTypeTwo()) R.string.goods else R.string.dishes)
    }

    override fun onRefundItemClick(clickedPosition: Int) {
        // Clearing the field keeps the next quantity keys from extending the previous row's
        // number.
        viewDataBinding.tvRefPriceInput.text = ""
        goodsAdapter.selectPosition(clickedPosition)
    }

    override fun onSuccessReturnCashier() {
    }

    override fun onErrorReturnCashier() {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onSuccessContinueRefGoods() {
        // For cash, and for cloud_quickPass with no cash part, the whole refundAmount is sent as
        // cash, since opening settlement for them only writes the text view.
        if (payMode == 0 || (payMode == 3 && DecimalUtils.toCents(remainingAmountText) == 0L)) {
            remainingAmountText = MoneyUtils.formatCents(refundAmount)
        }
        // When both parts are zero there is nothing to refund, so this stops before any server
        // call.
        if (DecimalUtils.toCents(cashAmountText) == 0L && DecimalUtils.toCents(remainingAmountText) == 0L) {
            ToastUtils.showToast(getString(R.string.zero_no_refund))
            return
        }

        detail?.let {
            // Starts the password check, whose observer in lazy sends the refund; the log records
            // the order number and the combined amount in cents.
            mViewModel.checkHasManagePwd()
            AnalyticsLogger.log(LogEvent.GoodRefund(it.orderDetail!!.orderNo.toString(), null, (DecimalUtils.toCents(remainingAmountText) + DecimalUtils.toCents(cashAmountText)).toString()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the saved override so it cannot carry into the next refund screen.
        SpUtil.remove(context, "modifyRefundAmount")
    }


}
