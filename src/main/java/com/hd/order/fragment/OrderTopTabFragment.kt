/*
 * Shows a row of order-status tabs and an order-number search box for one of four order types, and
 * passes user actions to an OrderTabListener. The order type comes from the constructor and is
 * read back from the arguments in init. It decides both which tab titles setupTabs builds and how
 * mapTabIndexToStatus turns a tab position into a status code. Selecting a tab reports
 * onStatusChanged with that code. The search button moves selection to the first tab, then reports
 * onSearch with the current status, the trimmed order number and the search-type label. Both
 * callbacks are null-safe, so nothing is reported until setTabListener has been called.
 */
package com.hd.order.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.quarovo.base.AppConfig
import com.quarovo.base.tablayout.TabItem
import com.quarovo.base.tablayout.TabLayout
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.input.PopupBuilder
import com.hd.order.R
import com.hd.order.dialog.OrderSearchTabPopup
import com.hd.order.databinding.OrderTopTabItemBinding
import com.quarovo.base.utils.hideSoftInput

class OrderTopTabFragment() : BaseFragment<OrderTopTabItemBinding>(), View.OnClickListener {
    private val layoutRes = R.layout.order_top_tab_item
    private val tabTitles = ArrayList<String>()
    /**
     * Starts at -1 and keeps the last mapped status; every order type maps its first tab back to
     * -1, and this value is what performSearch sends with onSearch.
     */
    private var selectedStatus = -1
    private var tabListener: OrderTabListener? = null
    /**
     * Stays 1 for an instance made through the no-arg constructor with no arguments; otherwise
     * init overwrites it from the arguments.
     */
    private var orderType: Int? = 1

    interface OrderTabListener {
        fun onStatusChanged(status: Int)
        fun onSearch(status: Int, orderNo: String, searchType: String)
    }

