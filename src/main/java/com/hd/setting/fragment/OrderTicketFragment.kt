/*
 * Shows and edits the order receipt settings, receipt type 0, by binding
 * OrderTicketSettingViewModel to the layout. init registers with EventBus, sets the receipt type,
 * wires the ticket item list and mirrors four title inputs into a preview title. lazy then
 * attaches the view model observers and sends the first config query. Each config list emission
 * refills the adapter and calls reloadData, which reveals the preview and asks the view model to
 * rebuild it; the font size in that data sets which of the two font buttons looks selected. A
 * posted "update_0" string queries the config again, passing whether the page is currently
 * visible.
 */
package com.hd.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.quarovo.base.touch.ClickRateLimiter as ClickUtils
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.setting.R
import com.hd.setting.adapter.TicketInfoAdapter
import com.hd.setting.bean.Ticket
import com.hd.setting.databinding.FragmentOrderTicketBinding
import com.hd.setting.viewmodel.OrderTicketSettingViewModel

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单小票
 *
 */
class OrderTicketFragment() :
    BaseModelFragment<FragmentOrderTicketBinding, OrderTicketSettingViewModel>() {

    /**
     * Stores a callback that lazy runs once its observers are attached and the first query has
     * been sent; the no-argument constructor leaves it null, so nothing runs.
     */
    constructor(callback: () -> Unit) : this() {
        onReady = callback
    }

    override fun setContentView() =
        R.layout.fragment_order_ticket

    /**
     * fragment是否可见
     */
    private var userVisible = false

    /**
     * Invoked only from lazy, after observeViewModel, so the caller is notified only once the
     * first config query is already on its way.
     */
    private var onReady: (() -> Unit)? = null

    /**
     * One list instance is handed to the adapter and refilled in place on each config emission, so
     * the adapter and this fragment always see the same items.
     */
    private val ticketList = mutableListOf<Ticket.TicketInfo>()

    /**
     * Any change reported by an item drops the key and item arguments and rebuilds the whole
     * preview through reloadData.
     */
    private val adapter = TicketInfoAdapter { key, ticketInfo ->
        reloadData()
    }

    @SuppressLint("CheckResult")
    override fun init(viewDataBinding: FragmentOrderTicketBinding, bundle: Bundle?) {
        PopupBuilder.getInstance().with(activity).setRootView(viewDataBinding.root).build()
        // Balanced by unregister in onDestroyView; EventBus throws if the same instance registers
        // twice, so init must run once per view.
        EventBus.getDefault().register(this)
        // 类型；0：订单小票，1：订单流水单，2：收款小票
        mViewModel.receiptType.value = 0
        // The layout binds to the view model, and setting the lifecycle owner lets its LiveData
        // values refresh the views automatically.
        viewDataBinding.viewModel = mViewModel
        viewDataBinding.setLifecycleOwner(this)

        viewDataBinding.rvTicket.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvTicket.adapter = adapter

        // combineLatest waits until all four inputs have emitted, and textChanges emits the
        // current text on subscribe, so the title is built at once. Each non-empty input is added
        // with a trailing newline; for example "A", "", "B", "" gives "A\nB\n".
        Observable.combineLatest(
            RxTextView.textChanges(viewDataBinding.num1Input),
            RxTextView.textChanges(viewDataBinding.num2Input),
            RxTextView.textChanges(viewDataBinding.num3Input),
            RxTextView.textChanges(viewDataBinding.num4Input)
        ) { t1, t2, t3, t4 ->
            var str = ""
            if (!TextUtils.isEmpty(t1)) str += "$t1\n"
            if (!TextUtils.isEmpty(t2)) str += "$t2\n"
            if (!TextUtils.isEmpty(t3)) str += "$t3\n"
            if (!TextUtils.isEmpty(t4)) str += "$t4\n"
            str
        }
            .subscribe {
                viewDataBinding.ticketTitle.text = it
            }
    }

    /**
     * Observers are attached here rather than in init, and onReady is called only after them.
     */
    override fun lazy(view: View, bundle: Bundle?) {
        super.lazy(view, bundle)
        observeViewModel()
        onReady?.invoke()
    }


    private fun observeViewModel() {
        // A null emission is skipped, so the previous preview stays on screen.
        mViewModel.ticketRespData.observeData(viewLifecycleOwner, {
            it?.run {
                viewDataBinding.ticketData = it
                // The fee row is hidden only when both packAmount and distribAmount are 0; if
                // goodsInfo is null both sides are null, the test is false and the row stays
                // visible.
                viewDataBinding.orderTicket.feeLayout.isVisible =
                    !(goodsInfo?.packAmount == 0 && goodsInfo?.distribAmount == 0)

                // A fontSize of 1 marks cancelText as selected and 2 marks confirmText; any other
                // value, or a null tailInfo, leaves both in the unselected style.
                viewDataBinding.cancelText.background =
                    requireActivity().resources.getDrawable(
                        if (tailInfo?.fontSize == 1)
                            R.drawable.font_style_sel else R.drawable.font_style_nor
                    )
                viewDataBinding.confirmText.background =
                    requireActivity().resources.getDrawable(
                        if (tailInfo?.fontSize == 2)
                            R.drawable.font_style_sel else R.drawable.font_style_nor
                    )

                viewDataBinding.cancelText.setTextColor(
                    requireActivity().resources.getColor(
                        if (tailInfo?.fontSize == 1)
                            R.color.white else R.color.text_gray
                    )
                )
                viewDataBinding.confirmText.setTextColor(
                    requireActivity().resources.getColor(
                        if (tailInfo?.fontSize == 2)
                            R.color.white else R.color.text_gray
                    )
                )
            }
        })
        // Refills the shared list, hands it to the adapter, then rebuilds the preview so it
        // matches the new config.
        mViewModel.ticketConfigList.observeData(viewLifecycleOwner, {
            ticketList.clear()
            ticketList.addAll(it)
            adapter.setList(ticketList)
            reloadData()
        })
        // Applies the same selected or unselected styling as the data observer, driven by the
        // chosen font mode; values other than 1 and 2 leave the buttons as they are.
        mViewModel.fontSizeMode.observeData(viewLifecycleOwner, {
            when (it) {
                1 -> {
                    viewDataBinding.confirmText.setTextColor(requireActivity().resources.getColor(R.color.text_gray))
                    viewDataBinding.cancelText.setTextColor(requireActivity().resources.getColor(R.color.white))
                    viewDataBinding.confirmText.background =
                        requireActivity().getDrawable(R.drawable.font_style_nor)
                    viewDataBinding.cancelText.background =
                        requireActivity().getDrawable(R.drawable.font_style_sel)
                }
                2 -> {
                    viewDataBinding.confirmText.setTextColor(requireActivity().resources.getColor(R.color.white))
                    viewDataBinding.cancelText.setTextColor(requireActivity().resources.getColor(R.color.text_gray))
                    viewDataBinding.confirmText.background =
                        requireActivity().getDrawable(R.drawable.font_style_sel)
                    viewDataBinding.cancelText.background =
                        requireActivity().getDrawable(R.drawable.font_style_nor)
                }
            }
        })
        // The first query passes false as the visibility flag; later queries from update pass the
        // current userVisible value.
        mViewModel.queryTicketConfig(0, false)
        LogUtil.logDebug("update_0:receipt_config/v1/query")
    }

    /**
     * Makes the preview and button visible, then asks the view model to recompute ticketRespData,
     * which comes back through the first observer.
     */
    private fun reloadData(){
        viewDataBinding.layoutTicket.visibility = View.VISIBLE
        viewDataBinding.button.visibility = View.VISIBLE
        mViewModel.refreshTicketRespData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Kept so that update can tell the view model whether the page is on screen.
        this.userVisible = isVisibleToUser
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(updateType: String) {
        // Other event strings are ignored, and events that ClickUtils treats as a rapid repeat are
        // dropped.
        if ("update_0" == updateType && !ClickUtils.isRapidClick()) {
            mViewModel.queryTicketConfig(
                0,
                userVisible
            )
        }
    }

}
