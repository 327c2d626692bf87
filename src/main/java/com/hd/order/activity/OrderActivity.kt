/*
 * Runs the order screen: a ViewPager of order-list pages driven by a row of tab TextViews, where
 * tab index i selects page i. init reads the intent extras, requests the first page of online
 * orders and adds only the under-line page. When UnderLineFragment invokes its callback, initView
 * appends the online, third-party and refund pages, jumps to the tab the intent asks for once the
 * main looper is idle, and creates the keyboard scanner. Each page change posts an EventBus
 * MessageEvent naming the page after an 80 ms delay.
 */
package com.hd.order.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.ScanCodeParser
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.adapter.FragmentLeftAdapter
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.widget.BaseModelActivity
import com.hd.order.R
import com.hd.order.databinding.ActivityOrderBinding
import com.hd.order.fragment.OnlineFragment
import com.hd.order.fragment.RefundFragment
import com.hd.order.fragment.ThirdPartyOrderFragment
import com.hd.order.fragment.UnderLineFragment
import com.hd.order.viewmodel.OrderListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// 线上点单
@Route(path = "/order/Order")
class OrderActivity : BaseModelActivity<ActivityOrderBinding, OrderListViewModel>(),
    View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Nothing shown changes this, so initCurrPage always selects index 0, the tab3 page.
     */
    private var currIndex: Int = 0
    private var scanKeyManager: KeyboardScanner? = null

    /**
     * Kept parallel to fragments: tab3, tab2, tab4 and tab5 sit at indices 0 to 3, matching the
     * under-line, online, third-party and refund pages. tab1 is not in the list because it leaves
     * the screen instead.
     */
    private val tvTabs = ArrayList<TextView>()
    private val fragments = ArrayList<Fragment>()
    private var msgOrderType: Int = -1// 1-线上订单 2-第三方订单
    private var msgOrderStatus: Int = -1// 当线上订单为该字段有意义
    private var msgOrderNo: String? = ""
    /**
     * Built over fragments, which starts with one page; initView appends three more and then calls
     * notifyDataSetChanged.
     */
    private val adapter = FragmentLeftAdapter(supportFragmentManager, fragments)

    override fun setContentView(): Int = R.layout.activity_order

    @SuppressLint("CheckResult")
    override fun init(viewDataBinding: ActivityOrderBinding, savedInstanceState: Bundle?) {
        initIntentData()
        prepareOnlineData()
        tvTabs.add(viewDataBinding.tab3)
        // The remaining pages and the scanner depend on this callback, which runs initView on
        // lifecycleScope.
        fragments.add(UnderLineFragment("") {
            lifecycleScope.launch {
                initView()
            }
        })

        viewDataBinding.viewpager.adapter = this.adapter
        viewDataBinding.viewpager.offscreenPageLimit = 1
        initListener()
        initCurrPage()
    }

    private fun getOnLineData(isShow: Boolean) {
        mViewModel.getOnlineOrderList(
            isShow,
            AppConfig.mchtNo,
            AppConfig.mchtType,
            AppConfig.storeNo,
            pageNum = 1,
            pageSize = 10
        )
    }

    /**
     * Sends the intent's order number to either the online page or the refund page, never both.
     * With status 6, the refund call gets msgOrderNo and the online call gets "". With status 2,
     * it is the other way round.
     */
    private fun getOrderNoByStatus(status: Int, isRefund: Boolean = false): String? {
        var orderNo: String? = ""
        when (status) {
            5, 6, 7 -> {
                if (isRefund) orderNo = msgOrderNo
            }
            else -> {
                if (!isRefund) orderNo = msgOrderNo
            }
        }
        return orderNo
    }

    private fun initCurrPage() {
        // A tag of true marks the tab as visited; tabChange sets the same mark.
        tvTabs[currIndex].isSelected = true
        tvTabs[currIndex].tag = true
        tvTabs[currIndex].setBackgroundColor(resources.getColor(R.color.orange) )
        //预加载左边页面
        viewDataBinding.viewpager.setCurrentItem(currIndex, false)
    }

    override fun onStart() {
        super.onStart()
        // The page event is re-posted only after initView has grown the list to four pages, so
        // before that onStart posts nothing.
        if (fragments.isEmpty() || fragments.size <= 2)
            return
        selectedCurrentPage(viewDataBinding.viewpager.currentItem)
    }

    private fun initIntentData() {
        msgOrderType = intent.getIntExtra("ORDER_TYPE", -1)
        msgOrderStatus = intent.getIntExtra("ORDER_STATUS", -1)
        // getStringExtra returns null when the extra is missing, so msgOrderNo can be null despite
        // its "" start value.
        msgOrderNo = intent.getStringExtra("ORDER_NO")
    }

    private fun initListener() {
        viewDataBinding.tab1.setClickListener(this)
        viewDataBinding.tab2.setClickListener(this)
        viewDataBinding.tab3.setClickListener(this)
        viewDataBinding.tab4.setClickListener(this)
        viewDataBinding.tab5.setClickListener(this)
        viewDataBinding.viewpager.addOnPageChangeListener(this)
    }

    /**
     * Left empty so back presses do nothing. dispatchKeyEvent still passes the back key to super.
     */
    override fun onBackPressed() {
    }

    internal fun initView() {
        tvTabs.add(viewDataBinding.tab2)
        tvTabs.add(viewDataBinding.tab4)
        tvTabs.add(viewDataBinding.tab5)

        fragments.add(
            OnlineFragment(
                    if (1 == msgOrderType) getOrderNoByStatus(msgOrderStatus) else ""
            )
        )
        fragments.add(ThirdPartyOrderFragment(if (2 == msgOrderType) msgOrderNo else ""))
        fragments.add(RefundFragment(if (1 == msgOrderType) getOrderNoByStatus(msgOrderStatus, true) else ""))
        adapter.notifyDataSetChanged()


        // Runs once, because it returns false, the next time the queue is idle, after the new
        // pages are attached. Type 1 with status 5 to 7 opens the refund tab (3), other type-1
        // statuses open the online tab (1), and type 2 opens the third-party tab (2). Any other
        // type stays on page 0.
        Looper.myQueue().addIdleHandler {
            when (msgOrderType) {
                1 -> {
                    when (msgOrderStatus) {
                        5, 6, 7 -> tabChange(3)
                        else -> tabChange(1)
                    }
                }
                2 -> {
                    tabChange(2)
                }
            }

            false
        }

        // A scan is acted on only if it parses to both an orderNo and a takeCode; otherwise
        // nothing happens.
        scanKeyManager = KeyboardScanner {
            if (ScanCodeParser.getInstance().isValidScanCode(it)) {
                val orderInfo = ScanCodeParser.getInstance().parseScanCode(it)
                val orderNo = orderInfo["orderNo"]
                val takeCode = orderInfo["takeCode"]
                if (orderNo != null && takeCode != null) {
                    this.showScanVerifyPop(this, orderNo, takeCode)
                }
            }
        }
    }

    private fun prepareOnlineData() {
        getOnLineData(false)
    }

    private fun selectedCurrentPageDelay(position: Int) {
        lifecycleScope.launch {
            // The 80 ms wait puts the event after the page switch has started rather than during
            // the selection callback.
            delay(80)
            selectedCurrentPage(position)
        }
    }

    private fun selectedCurrentPage(position: Int) {
        when (position) {
            0 -> EventBus.getDefault().post(MessageEvent("UNDER"))
            // 加载线上订单界面
            1 -> EventBus.getDefault().post(MessageEvent("ONLINE"))
            2 -> EventBus.getDefault().post(MessageEvent("THIRDPARTY"))
            3 -> EventBus.getDefault().post(MessageEvent("REFUND"))
        }
    }

    private fun tabChange(position: Int) {
        // Until initView runs, tvTabs holds one tab, so every position except 0 is ignored.
        if (position < 0 || position > tvTabs.size - 1)
            return

        // Re-tapping the current tab is a no-op, so no duplicate page event is posted.
        if (tvTabs[position].isSelected)
            return
        // Changing currentItem fires onPageSelected, which posts the delayed event.
        viewDataBinding.viewpager.currentItem = position
        for (i in tvTabs.indices) {
            tvTabs[i].isSelected = position == i
            if (tvTabs[i].isSelected) {
                tvTabs[i].setBackgroundColor(resources.getColor(R.color.orange))
            } else {
                tvTabs[i].setBackgroundColor(resources.getColor(R.color.text_black))
            }
        }
        if (tvTabs[position].tag == null)
            tvTabs[position].tag = true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key except back goes to the scanner and returns true, so views never see it.
        // Before initView creates the scanner, these keys are simply consumed.
        if (event.keyCode != KeyEvent.KEYCODE_BACK) {
            // 不处理back key的分发
            if (event.keyCode != KeyEvent.KEYCODE_BACK) {
                scanKeyManager?.onKeyEvent(event)
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tab1 -> {
                // Clears the "left_order" preference and then navigates by mode. Cash and retail
                // modes both open /cash/Cash, and each mode check that passes triggers its own
                // navigation.
                SpUtil.put(AppConfig.appContext, "left_order", "")
                if (AppConfig.isCashMode()) RouteNavigator.navigate("/cash/Cash")
                if (AppConfig.isTableMode()) RouteNavigator.navigate("/cash/Table")
                if (AppConfig.isRetailMode()
                )
                    RouteNavigator.navigate("/cash/Cash")
            }
            R.id.tab3 -> {
                tabChange(0)
            }
            R.id.tab2 -> {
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

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The selection event comes both from swipes and from tabChange setting currentItem.
     */
    override fun onPageSelected(position: Int) {
        selectedCurrentPageDelay(position)
    }
}
