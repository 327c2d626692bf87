/*
 * Hosts two fragments in a NoScrollViewPager, with two TextView tabs whose index matches the page
 * index, and opens on page 1 with the second tab highlighted. Tapping the first tab routes to
 * "/cash/Cash" instead of switching pages, and tapping the second goes through tabChange, which
 * recolours the tabs and moves the pager. tabViews and fragments are filled in init, which has to
 * happen before initCurrPage indexes into them.
 */
package com.hd.cash.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.adapter.FragmentLeftAdapter
import com.quarovo.common.widget.BaseActivity
import com.quarovo.common.widget.NoScrollViewPager
import com.hd.cash.R
import com.hd.cash.databinding.ActivityStockBinding
import com.hd.cash.fragment.HomeStockFragment
import com.hd.cash.fragment.StockFragment

@Route(path = "/cash/Stock")
class StockActivity : BaseActivity<ActivityStockBinding>(), View.OnClickListener {
    /**
     * 待筛选tab集合
     * tab负责显示
     */
    private var tabViews = ArrayList<TextView>()

    /**
     * 待显示fragment集合
     */
    private var fragments = ArrayList<Fragment>()

    /**
     * 默认页面
     */
    private val defaultTab = 1

    /**
     * 适配器
     */
    private val pagerAdapter = FragmentLeftAdapter(supportFragmentManager, fragments)

    /**
     * 初始化当前页面
     */
    private fun initCurrPage() {
        //默认选中
        tabViews[defaultTab].let {
            // The tag marks a tab as already shown, the same flag tabChange sets.
            it.isSelected = true
            it.tag = true
            it.setBackgroundColor(resources.getColor(R.color.orange))
            findViewById<NoScrollViewPager>(R.id.viewpager)!!.currentItem = defaultTab
        }
    }

    /**
     * 选择的tab位置
     */
    private fun tabChange(index: Int) {
        // Out-of-range indexes are ignored, and so is a tab that is already selected, so tapping
        // tab2 while it is selected does nothing.
        if (index < 0 || index > 3) {
            return
        }
        if (tabViews[index].isSelected) {
            return
        }
        findViewById<NoScrollViewPager>(R.id.viewpager)!!.currentItem = index

        tabViews.let {
            for (j in it.indices) {
                // Exactly one tab ends up selected and orange; every other tab gets the text_black
                // background.
                it[j].isSelected = index == j
                if (it[j].isSelected) {
                    it[j].setBackgroundColor(resources.getColor(R.color.orange))
                } else {
                    it[j].setBackgroundColor(resources.getColor(R.color.text_black))
                }
            }
            if (it[index].tag == null) {
                it[index].tag = true
            }
        }
    }


    override fun setContentView(): Int {
        return R.layout.activity_stock
    }

    override fun init(viewDataBinding: ActivityStockBinding, savedInstanceState: Bundle?) {
        // Adding order matters: tab1 is index 0 with HomeStockFragment, and tab2 is index 1 with
        // StockFragment.
        tabViews.add(findViewById<TextView>(R.id.tab1)!!)
        tabViews.add(findViewById<TextView>(R.id.tab2)!!)
        fragments.add(HomeStockFragment())
        fragments.add(StockFragment())
        findViewById<NoScrollViewPager>(R.id.viewpager)!!.adapter = pagerAdapter
        // With the limit equal to the page count (2), both fragments stay alive while the other
        // page is shown.
        findViewById<NoScrollViewPager>(R.id.viewpager)!!.offscreenPageLimit = fragments.size
        initCurrPage()
        findViewById<TextView>(R.id.tab1)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tab2)!!.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (p0?.id) {
            R.id.tab1 -> {
                // This leaves the activity through the router rather than showing page 0.
                RouteNavigator.navigate("/cash/Cash")
            }

            R.id.tab2 -> {
                tabChange(1)
            }
        }
    }
}
