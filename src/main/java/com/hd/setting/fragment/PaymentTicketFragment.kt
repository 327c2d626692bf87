/*
 * Edits the payment receipt settings, receipt type 2, a smaller variant of the order receipt page
 * with no title inputs or font-size controls. init registers with EventBus and wires the ticket
 * list. lazy attaches observers and then calls update("update_3") itself, so the first query takes
 * the same path as later events. Each config list emission refills the adapter and reloads the
 * preview through refreshTicketRespData.
 */
package com.hd.setting.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.quarovo.base.touch.ClickRateLimiter as ClickUtils
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.setting.R
import com.hd.setting.adapter.TicketInfoAdapter
import com.hd.setting.bean.Ticket
import com.hd.setting.databinding.FragmentPaymentTicketBinding
import com.hd.setting.viewmodel.PaymentTicketSettingViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 后台管理 - 系统设置 - 收款小票
 *
 */
class PaymentTicketFragment :
    BaseModelFragment<FragmentPaymentTicketBinding, PaymentTicketSettingViewModel>() {

    override fun setContentView() =
        R.layout.fragment_payment_ticket

    /**
     * Handed to the adapter and refilled in place on every config emission.
     */
    private val ticketList = mutableListOf<Ticket.TicketInfo>()

    /**
     * Any item change drops the key and item arguments and reloads the whole preview.
     */
    private val adapter = TicketInfoAdapter { key, ticketInfo ->
        reloadData()
    }

    override fun init(viewDataBinding: FragmentPaymentTicketBinding, bundle: Bundle?) {
        // Unregistered in onDestroyView, so registration lasts for the life of one view.
        EventBus.getDefault().register(this)
        // 类型；0：订单小票，1：订单流水单，2：收款小票
        mViewModel.receiptType.value = 2
        viewDataBinding.ticketViewModel = mViewModel
        viewDataBinding.setLifecycleOwner(this)

        viewDataBinding.rvTicket.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvTicket.adapter = adapter
    }

    override fun lazy(view: View, bundle: Bundle?) {
        super.lazy(view, bundle)
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.ticketRespData.observeData(viewLifecycleOwner, {
            it?.run {
                viewDataBinding.ticketData = it
            }
        })
        mViewModel.ticketConfigList.observeData(viewLifecycleOwner, {
            ticketList.clear()
            ticketList.addAll(it)
            adapter.setList(ticketList)
            reloadData()

        })
        // The first load goes through the event handler, so if ClickUtils reports a rapid repeat
        // at this moment the initial query is skipped.
        update("update_3")
        LogUtil.logDebug("update_3:receipt_config/v1/query")
    }

    /**
     * Shows the bottom bar and confirm button, then asks the view model to rebuild ticketRespData
     * for the observer above.
     */
    private fun reloadData()  {
        viewDataBinding.bottomBar.visibility = View.VISIBLE
        viewDataBinding.confirmButton.visibility = View.VISIBLE
        mViewModel.refreshTicketRespData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(updateType: String) {
        // Only "update_3" is handled, and events arriving in quick succession are dropped.
        if ("update_3" == updateType && !ClickUtils.isRapidClick()) {
            mViewModel.queryTicketConfig(
                2
            )
        }
    }

}
