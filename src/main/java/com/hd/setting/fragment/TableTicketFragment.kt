/*
 * Shows and edits the table-ticket settings: a list of ticket config entries plus a print switch,
 * backed by TableTicketSettingViewModel with receipt type 3. Loading is driven by the "update_2"
 * EventBus string, which update turns into queryTicketConfig(3), and observeViewModel fires it
 * once itself after attaching its observers. When the config list arrives it replaces tickets,
 * feeds the adapter and calls showList. showList reveals the layout and asks the view model to
 * refresh the response data, and that observed response then sets the switch and
 * printTableReceipt. EventBus registration in init is paired with unregistration in onDestroyView.
 */
package com.hd.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.touch.ClickRateLimiter as ClickUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.setting.R
import com.hd.setting.adapter.TicketInfoAdapter
import com.hd.setting.bean.Ticket
import com.hd.setting.databinding.FragmentTableTicketBinding
import com.hd.setting.viewmodel.TableTicketSettingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 压桌单
 */
class TableTicketFragment :
    BaseModelFragment<FragmentTableTicketBinding, TableTicketSettingViewModel>() {

    override fun setContentView(): Int {
        return R.layout.fragment_table_ticket
    }

    private val tickets: MutableList<Ticket.TicketInfo> = mutableListOf()

    /**
     * Any adapter callback, whatever its two arguments, reveals the list and refreshes the
     * response data.
     */
    private val ticketAdapter: TicketInfoAdapter = TicketInfoAdapter { _, _ ->
        showList()
    }

    override fun init(viewDataBinding: FragmentTableTicketBinding, bundle: Bundle?) {
        EventBus.getDefault().register(this)
        mViewModel.apply {
            receiptType.value = 3
        }
        viewDataBinding.apply {
            viewModel = mViewModel
            lifecycleOwner = this@TableTicketFragment
            ticketList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = ticketAdapter
            }
            printSwitch.setOnCheckedChangeListener { _, isChecked ->
                mViewModel.printTableReceipt.value = if (isChecked) 1 else 0
            }
        }
    }

    /**
     * Delivered on the main thread; events that arrive in quick succession are dropped by the
     * click limiter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(updateType: String) {
        // Reload the table ticket settings when its tab is selected
        if ("update_2" == updateType && !ClickUtils.isFastClick()) {
            mViewModel.queryTicketConfig(3)
        }
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.ticketRespData.observeData(viewLifecycleOwner) {
            if (it != null) {
                viewDataBinding.ticketData = it
                // Setting isChecked fires the switch listener only when the state actually
                // changes, so the next line writes printTableReceipt directly to keep it in step
                // either way, with a missing otherInfo giving 0.
                viewDataBinding.printSwitch.isChecked = (it.otherInfo?.printTableReceipt == 1)
                mViewModel.printTableReceipt.value = it.otherInfo?.printTableReceipt ?: 0
            }
        }
        mViewModel.ticketConfigList.observeData(viewLifecycleOwner) {
            tickets.clear()
            tickets.addAll(it)
            ticketAdapter.setList(tickets)
            showList()
        }
        // Called directly so the first load happens only after both observers are attached.
        update("update_2")
    }

    private fun showList() {
        viewDataBinding.ticketLayout.visibility = View.VISIBLE
        viewDataBinding.printButton.visibility = View.VISIBLE
        mViewModel.refreshTicketRespData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