    /**
     * Built once per fragment, so setupTabs always attaches the same listener object; unselect and
     * reselect are ignored, so tapping the current tab again sends no status callback.
     */
    private val tabListenerLazy by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabItem: TabItem) { mapTabIndexToStatus(tabItem.position) }
            override fun onTabUnselected(p0: TabItem) {}
            override fun onTabReselected(p0: TabItem) {}
        }
    }

    /**
     * Titles are appended in exactly the order mapTabIndexToStatus expects, so adding, removing or
     * moving a title here must be mirrored there or positions will map to the wrong status.
     */
    private fun setupTabs() {
        tabTitles.clear()
        when(orderType){
            1 ->{
                // orderType=1：all、pending order、be delivered、shipped、to mentioned、completed
                // orderType=1：all、pending_order、waitingDelivery、deliverying、to_mentioned、completed
                if(AppConfig.isMchtTypeOne()){
                    tabTitles.add(getString(R.string.all))
                    tabTitles.add(getString(R.string.pending_order))
                    tabTitles.add(getString(R.string.be_delivered))
                    tabTitles.add(getString(R.string.shipped))
                    tabTitles.add(getString(R.string.to_mentioned))
                    tabTitles.add(getString(R.string.completed))
                }else{
                    tabTitles.add(getString(R.string.all))
                    tabTitles.add(getString(R.string.pending_order))
                    tabTitles.add(getString(R.string.waitingDelivery))
                    tabTitles.add(getString(R.string.deliverying))
                    tabTitles.add(getString(R.string.to_mentioned))
                    tabTitles.add(getString(R.string.completed))
                }
            }
            // Type 2 has two tabs for other merchant kinds and three for type-one merchants; the
            // extra third tab is position 2, which mapTabIndexToStatus maps to 14.
            2 ->{
                tabTitles.add(getString(R.string.all))
                tabTitles.add(getString(R.string.already_paid))
                if(AppConfig.isMchtTypeOne()){
                    tabTitles.add(getString(R.string.no_order_return))
                }
            }
            3 ->{
                tabTitles.add(getString(R.string.all))
                // Only the wording depends on the merchant kind; positions 1 and 2 map to statuses
                // 1 and 2 in either case.
                tabTitles.add(getString(if(AppConfig.isMchtTypeOne()) R.string.be_delivered else R.string.waitingDelivery))
                tabTitles.add(getString(if(AppConfig.isMchtTypeOne()) R.string.shipped else R.string.deliverying))
                tabTitles.add(getString(R.string.to_mentioned))
                tabTitles.add(getString(R.string.completed))
                tabTitles.add(getString(R.string.cancelled))
            }
            4 ->{
                tabTitles.add(getString(R.string.all))
                tabTitles.add(getString(R.string.pending))
                tabTitles.add(getString(R.string.pending_refund))
                tabTitles.add(getString(R.string.refunded))
            }

        }
        viewDataBinding.tabLayout.apply {
            for (title in tabTitles) {
                addTab(newTab().setText(title))
            }
            setTabTextColors(ContextCompat.getColor(requireContext(), R.color.color_303133), ContextCompat.getColor(requireContext(), R.color.orange))
        }
        viewDataBinding.tabLayout.addOnTabSelectedListener(tabListenerLazy)
    }

    fun setTabListener(listener: OrderTabListener) { this.tabListener = listener }

    /**
     * The system recreates fragments through the no-arg constructor, so orderType is also kept in
     * the arguments, which init reads back.
     */
    constructor(setOrderType: Int) : this() {
        this.orderType = setOrderType
        arguments = Bundle().apply { putInt("orderType", setOrderType) }
    }

    override fun init(viewDataBinding: OrderTopTabItemBinding, savedInstanceState: Bundle?) {
        // Without arguments, as after the no-arg constructor, orderType keeps its default of 1;
        // the secondary constructor always stores the key.
        arguments?.let { orderType = it.getInt("orderType") }
        // Set up before the click listeners below are attached, so it is configured before any tap
        // can open the search-type popup.
        PopupBuilder.getInstance().setActivity(activity).setRootView(viewDataBinding.root).build()
        viewDataBinding.apply {
            // The search-type selector only exists for types 1 and 2; types 3 and 4 still send
            // whatever tvSearchType shows as searchType.
            selectTypeWrapper.visibility =
                if(orderType == 1 || orderType == 2) View.VISIBLE else View.GONE
            setupTabs()
            tvOrderSearch.setClickListener(this@OrderTopTabFragment)
            selectTypeWrapper.setClickListener(this@OrderTopTabFragment)
        }
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the
        // search field; this changes the whole activity window, not just this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewDataBinding.etEditOrder.setOnKeyListener { v, keyCode, event -> handleEnterKey(keyCode, v) }
    }

    /**
     * The key action is not checked, so both the down and up events of Enter hide the keyboard;
     * returning false lets the field still handle the key, and Enter never starts a search.
     */
    private fun handleEnterKey(keyCode: Int, v: View): Boolean {
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            v.hideSoftInput()
        }
        return false
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun animateArrow(spring:Boolean) {
        // 设置旋转中心点为箭头图标的中心点（相对于图标自身）
        val imagView = viewDataBinding.imgDropDownIndicator

        // 首先设置立旋转中心点
        imagView.pivotX = imagView.width / 2f
        // The pivot uses the current measured size, so an icon 24 px square turns about (12, 12);
        // before layout both sizes are 0 and the pivot would sit at the corner.
        imagView.pivotY = imagView.height / 2f

        // True turns the arrow down when the popup opens; false turns it back, and it is called
        // from the popup's result callback.
        val rotateAnimator = if(spring) ObjectAnimator.ofFloat(viewDataBinding.imgDropDownIndicator, "rotation", 0f, 180f)// 箭头从0度旋转到180度
        else ObjectAnimator.ofFloat(viewDataBinding.imgDropDownIndicator, "rotation", 180f, 0f)// 箭头从180度旋转回0度

        rotateAnimator.duration = 200 // 动画时长（毫秒）
        rotateAnimator.start() // 启动动画
    }

    private fun performSearch() {
        val orderNo = viewDataBinding.etEditOrder.text.toString().trim()
        val searchType = viewDataBinding.tvSearchType.text.toString().trim()
        // Trimming means input of only spaces, such as "   ", counts as empty: a toast is shown
        // and no callback fires.
        if (orderNo.isEmpty()) {
            ToastUtils.show(getString(R.string.enter_the_order))
        } else {
            LogUtil.logDebug("---------搜索的订单号是" + orderNo);
            val tabLayout = viewDataBinding.tabLayout
            // Selection moves to the "all" tab before onSearch, so the visible tab matches a
            // search across all statuses.
            tabLayout.selectTab(0)
            tabListener?.onSearch(selectedStatus, orderNo,searchType)
        }
    }

    /**
     * A position with no branch for the current type leaves selectedStatus unchanged, yet
     * onStatusChanged still fires with the old value. Example: type 4, position 2 gives 6; type 2
     * for a non-type-one merchant only ever yields -1 or 3.
     */
    private fun mapTabIndexToStatus(index: Int) {
        when(orderType){
            1 ->{
                //   all、pending order、be delivered、shipped、to mentioned、completed
                //  0、  1 、 2 、 3、 4、 5
                //   -1、  9 、 1 、 2、 12、 3
                if(AppConfig.isMchtTypeOne()){
                    when (index) {
                        0 -> selectedStatus = -1
                        1 -> selectedStatus = 9
                        2 -> selectedStatus = 1
                        3 -> selectedStatus = 2
                        4 -> selectedStatus = 12
                        5 -> selectedStatus = 3
                    }
                }else{
                    //   all、pending order、waitingDelivery、deliverying、to_mentioned、completed
                    //  0、  1 、 2 、 3、 4、 5
                    //   -1、  9 、 1 、 2、 12、 3
                    when (index) {
                        0 -> selectedStatus = -1
                        1 -> selectedStatus = 9
                        2 -> selectedStatus = 1
                        3 -> selectedStatus = 2
                        4 -> selectedStatus = 12
                        5 -> selectedStatus = 3
                    }
                }
            }
            2 ->{
                when (index) {
                    0 -> selectedStatus = -1
                    1 -> selectedStatus = 3
                    2 -> selectedStatus = 14
                }
            }
            3 ->{
                when (index) {
                    0 -> selectedStatus = -1
                    1 -> selectedStatus = 1
                    2 -> selectedStatus = 2
                    3 -> selectedStatus = 12
                    4 -> selectedStatus = 3
                    5 -> selectedStatus = 4
                }
            }
            4 ->{
                when (index) {
                    0 -> selectedStatus = -1
                    1 -> selectedStatus = 5
                    2 -> selectedStatus = 6
                    3 -> selectedStatus = 7
                }
            }
        }


        // Called on every selection, even when the new status equals the previous one.
        tabListener?.onStatusChanged(selectedStatus)
    }

    fun clearSearchInput() {
        // Clears only the text; the selected tab and selectedStatus stay as they were.
        viewDataBinding.etEditOrder.text!!.clear()
    }

    override fun setContentView(): Int = layoutRes

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_order_search ->{
                performSearch()
            }
            R.id.select_type_wrapper -> {
                // An empty popup result keeps the current label, but the arrow is still turned
                // back in either case.
                OrderSearchTabPopup(viewDataBinding.tvSearchType,requireContext(),orderType!!) {if(it.isNotEmpty()){ viewDataBinding.tvSearchType.text = it}; animateArrow(false)}
                animateArrow(true)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
