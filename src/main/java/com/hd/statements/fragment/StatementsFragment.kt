/*
 * Builds a tabbed screen of four chart pages: they go into a pager adapter, and a
 * TabLayoutMediator links that pager to the tab strip. Each tab takes its text from the matching
 * page's getTitle. init runs initTabs, which must fill listFragment before attach(), because the
 * mediator's title callback reads that list by position. A tap on a tab jumps to its page without
 * animation, but only while the pager is idle.
 */
package com.hd.statements.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.statements.R
import com.hd.statements.adapter.StatementsFragmentStateAdapter
import com.hd.statements.databinding.FragmentStatementsBinding

class StatementsFragment : BaseFragment<FragmentStatementsBinding>() {
    /**
     * Holds the pages in tab order. It is lateinit, so reading it before initTabs assigns it
     * throws.
     */
    private lateinit var listFragment: ArrayList<Fragment>
    private fun initTabs() {
        val statementsFragmentStateAdapter = StatementsFragmentStateAdapter(this)
        listFragment = arrayListOf(
            SalesChartFragment(),
            MoneyChartFragment(),
            CategoryChartFragment(),
            PayAnalysisChartFragment()
        )
        statementsFragmentStateAdapter.fragments = listFragment

        viewDataBinding.run {

            viewPager.adapter = statementsFragmentStateAdapter
            // attach() asks setTabTitle for each page position, so tab 0 to 3 follow the order of
            // listFragment.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                setTabTitle(tab, position)
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // State 0 is idle. While the pager is dragging or settling, the selection
                    // comes from the swipe itself, so no jump is made.
                    if (viewDataBinding.viewPager.scrollState <= 0) {
                        tab?.run {
                            viewDataBinding.viewPager.setCurrentItem(position, false)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }


    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Every page must extend TitleBaseFragment, or this cast throws ClassCastException.
        val fragment = listFragment[position] as TitleBaseFragment<*>
        tab.text = fragment.getTitle()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_statements
    }

    override fun init(viewDataBinding: FragmentStatementsBinding, savedInstanceState: Bundle?) {
        initTabs()


    }

}
