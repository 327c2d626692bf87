/*
 * Builds a tabbed settings screen whose pages depend on configuration. The tab list, tab titles
 * and pager pages all come from the same mFragments order. A page for cash settings is included
 * only in simple cash mode, and one for invoices only when a tax config exists. So with both flags
 * off there are five tabs, and with both on there are seven. An optional callback given through
 * the secondary constructor runs once setup is done.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quarovo.base.AppConfig
import com.quarovo.base.tablayout.TabItem
import com.quarovo.base.tablayout.TabLayout
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.adapter.TabPageAdapter
import com.hd.setting.databinding.FragmentSystemSettingBinding
import com.hd.subscreen.setting.SubScreenSettingFragment
import java.util.ArrayList

class SystemSettingsFragment() : TitleBaseFragment<FragmentSystemSettingBinding>() {

    /**
     * Its order is both the tab order and the pager page order.
     */
    private val mFragments = ArrayList<Fragment>()


    private val tabListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            /**
             * 当一个tab被选中的时候调用
             *
             * @param tab 被选中的tab
             */
            override fun onTabSelected(tab: TabItem) {
                // Taps that ClickRateLimiter counts as too fast are ignored, so neither the page
                // nor the tab colors change.
                if (!ClickRateLimiter.isFastClick()) {
                    viewDataBinding.viewPager.currentItem = tab.position
                    val count = mFragments.size
                    // The normal and selected colors are reapplied to every tab on each accepted
                    // selection.
                    for (i in 0 until count) {
                        viewDataBinding.tabSysSet.getTabAt(i)?.apply {
                            setTabTextColors(this@SystemSettingsFragment.resources.getColor(R.color.color_303133), this@SystemSettingsFragment.resources.getColor(R.color.base_orange))
                        }
                    }
                }
            }

            /**
             * 当一个tab没有被选中的时候调用
             *
             * @param tab 没选中的tab
             */
            override fun onTabUnselected(tab: TabItem) {
            }

            /**
             * 当一个tab已经被选中，并且再次被选中，会回调此方法
             *
             * @param tab 被选中的tab
             */
            override fun onTabReselected(tab: TabItem) {

            }
        }
    }
    /**
     * When the system recreates this fragment it uses the no-argument constructor, so this
     * callback is then null and is skipped.
     */
    private var init:(()->Unit)?=null
    constructor(initialized:()->Unit): this(){
init=initialized
    }



    override fun getTitle() = ResourceUtils.getString(R.string.system_settings)

    override fun init(viewDataBinding: FragmentSystemSettingBinding, savedInstanceState: Bundle?) {
        // Clearing first stops pages from being added twice if init runs again.
        mFragments.clear()
        if (AppConfig.isSimpleCashMode()) {
            mFragments.add(CashSettingFragment())
        }
        mFragments.add(VoiceBroadcastFragemnt())
        mFragments.add(PayTypeFragment())
        mFragments.add(ZeroSettingFragment())
        mFragments.add(SubScreenSettingFragment())
        if (AppConfig.isExistTaxConfig) {
            mFragments.add(InvoicesFragment())
        }
        mFragments.add(OtherSettingFragment())

        with(viewDataBinding.tabSysSet) {
            for (fragment in mFragments) {
                viewDataBinding.tabSysSet.newTab()
                // Each entry must be a TitleBaseFragment or this cast throws. Its getTitle
                // supplies the tab text.
                addTab(newTab().setText((fragment as TitleBaseFragment<*>).getTitle()))
            }
        }
        viewDataBinding.viewPager.adapter = TabPageAdapter(childFragmentManager, mFragments)
        viewDataBinding.tabSysSet.setupWithViewPager(viewDataBinding.viewPager)
        viewDataBinding.tabSysSet.apply {
            setBackgroundColor(resources.getColor(R.color.white))
            addOnTabSelectedListener(tabListener)
        }
        // Runs after the tabs, pager and listener are all set up.
        init?.invoke()
    }

    override fun setContentView() = R.layout.fragment_system_setting

}
