/*
 * Hosts the shift handover screen, a ViewPager whose pages come from the shared fragments list,
 * with header tabs kept in the parallel tabs list so that a tab's index equals its page index.
 * init seeds the cash start time, adds the handover page, attaches the adapter, selects the first
 * tab, wires the tab clicks and finally registers itself as page listener. The cashier summary tab
 * and page are added only when the handover fragment calls its callback. Tab clicks and page
 * changes both go through tabChange, and each page change is also posted on the EventBus as a
 * TabSelectedPos.
 */
package com.hd.duty.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.touch.SafeClickListener
import com.quarovo.common.adapter.FragmentLeftAdapter
import com.quarovo.common.widget.BaseActivity
import com.hd.duty.R
import com.hd.duty.api.evenbus.TabSelectedPos
import com.hd.duty.databinding.ActivityDutyBinding
import com.hd.duty.fragment.DutyAdminFragment
import com.hd.duty.fragment.DutyRecordsAdminFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * 交班页：交接、收银员汇总两个标签页
 */
@Route(path = "/duty/Duty")
class DutyActivity : BaseActivity<ActivityDutyBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Index of the tab selected at start; nothing here changes it, so the handover page opens
     * first.
     */
    private var currentIndex = 0
    private val tabs = ArrayList<TextView>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds the same fragments list, so appending to that list and calling notifyDataSetChanged
     * adds a page.
     */
    private val adapter = FragmentLeftAdapter(supportFragmentManager, fragments)

    private fun initDefaultDate() {
        // Only a blank value is filled, so a start time already stored is kept; the new value has
        // the form yyyy-MM-dd 00:00:00, the start of the current day.
        if (AppConfig.cashStartTime.isBlank()) {
            AppConfig.cashStartTime =
                SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 00:00:00"
        }
    }

    private fun initCurrPage() {
        //初始页面
        tabs[currentIndex].isSelected = true
        // The tag marks a page as already opened, the same mark tabChange sets.
        tabs[currentIndex].tag = true
        tabs[currentIndex].setBackgroundColor(resources.getColor(R.color.orange))

        viewDataBinding.viewpager.setCurrentItem(currentIndex)
    }


    private fun initView() {
        try {
            // Appending tab3 and its fragment together keeps index 1 of both lists pointing at the
            // cashier summary.
            tabs.add(viewDataBinding.tab3)
            // 收银员汇总
            fragments.add(DutyRecordsAdminFragment())
            adapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun tabChange(index: Int) {
        // Until initView has run there is only one tab, so a tab3 click calling tabChange(1)
        // returns here.
        if (index > tabs.size - 1) {
            return
        }
        //选中状态不变
        if (tabs[index].isSelected) {
            return
        }
        viewDataBinding.viewpager.setCurrentItem(index)
        //改变选中状态
        for (i in tabs.indices) {
            // Exactly one tab ends up selected: it gets orange and every other tab gets
            // text_black.
            tabs[i].isSelected = index == i
            if (tabs[i].isSelected) {
                tabs[i].setBackgroundColor(resources.getColor(R.color.orange))
            } else {
                tabs[i].setBackgroundColor(resources.getColor(R.color.text_black))
            }
        }
        //标记该页已打开
        if (tabs[index].tag == null) {
            tabs[index].tag = true
        }
    }


    override fun onPageSelected(position: Int) {
        // Swipes also reach here, so the tab selection is brought in line with the page.
        tabChange(position)
        // Posted after tabChange, so receivers get the position once the tab highlight matches the
        // page.
        EventBus.getDefault().post(TabSelectedPos(position))
    }

    class CashRouteClickListener : SafeClickListener() {

        override fun onSafeClick(view: View?) {
            // The three mode checks are separate ifs; cash mode and simple cash mode both lead to
            // /cash/Cash, and table mode leads to /cash/Table.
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

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun setContentView() = R.layout.activity_duty

    override fun init(viewDataBinding: ActivityDutyBinding, savedInstanceState: Bundle?) {

        initDefaultDate()

        //初始化Views
        tabs.add(viewDataBinding.tab2)
        // DutyAdminFragment calls this callback, and initView then appends tab3 and the cashier
        // summary fragment as the second page.
        fragments.add(DutyAdminFragment(callback = {
            initView()
        }))

        viewDataBinding.viewpager.adapter = adapter
        // Uses the page count at this moment, which is 1 because the summary page has not been
        // added yet.
        viewDataBinding.viewpager.offscreenPageLimit = fragments.size
        //初始化当前页面
        initCurrPage()

        //返回收银
        viewDataBinding.tab1.setOnClickListener(CashRouteClickListener())
        //交接
        viewDataBinding.tab2.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(p0: View?) {
                tabChange(0)
            }
        })

        //收银员汇总
        viewDataBinding.tab3.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(p0: View?) {
                tabChange(1)

            }
        })


        // Registered last, after initCurrPage has already set the first page.
        viewDataBinding.viewpager.addOnPageChangeListener(this)
    }

}
