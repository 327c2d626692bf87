/*
 * Shows the current shift's handover summary, submits it, and then navigates to the login route
 * and optionally prints a handover slip. init sets up both detail lists, starts a one-second timer
 * that keeps the handover time current, and requests the duty data. lazy observes the view model
 * so that each loaded Duty goes through bindDuty, which fills the UI, the print info and a
 * SubmitDutyDto. Pressing submit sends that DTO and stops the timer, and a successful save leads
 * to exitPage. The fragment is registered with EventBus only while resumed, so selecting tab 0
 * reloads the data.
 */
package com.hd.duty.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.printlibrary.bean.PrintBillInfo
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.getCurrentTime
import com.quarovo.base.utils.getDiffTime
import com.quarovo.common.service.HeartbeatScheduler
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.ActivityCollector
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.duty.R
import com.hd.duty.adapter.StorePayDutyListAdapter
import com.hd.duty.adapter.StoreRfundDutyListAdapter
import com.hd.duty.api.evenbus.TabSelectedPos
import com.hd.duty.api.request.SubmitDutyDto
import com.hd.duty.api.response.Duty
import com.hd.duty.databinding.FragmentDutyAdminBinding
import com.hd.duty.viewmodel.DutyViewModel
import com.hd.subscreen.SubScreenManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import java.sql.Date

class DutyAdminFragment() : BaseModelFragment<FragmentDutyAdminBinding, DutyViewModel>() {

    /**
     * Last non-null Duty passed to bindDuty; it stays null until data loads, and submitDuty and
     * exitPage check it.
     */
    var duty: Duty? = null
    /**
     * bindDuty copies the value it has at that moment into the print info and the DTO, while
     * submitDuty writes the current value into the DTO again.
     */
    private var handoverTime: String = ""
    private val printBillInfo: PrintBillInfo = PrintBillInfo()
    /**
     * A cancelled Timer cannot be scheduled again, so once submit or onDestroy cancels it the
     * handover time stays frozen.
     */
    private var refreshTimer = Timer()
    /**
     * Rebuilt by prepareSubmitDuty on every non-null bindDuty; it is null until the first Duty
     * arrives.
     */
    private var submitDuty: SubmitDutyDto? = null
    private var callback: (() -> Unit)? = null

    private val payAdapter: StorePayDutyListAdapter by lazy { StorePayDutyListAdapter() }
    private val refundAdapter: StoreRfundDutyListAdapter by lazy { StoreRfundDutyListAdapter() }

    /**
     * Only this constructor sets callback; an instance built with the no-arg constructor has none.
     */
    constructor(callback: () -> Unit) : this() {
        this.callback = callback
    }

    /**
     * Ensures callback fires at most once per instance, even across tab reloads.
     */
    private var callbackInvoked = false
    override fun setContentView(): Int = R.layout.fragment_duty_admin


