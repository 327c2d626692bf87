/*
 * Shows the stock pages in a view pager with a tab strip. It starts with a single query page. When
 * that page calls back, the list is replaced by query, warn and record pages and the adapter is
 * told to refresh. Each tab's title comes from casting its page to TitleBaseFragment. Selecting a
 * tab jumps the pager straight to that page, but only while the pager is idle.
 */
package com.hd.stock.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.quarovo.common.adapter.FragmentPagerStateAdapter
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.stock.R
import com.hd.stock.databinding.FragmentStockPagerBinding

class StockPagerFragment : BaseFragment<FragmentStockPagerBinding>() {

    /**
     * Is given to the adapter by reference in init and again in loadFragments; when the list is
     * replaced, the adapter's fragmentList must be reassigned too.
     */
    private lateinit var adapter: FragmentPagerStateAdapter
    private lateinit var listFragment: ArrayList<Fragment>

    override fun setContentView(): Int {
        return R.layout.fragment_stock_pager
    }

    override fun init(viewDataBinding: FragmentStockPagerBinding, savedInstanceState: Bundle?) {
        adapter = FragmentPagerStateAdapter(this)
        // The first query page gets loadFragments as its callback, so the pager shows one tab
        // until that page calls it.
        listFragment =
            arrayListOf(StockFragment(StockFragment.FragmentType.QUERY) { loadFragments() })
        adapter.fragmentList = listFragment
        viewDataBinding.viewPager.adapter = adapter
        // With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter
        // reports a data change. The cast throws if a page does not extend TitleBaseFragment.
        TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.viewPager, true) { tab, i ->
            tab.text = (listFragment[i] as TitleBaseFragment<*>).getTitle()
        }.attach()
        viewDataBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(viewDataBinding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class TabSelectedListener(private val binding: FragmentStockPagerBinding) :
        OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            // ViewPager2 scroll states are 0 for idle, 1 for dragging and 2 for settling, so `<=
            // 0` acts only when idle. A tab change caused by a swipe therefore does not jump the
            // pager a second time.
            if (binding.viewPager.scrollState <= 0) { //在滚动时不响应，防冲突
                if (tab != null) {
                    // Passing false skips the smooth-scroll animation.
                    binding.viewPager.setCurrentItem(tab.position, false)
                }
            }
        }

        override fun onTabUnselected(tab: Tab?) {}
        override fun onTabReselected(tab: Tab?) {}
    }

    private fun loadFragments() {
        try {
            // The new query page is built without a callback, so it cannot trigger another reload.
            listFragment = arrayListOf(StockFragment(StockFragment.FragmentType.QUERY), StockFragment(StockFragment.FragmentType.WARN),
                    StockFragment(StockFragment.FragmentType.RECORD))
            adapter.run {
                fragmentList = listFragment
                // Makes the pager fetch its pages again. Through the auto-refreshing mediator,
                // this also rebuilds the tabs to three.
                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            // Errors are only printed; the pager keeps whatever list the adapter last had.
            e.printStackTrace()
        }
    }
}
