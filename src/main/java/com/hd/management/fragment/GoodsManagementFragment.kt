/*
 * Shows goods management as a two-tab pager of GoodsFragment instances, single items with editType
 * 0 and combinations with editType 1, plus buttons that open goods editing or category management.
 * init wires the click listeners at once and defers building the pager and loading counts to the
 * first idle moment of the thread's message queue. Counts from an activity-scoped
 * GoodsNumViewModel overwrite the tab titles, so the pager is built first; titles for tabs that do
 * not exist yet are skipped.
 */
package com.hd.management.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.management.R
import com.hd.management.adapter.GoodsManagementFragmentStateAdapter
import com.hd.management.api.response.GoodsNumResp
import com.hd.management.databinding.FragmentGoodsManagementBinding
import com.hd.management.viewmodel.GoodsNumViewModel

//商品管理
class GoodsManagementFragment : BaseFragment<FragmentGoodsManagementBinding>(),
    View.OnClickListener {
    /**
     * Assigned only in setupViewPager; the tab title callback reads it, so nothing may use it
     * before the idle handler runs.
     */
    private lateinit var fragmentList: ArrayList<Fragment>

    private lateinit var pagerAdapter: GoodsManagementFragmentStateAdapter

    override fun setContentView() = R.layout.fragment_goods_management

    private fun initViews() {
        // Created here, before setupViewPager fills its fragment list and attaches it to the
        // pager.
        pagerAdapter =
            GoodsManagementFragmentStateAdapter(this)
        viewDataBinding.addSingleGoodsLayout.throttleClickListener(this)
        viewDataBinding.addCombinationGoodsLayout.throttleClickListener(this)
        viewDataBinding.categoryManageLayout.throttleClickListener(this)
        viewDataBinding.title = AppConfig.itemLabel
    }

    override fun init(viewDataBinding: FragmentGoodsManagementBinding, savedInstanceState: Bundle?) {
        initViews()
        // Returning false removes the handler after one run, so the pager setup and the count load
        // happen once per init, after pending queue work drains.
        Looper.myQueue().addIdleHandler {
            setupViewPager()
            loadGoodsNum()
            return@addIdleHandler false
        }
    }

    private fun setupViewPager() {
        val goodsFragment = GoodsFragment().apply {
            editType = 0
        }
        val combinationGoodsFragment = GoodsFragment().apply {
            editType = 1
        }

        fragmentList = arrayListOf(
            goodsFragment as Fragment,
            combinationGoodsFragment as Fragment
        )
        pagerAdapter.listFragment = fragmentList
        viewDataBinding.viewPager.adapter = pagerAdapter
        // Each entry in fragmentList must be a TitleBaseFragment or this cast fails; these titles
        // are later replaced by the count titles.
        TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.viewPager) { tab, position ->
            tab.text = (fragmentList[position] as TitleBaseFragment<*>).getTitle()
        }.attach()
    }

    private fun loadGoodsNum() {
        // Scoped to the activity, so this model instance is shared with other fragments of the
        // same activity.
        val model = ViewModelProvider(requireActivity())[GoodsNumViewModel::class.java]
        model.loadGoodsNum()
        model.goodsNum.observeData(this) { responseEntity ->
            updateTabTitles(responseEntity)
        }
    }

    private fun updateTabTitles(responseEntity: GoodsNumResp?) {
        // Example: single 12 and compose 3 give 单品(12) and 组合商品(3) when isMchtTypeTwo() is true,
        // otherwise 组合菜品(3).
        if (responseEntity != null) {
            viewDataBinding.tabLayout.getTabAt(0)?.text = "单品(${responseEntity.single})"
            if (AppConfig.isMchtTypeTwo()) viewDataBinding.tabLayout.getTabAt(1)?.text =
                "组合商品(${responseEntity.compose})"
            else viewDataBinding.tabLayout.getTabAt(1)?.text =
                "组合菜品(${responseEntity.compose})"
        } else {
            // A null response shows zero counts instead of leaving the pager's own titles.
            viewDataBinding.tabLayout.getTabAt(0)?.text = "单品(0)"
            if (AppConfig.isMchtTypeTwo()) {
                viewDataBinding.tabLayout.getTabAt(1)?.text =
                    "组合商品(0)"
            } else {
                viewDataBinding.tabLayout.getTabAt(1)?.text =
                    "组合菜品(0)"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // editType 0 and 1 match the pager fragments; the edit screen receives the value under
            // the key editType.
            R.id.add_single_goods_layout -> {
                val bundle = Bundle()
                bundle.putInt("editType", 0)
                findNavController().navigate(
                    R.id.edit_goods, bundle
                )
            }

            R.id.add_combination_goods_layout -> {
                val bundle = Bundle()
                bundle.putInt("editType", 1)
                findNavController().navigate(
                    R.id.edit_goods, bundle
                )
            }

            R.id.category_manage_layout -> {
                findNavController().navigate(
                    R.id.category_management
                )
            }
        }
    }

}