    @SuppressLint("SimpleDateFormat")
    private fun adjustCashStartTime(duty: Duty, i: Int) {
        // Any parse failure, including an unparsable stored AppConfig.cashStartTime, is swallowed
        // and leaves AppConfig.cashStartTime unchanged.
        try {
            var cashStartTime = duty.cashStartTime
            if (cashStartTime != null) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val last = format.parse(AppConfig.cashStartTime)
                val now = format.parse(cashStartTime)
                Log.e("check48Hours", "last:$last   now:$now")
                if (last != null && now != null) {
                    val diff = getDiffTime(now,last,3600*1000)
                    if (diff>i){
                        // Example with i = 48 and a diff of 50: the new start becomes exactly 48
                        // hours before now, at the same clock time two days earlier.
                        val timestamp = now.time-1000*3600*i
                        cashStartTime =  format.format(Date(timestamp))
                        Log.e("check48Hours", "format:$cashStartTime")
                    }
                }
                // Written even when not clamped, so each loaded start time replaces the stored
                // one.
                AppConfig.cashStartTime = cashStartTime
            }
        }catch (e:Exception){}
    }

    private fun submitDuty() {
        // Proceeds only if a Duty was bound or the DTO already reports open-time values; otherwise
        // it toasts and sends nothing.
        if (duty == null && !(submitDuty?.isOpenTimeValues() == true)) {
            ToastUtils.showToast("获取交班数据失败，请重新获取")
            return
        }

        // Open time, handover time and both detail lists are refreshed from current state just
        // before sending.
        submitDuty?.let {
            it.openTime = AppConfig.cashStartTime
            it.handoverTime = handoverTime
            it.payCashDetail = payAdapter.getItems()
            it.refundCashDetail = refundAdapter.getItems()
            mViewModel.submitDuty(it)
        }
    }

    /**
     * 绑定交班数据(刷新UI)
     */
    private fun bindDuty(duty: Duty?){
        // A null emission skips all binding but still reaches the callback check at the end.
        if (duty!=null) {
            adjustCashStartTime(duty, 48)
            viewDataBinding.tv1.text = "门店: " + AppConfig.name
            viewDataBinding.tv2.text = "交班人: " + AppConfig.userName
            viewDataBinding.tv3.text = "开班时间: " + AppConfig.cashStartTime
            viewDataBinding.tx4.text = "交班时间: $handoverTime"
            // The !! and toLong calls throw if a total is null or not an integer string.
            viewDataBinding.sumTx.text = "${MoneyUtils.formatCents(duty.payAmountCount!!.toLong())} / ${duty.payOrderCount}笔"
            viewDataBinding.sumTx1.text = "${MoneyUtils.formatCents(duty.refundAmountCount!!.toLong())}/${duty.refundOrderCount}笔"

            // 计算实收现金金额（收款总金额 - 退款总金额）
            val actualAmount: Long = DecimalUtils.subtract(duty.payAmountCount?.toLong()!!, duty.refundAmountCount?.toLong()!!)
            viewDataBinding.changeAmount.text = DecimalUtils.centsToYuan(actualAmount)

            // A list is replaced only when present; a null list keeps the previous rows, which
            // then feed the DTO and the print maps.
            duty.payCashDetail?.let {
                payAdapter.clearItems()
                payAdapter.addItemList(it)
            }

            duty.refundCashDetail?.let {
                refundAdapter.clearItems()
                refundAdapter.addItemList(it)
            }


            // Adapters are filled first because prepareSubmitDuty reads their items and the
            // adjusted AppConfig.cashStartTime.
            this.duty = duty
            prepareSubmitDuty(duty)
            /*
            * 以下为打印相关数据
            * */
            printBillInfo.storeName = AppConfig.name
            printBillInfo.includingPeople = AppConfig.userName
            printBillInfo.workTime = AppConfig.cashStartTime
            printBillInfo.offWorkTime = handoverTime.toString()
            printBillInfo.getMoneySize = "${MoneyUtils.formatCents(duty.payAmountCount!!.toLong())} / ${duty.payOrderCount}"
            // Cleared before refilling so a reload keeps no stale rows; rows sharing an iText
            // overwrite each other, leaving the last amount.
            printBillInfo.groceriesMap.clear()
            for (i in payAdapter.getItems().indices) {
                printBillInfo.groceriesMap[payAdapter.getItems()[i].iText] = MoneyUtils.formatCents(payAdapter.getItems()[i].payAmount!!.toLong())
            }
            printBillInfo.outMoneySize = "${MoneyUtils.formatCents(duty.refundAmountCount!!.toLong())} / ${duty.refundOrderCount}"
            printBillInfo.refundMap.clear()
            for (j in refundAdapter.getItems().indices) {
                printBillInfo.refundMap[refundAdapter.getItems()[j].iText] = MoneyUtils.formatCents(refundAdapter.getItems()[j].payAmount!!.toLong())
            }
            printBillInfo.moneyAllNumber = DecimalUtils.centsToYuan(actualAmount)
            printBillInfo.printType = 16
        }

        // Runs after the first emission whether or not it held data.
        if (!callbackInvoked) {
            callback?.invoke()
            callbackInvoked = true
        }
    }

    /**
     * Prints whatever bindDuty last wrote into printBillInfo, or its defaults if nothing was
     * bound.
     */
    private fun printBill() {
        PrintVoiceService.start(
            requireContext(),
            printBillInfo = printBillInfo,
            channelType = 5,
            printBillInfoType = 40
        )
    }

    /**
     * 获取交班数据
     */
    private fun fetchDutyData() {
        // The result comes back through dutyLiveData, which lazy observes and passes to bindDuty.
        mViewModel.loadDutyOrderInfo(AppConfig.storeNo, AppConfig.mchtNo, AppConfig.userId)
    }

    /**
     * Printing depends on the checkbox and on loaded data, but the rest always runs and ends by
     * finishing every collected activity and then this one.
     */
    private fun exitPage() {
        // 勾选打印且已获取到交班数据时打印交班单
        if (viewDataBinding.stampCb.isChecked) {
            if (duty != null || submitDuty?.isOpenTimeValues() == true) {
                printBill()
            }
        }
        AppConfig.isDuty = true
        SubScreenManager.getInstance().resetState()
        HeartbeatScheduler.disable(requireContext())
        ActivityCollector.getInstance().finishAll()
        activity?.finish()
    }

    /**
     * payAmountCount.toString() yields "null" for a null field, while the net amount throws on
     * null; e.g. 12000 - 2000 gives "10000".
     */
    private fun prepareSubmitDuty(duty: Duty) {
        submitDuty = SubmitDutyDto(
            AppConfig.storeNo, AppConfig.name, duty.payAmountCount.toString(), duty.refundAmountCount.toString(),
            duty.payOrderCount.toString(), duty.refundOrderCount.toString(),
            (duty.payAmountCount!!.toLong() - duty.refundAmountCount!!.toLong()).toString(), // 计算实收现金金额（收款总金额 - 退款总金额）
            AppConfig.cashStartTime, handoverTime, AppConfig.userName, AppConfig.userId,
            payAdapter.getItems(), refundAdapter.getItems()
        )
    }

    override fun init(viewDataBinding: FragmentDutyAdminBinding, bundle: Bundle?) {
        //交班时间默认为当前系统时间
        handoverTime = getCurrentTime()

        viewDataBinding.onRecyclerview.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.onRecyclerview.adapter = payAdapter
        viewDataBinding.outRecyclerview.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.outRecyclerview.adapter = refundAdapter

        // Handler() binds to the calling thread's looper, so ticks from the Timer's own thread
        // post their view updates to it.
        val handler = Handler()
        // Fires at once, then every 1000 ms.
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    handoverTime = getCurrentTime()
                    viewDataBinding.tx4.text = "交班时间: $handoverTime"
                }
            }
        }, 0, 1000)

        fetchDutyData()

        viewDataBinding.submit.setOnClickListener {
            AnalyticsLogger.log(LogEvent.HandoverStart())

            // Sent before submitDuty, even when submitDuty then stops at the missing-data toast.
            mViewModel.updateErpStatus(2)

            submitDuty()
            //点击提交后，交班时间不再更新
            refreshTimer.cancel()

            // Logged when the request is issued, not when it succeeds; success is handled in the
            // submitStateLiveData observer.
            AnalyticsLogger.log(LogEvent.HandoverEnd())
            AnalyticsLogger.flush()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun lazy(view: View, bundle: Bundle?) {
        // ADJUST_PAN moves the window rather than resizing it when the soft keyboard appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        mViewModel.dutyLiveData.observeData(this) {
            bindDuty(it)
        }

        // Each successful save navigates to login and posts FINISH before exitPage closes the
        // activities.
        mViewModel.submitStateLiveData.observeData(this) {
            ToastUtils.showToast("交班记录保存成功")
            RouteNavigator.navigate("/user/login")
            EventBus.getDefault().post(MessageEvent("FINISH"))
            exitPage()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer if submit never cancelled it; a second cancel has no effect.
        refreshTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, so tab events reach this fragment only while it is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvenbus(tabSelectedPos: TabSelectedPos) {
        // Its own tab (0) reloads the duty data each time it is selected.
        if (tabSelectedPos.position == 0) {
            fetchDutyData()
        }
    }
}
