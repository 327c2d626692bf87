/*
 * Shows a store's duty handover records as a list and, for the selected record, its payment and
 * refund breakdown, which can then be sent to print. A pull-to-refresh or an EventBus
 * TabSelectedPos event with position 1 asks the view model for the records of AppConfig.storeNo.
 * The recordsLiveData observer refills the list, selects the first record and requests its detail.
 * The dutyLiveData observer passes each detail to fillDutyDetail, which writes the text views, the
 * two breakdown adapters and the shared printBillInfo. The print button sends printBillInfo as it
 * was last filled, so it follows whichever detail arrived most recently.
 */
package com.hd.duty.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.printlibrary.bean.PrintBillInfo
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.getCurrentTime
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.BaseModelFragment
import com.hd.duty.R
import com.hd.duty.adapter.StoreDutyRecordsListAdapter
import com.hd.duty.adapter.StorePayDutyListAdapter
import com.hd.duty.adapter.StoreRfundDutyListAdapter
import com.hd.duty.api.evenbus.TabSelectedPos
import com.hd.duty.api.response.Duty
import com.hd.duty.databinding.FragmentDutyRecordsAdminBinding
import com.hd.duty.viewmodel.DutyRecordsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DutyRecordsAdminFragment : BaseModelFragment<FragmentDutyRecordsAdminBinding, DutyRecordsViewModel>() {
    /**
     * A single instance, written by fillDutyDetail and read by startPrint; until a detail arrives
     * it holds the values of a freshly constructed PrintBillInfo.
     */
    private val printBillInfo = PrintBillInfo()
    private val payDutyAdapter by lazy { StorePayDutyListAdapter() }
    private val refundDutyAdapter by lazy { StoreRfundDutyListAdapter() }
    private val recordsAdapter by lazy { StoreDutyRecordsListAdapter() }
    private var sessionKey = ""


    /**
     * Blanks every text field and empties both maps, so lines from a previously shown duty do not
     * stay in the printout when the next duty has fewer payment or refund entries.
     */
    private fun resetPrintInfo() {
        printBillInfo.apply {
            storeName = ""
            includingPeople = ""
            workTime = ""
            offWorkTime = ""
            getMoneySize = ""
            groceriesMap.clear()
            outMoneySize = ""
            refundMap.clear()
            moneyAllNumber = ""
            printType = 16
        }
    }

    /**
     * A null duty skips the whole block, so the views and printBillInfo keep the previous record.
     * payAmountCount and refundAmountCount must be non-null, because the !! operators throw
     * otherwise.
     */
    private fun fillDutyDetail(duty: Duty?) {
        duty?.apply {
            viewDataBinding.tv1.text = "门店: ${AppConfig.name}"
            viewDataBinding.tv3.text = "交班人: ${AppConfig.userName}"
            viewDataBinding.tv2.text = "开班时间: ${openTime}"
            viewDataBinding.tx4.text = "交班时间: ${handoverTime}"
            viewDataBinding.sumTx.text = "${MoneyUtils.formatCents(payAmountCount!!.toLong())} / ${payOrderCount}笔"
            viewDataBinding.sumTx1.text = "${MoneyUtils.formatCents(refundAmountCount!!.toLong())}/$refundOrderCount" + "笔"
            val payCents = payAmountCount?.toLong()!!
            val refundCents = refundAmountCount?.toLong()!!
            // Amounts stay in cents until display; for example, 12000 paid and 2000 refunded leave
            // 10000 cents, which centsToYuan converts for the change field and for moneyAllNumber.
            val remainingCents = DecimalUtils.subtract(payCents, refundCents)
            viewDataBinding.changeAmount.text = DecimalUtils.centsToYuan(remainingCents)

            // The adapters are cleared first so the breakdown lists hold only this duty's entries,
            // and the print maps below are then built from those adapter items.
            payDutyAdapter.clearItems()
            refundDutyAdapter.clearItems()
            payCashDetail?.let {
                payDutyAdapter.addItemList(it)
            }
            refundCashDetail?.let {
                refundDutyAdapter.addItemList(it)
            }

            resetPrintInfo()
            printBillInfo.apply {
                storeName = AppConfig.name
                includingPeople = AppConfig.userName
                workTime = openTime.toString()
                offWorkTime = handoverTime.toString()
                getMoneySize = "${MoneyUtils.formatCents(payCents)} / ${payOrderCount}"

                // Entries are keyed by iText, so two payment lines with the same iText collapse
                // into one and the later amount replaces the earlier one; the refund loop below
                // behaves the same way.
                for (i in 0 until payDutyAdapter.getItems().size) {
                    groceriesMap[(payDutyAdapter.getItems()[i] as Duty.PayCashDetail).iText] =
                        MoneyUtils.formatCents((payDutyAdapter.getItems()[i] as Duty.PayCashDetail).payAmount!!.toLong())
                }
                outMoneySize = "${MoneyUtils.formatCents(refundCents)} / ${refundOrderCount}"
                for (i in 0 until refundDutyAdapter.getItems().size) {
                    refundMap[(refundDutyAdapter.getItems()[i] as Duty.RefundCashDetail).iText] =
                        MoneyUtils.formatCents((refundDutyAdapter.getItems()[i] as Duty.RefundCashDetail).payAmount!!.toLong())
                }
                moneyAllNumber = DecimalUtils.centsToYuan(remainingCents)
                printType = 16
            }
        }
    }

    private fun startPrint() {
        PrintVoiceService.start(
            requireContext(), channelType = 5, printBillInfoType = 40, printBillInfo = printBillInfo
        )
    }

    private fun refreshRecords() {
        mViewModel.loadDutyRecords(AppConfig.storeNo)
    }

    private fun requestDutyDetail(dutyId: String) {
        mViewModel.loadDutyDetail(dutyId)
    }

    private fun onPrintClick(it: View) {
        LogUtil.logDebug("打印开始了")
        startPrint()
    }

    override fun init(viewDataBinding: FragmentDutyRecordsAdminBinding, savedInstanceState: Bundle?) {
        sessionKey = getCurrentTime()
        viewDataBinding.onRecyclerview.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.onRecyclerview.adapter = payDutyAdapter
        viewDataBinding.outRecyclerview.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.outRecyclerview.adapter = refundDutyAdapter
        viewDataBinding.recyclerview.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.recyclerview.adapter = recordsAdapter
        // A rapid repeat pull finishes the refresh at once so the indicator stops; otherwise the
        // indicator is finished through dismissDialog when recordsLiveData emits.
        viewDataBinding.refreshLayout.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                refreshRecords()
            } else {
                viewDataBinding.refreshLayout.finish()
            }
        }
        // The records list is not paged, so load-more is turned off.
        viewDataBinding.refreshLayout.setHasMore(false)
        recordsAdapter.clickListener = object : StoreDutyRecordsListAdapter.StoreDutyRecordsClickListener {
            // Fast repeat taps are dropped. The full notify redraws the old and new highlight, and
            // the detail is then requested using the tapped item's id.
            override fun onItemClick(pos: Int) {
                if (ClickRateLimiter.isFastClick()) return
                recordsAdapter.selectedPosition = pos
                recordsAdapter.notifyDataSetChanged()
                requestDutyDetail(recordsAdapter.getItem(pos).id.toString())
            }
        }
        viewDataBinding.submit.setOnClickListener { onPrintClick(it) }
    }


    /**
     * Also ends the pull-to-refresh indicator, so every path that dismisses the dialog stops the
     * refresh as well.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        viewDataBinding.refreshLayout.finish()
    }

    @SuppressLint("SetTextI18n")
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        // The list is cleared before each emission is applied, so a null result leaves the list
        // empty and shows the no-data icon.
        mViewModel.recordsLiveData.observe(this) {
            dismissDialog()
            recordsAdapter.clearItems()
            it?.let {
                recordsAdapter.addItemList(it)
                recordsAdapter.notifyDataSetChanged()
            }

            // After each reload the first record is highlighted and its detail is requested.
            if (recordsAdapter.getItems().size != 0) {
                recordsAdapter.selectedPosition = 0
                recordsAdapter.notifyDataSetChanged()
                requestDutyDetail(recordsAdapter.getItem(0).id.toString())
                viewDataBinding.dutyMain.visibility = View.VISIBLE
                viewDataBinding.noDataIcon.visibility = View.GONE
            } else {
                // INVISIBLE keeps the detail panel's space in the layout while hiding the previous
                // record's values.
                viewDataBinding.dutyMain.visibility = View.INVISIBLE
                viewDataBinding.noDataIcon.visibility = View.VISIBLE
            }
        }
        // Each detail result goes straight to fillDutyDetail, and a null result is ignored there.
        mViewModel.dutyLiveData.observe(this) {
            fillDutyDetail(it)
        }
    }

    override fun showDialog(tag: String?, msg: String?) {

    }

    /**
     * The subscription lasts only while the fragment is resumed, so tab events posted while it is
     * paused do not trigger a refresh.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }

    }


    /**
     * Delivered on the main thread. Only position 1 reloads the records, and every other tab
     * position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvenbus(tabSelectedPos: TabSelectedPos) {
        if (tabSelectedPos.position == 1) {
            refreshRecords()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_duty_records_admin
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
