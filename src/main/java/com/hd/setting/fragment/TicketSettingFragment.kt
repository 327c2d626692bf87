/*
 * Hosts the receipt-setting pages in a ViewPager driven by a custom TabLayout. setupPages builds
 * the tab titles from the app mode but creates only the order-ticket page. Outside simple cash
 * mode, the kitchen and table pages, plus the payment page in table mode, are added on the first
 * tab selection. Later selections post an "update_<position>" string on EventBus so the matching
 * page can reload its data, as TableTicketFragment does for "update_2". init must run before lazy,
 * because lazy attaches mPagerAdapter, which setupPages initialises.
 */
package com.hd.setting.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.quarovo.base.AppConfig
import com.quarovo.base.tablayout.TabItem
import com.quarovo.base.tablayout.TabLayout
import com.quarovo.common.widget.BaseModelFragment
import com.hd.setting.R
import com.hd.setting.adapter.TicketViewPagerAdapter
import com.hd.setting.databinding.FragmentTicketingSettingBinding
import com.hd.setting.viewmodel.TicketSettingViewModel
import org.greenrobot.eventbus.EventBus

/**
 *
 * 小票设置
  */
class TicketSettingFragment :
    BaseModelFragment<FragmentTicketingSettingBinding, TicketSettingViewModel>() {

    private val titles: ArrayList<String> = ArrayList()

    private lateinit var mPagerAdapter: TicketViewPagerAdapter

    private val fragments = mutableListOf<Fragment>()

    override fun setContentView(): Int {
        return R.layout.fragment_ticketing_setting
    }

    private fun setupPages() {
        titles.clear()
        titles.add("收银小票")
        // This gives one tab in simple cash mode, three otherwise and four when table mode is also
        // on. The title order must match the order in which onTabSelected adds fragments and the
        // positions used in postUpdateEvent.
        if (!AppConfig.isSimpleCashMode()) {
            titles.add("后厨小票")
            titles.add("压桌单")
            if (AppConfig.isTableMode()) {
                titles.add("结账单")
            }
        }

        fragments.clear()
        fragments.add(OrderTicketFragment())
        // onTabSelected later appends the remaining pages to this list and then calls
        // notifyDataSetChanged on this adapter.
        mPagerAdapter = TicketViewPagerAdapter(childFragmentManager, fragments)
    }

    override fun init(viewDataBinding: FragmentTicketingSettingBinding, savedInstanceState: Bundle?) {
        viewDataBinding.viewModel = mViewModel
        setupPages()
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        viewDataBinding.run {
            viewPager.adapter = mPagerAdapter
            viewPager.offscreenPageLimit = 1
            tabLayout.let {
                titles.forEachIndexed { index, s ->
                    it.addTab(
                        it.newTab().setText(s), index, titles.isEmpty()
                    )
                }
                it.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.color_303133),
                    ContextCompat.getColor(requireContext(), R.color.orange)
                )
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabItem) {
                        viewPager.currentItem = tab.position
                        // Remaining pages are created on the first tab selection
                        if (!AppConfig.isSimpleCashMode() && fragments.size == 1) {
                            fragments.add(KitchenTicketFragment())
                            fragments.add(TableTicketFragment())
                            if (AppConfig.isTableMode()) {
                                fragments.add(PaymentTicketFragment())
                            }
                            mPagerAdapter.notifyDataSetChanged()
                        } else {
                            // Reached on every later selection, and also on the first one in
                            // simple cash mode, which has only one page. For example, selecting
                            // the third tab posts "update_2".
                            postUpdateEvent(tab.position)
                        }
                    }

                    override fun onTabUnselected(tab: TabItem) {

                    }

                    override fun onTabReselected(tab: TabItem) {

                    }

                })
                it.selectTab(0)
            }
        }
    }

    private fun postUpdateEvent(position: Int) {
        // Positions outside 0 to 3 post nothing.
        when (position) {
            0 -> {
                EventBus.getDefault().post("update_0")
            }
            1 -> {
                EventBus.getDefault().post("update_1")
            }
            2 -> {
                EventBus.getDefault().post("update_2")
            }
            3 -> {
                EventBus.getDefault().post("update_3")
            }
        }
    }
}
