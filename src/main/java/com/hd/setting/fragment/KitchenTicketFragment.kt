/*
 * Shows the kitchen ticket settings. It fixes the receipt type to 1 and asks the view model for
 * ticket configs of type 1. It lists the configs in a RecyclerView and reveals the layout and
 * button once they arrive. A query runs when the lazy load starts, and again whenever the string
 * "update_1" is posted through EventBus, unless the click rate limiter reports a fast click.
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
import com.hd.setting.databinding.FragmentKitchenTicketBinding
import com.hd.setting.viewmodel.KitchenTicketSettingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KitchenTicketFragment: BaseModelFragment<FragmentKitchenTicketBinding, KitchenTicketSettingViewModel>() {

    /**
     * Holds the last config list. Each emission clears and refills this same instance, and the
     * instance is then handed to the adapter.
     */
    private val tickets = ArrayList<Ticket.TicketInfo>()
    /**
     * Both callback arguments are ignored. Any adapter callback just reveals the content and
     * refreshes the response data.
     */
    private val ticketAdapter = TicketInfoAdapter() { position, ticketInfo -> showContent() }

    override fun setContentView(): Int = R.layout.fragment_kitchen_ticket

    private fun observeViewModel() {

        observeData(mViewModel.ticketRespData, viewLifecycleOwner) { it?.let { viewDataBinding.setTicketData(it) } }


        observeData(mViewModel.ticketConfigList, viewLifecycleOwner) {
            tickets.clear()
            tickets.addAll(it)
            ticketAdapter.setList(tickets)
            showContent()
        }
        // Runs the first query through the same handler that EventBus calls, so the fast-click
        // check applies to it too.
        update("update_1");
        LogUtil.logDebug("update_1:receipt_config/v1/query")
    }

    private fun showContent() {
        viewDataBinding.layoutTicket.visibility = View.VISIBLE
        viewDataBinding.button.visibility = View.VISIBLE
        mViewModel.refreshTicketRespData()
    }

    override fun init(viewDataBinding: FragmentKitchenTicketBinding, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // Matches the type passed to queryTicketConfig in update.
        mViewModel.receiptType.value = 1
        viewDataBinding.viewModel = mViewModel
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.rvTicket.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvTicket.adapter = ticketAdapter
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    /**
     * 收到更新事件时重新查询出单配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(updateType: String) {
        if ("update_1" == updateType) {
            // When the limiter reports a fast click, the event is dropped without a query.
            if (ClickUtils.isFastClick()) {
                return
            }
            mViewModel.queryTicketConfig(1)
        }
    }


}
