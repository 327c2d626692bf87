/*
 * Runs the settings screen as a pager of setting pages, each chosen by a tab view. At first only
 * the system settings page and its tab exist. When that page fires its callback, the ticket,
 * printer and about pages and their tabs are appended and the adapter is notified. tabViews and
 * fragments are kept in the same order, so tab index i shows page i. The first tab is not in that
 * list and instead opens a route chosen from the app mode.
 */
package com.hd.setting.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.adapter.FragmentLeftAdapter
import com.quarovo.common.widget.BaseActivity
import com.hd.setting.R
import com.hd.setting.databinding.ActivitySettingBinding
import com.hd.setting.fragment.PrinterSettingFragment
import com.hd.setting.fragment.TicketSettingFragment
import com.hd.setting.fragment.system.SystemSettingsFragment
import com.hd.update.view.fragment.AboutFragment

@Route(path = "/setting/Setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {
    private val viewpager get() = viewDataBinding.viewpager
    private val tab1 get() = viewDataBinding.tab1
    private val tab2 get() = viewDataBinding.tab2
    private val tab3 get() = viewDataBinding.tab3
    private val tab4 get() = viewDataBinding.tab4
    private val tab5 get() = viewDataBinding.tab5
    /**
     * Index i matches fragments[i]: tab2 is index 0, and tab3 to tab5 follow once initView runs.
     */
    private val tabViews = ArrayList<TextView>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Built with the fragments list that initView later appends to before calling
     * notifyDataSetChanged.
     */
    private val pagerAdapter = FragmentLeftAdapter(supportFragmentManager, fragments)
    private var currentIndex = 0
    /**
     * Guards the system page callback so initView runs at most once, since a second run would add
     * duplicate tabs and pages.
     */
    private var systemLoaded = false

    override fun init(viewDataBinding: ActivitySettingBinding, bundle: Bundle?) {
        tabViews.add(findViewById<TextView>(R.id.tab2)!!)
        fragments.add(
            SystemSettingsFragment {
                // The remaining tabs are added only once, after the system settings page reports back
                if (!systemLoaded) {
                    systemLoaded = true
                    initView()
                }
            }
        )
        
        viewpager.adapter = pagerAdapter
        // Set while only one page exists, so the limit is 1 at this point.
        viewpager.offscreenPageLimit = fragments.size

        // Selects the system page; the bounds check in tabChange needs tabViews to already hold
        // tab2.
        tabChange(0)

        tab1.throttleClickListener(this)
        tab2.throttleClickListener(this)
        tab3.throttleClickListener(this)
        tab4.throttleClickListener(this)
        tab5.throttleClickListener(this)
    }

    /**
     * Appends tabs and pages in matching order; after it runs both lists hold four entries.
     */
    private fun initView() {
        tabViews.add(findViewById<TextView>(R.id.tab3)!!)
        tabViews.add(findViewById<TextView>(R.id.tab4)!!)
        tabViews.add(findViewById<TextView>(R.id.tab5)!!)
        fragments.add(TicketSettingFragment())
        fragments.add(PrinterSettingFragment())
        fragments.add(AboutFragment())
        pagerAdapter.notifyDataSetChanged()
    }

    private fun initCurrPage() {
        tabViews[currentIndex].isSelected = true
        tabViews[currentIndex].tag = true
        tabViews[currentIndex].setBackgroundColor(resources.getColor(R.color.orange))
        viewpager.currentItem = currentIndex
    }


    private fun tabChange(index: Int) {
        // Only indexes below tabViews.size pass, so taps on tab3 to tab5 (indexes 1 to 3) do
        // nothing while tabViews has a single entry.
        if (index < 0 || index > tabViews.size || tabViews.size <= index) return

        // Tapping the tab already shown is ignored, leaving the pager and the colors untouched.
        if (tabViews[index].isSelected) return

        viewpager.currentItem = index
        var i = 0
        // Highlights only the chosen tab. For example, index 2 turns tab4 orange and tab2, tab3
        // and tab5 black, and puts the pager on the printer page.
        for (tabView in tabViews) {
            tabView.isSelected = (index == i++)
            if (tabView.isSelected){
                tabView.setBackgroundColor(resources.getColor(R.color.orange))
            }else{
                tabView.setBackgroundColor(resources.getColor(R.color.text_black))
            }
        }

        // The tag marks a tab that has been visited at least once; it is set once and never
        // cleared here.
        if (tabViews[index].tag == null) {
            tabViews[index].tag = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab1 -> {
                // Opens the cash or table screen depending on the current app mode; this tab has
                // no page of its own in the pager.
                if (AppConfig.isCashMode()) {
                    RouteNavigator.navigate("/cash/Cash")
                }
                if (AppConfig.isTableMode()) {
                    RouteNavigator.navigate("/cash/Table")
                }
                if (AppConfig.isSimpleCashMode()) {
                    RouteNavigator.navigate("/cash/Cash")
                }
            }

            R.id.tab2 -> {
                tabChange(0)
            }
            R.id.tab3 -> {
                tabChange(1)
            }
            R.id.tab4 -> {
                tabChange(2)
            }
            R.id.tab5 -> {
                tabChange(3)
            }
        }
    }

    override fun setContentView(): Int = R.layout.activity_setting
}
