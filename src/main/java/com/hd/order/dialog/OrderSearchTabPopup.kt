/*
 * Shows a drop-down list of search field labels beside an anchor view and reports the chosen label
 * through callBack. tabType picks the list: 1 gives the three online labels and any other value
 * gives the two offline ones. The same choice is used again to map a clicked position back to its
 * label. Setup runs from init, and the popup is shown inside the view-setup callback rather than
 * by a separate show method. Whenever the popup's dismiss listener fires, callBack receives an
 * empty string.
 */
package com.hd.order.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.order.R
import com.hd.order.adapter.TabOrderSearchAdapter
import com.zyyoona7.popup.EasyPopup

/**解决问题：线上，线下订单  搜索页面选择
 */
class OrderSearchTabPopup(textView: View, private val context: Context, private var tabType: Int, private val callBack: (String) -> Unit) {

    private var popup: EasyPopup? = null

    /**
     * Labels are read from the application context when this object is built, so they follow the
     * locale in effect at that moment.
     */
    private val onlineOrderList = arrayListOf(
        AppConfig.appContext.getString(R.string.order_number),
        AppConfig.appContext.getString(R.string.payment_order_number),
        AppConfig.appContext.getString(R.string.self_mention_code)
    )

    private val offlineOrderList = arrayListOf(
        AppConfig.appContext.getString(R.string.order_number),
        AppConfig.appContext.getString(R.string.payment_order_number)
    )

    private val adapter by lazy { TabOrderSearchAdapter() }
    private val anchorView = textView


    init {
        setupViews()
    }

    private fun setupViews() {
        adapter.apply {
            setNewInstance(if (tabType == 1)onlineOrderList else offlineOrderList)
            setOnItemClickListener { adapter, v, position ->
                onItemClick(adapter, v, position)
            }
        }

        popup = EasyPopup.create()
            //popupLayout，popup根view 的layoutId
           .setContentView(context, R.layout.tab_order_search_layout)
            //设置动画
            .setAnimationStyle(R.style.TopPopAnim)
            //一些View的初始化操作都可以放到这里来
            .setOnViewListener { view, popupWindow ->
                initPopupView(view, popupWindow)
            }
            .setFocusAndOutsideEnable(true)
            .apply()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rapid repeat taps are ignored; a valid tap reports the label and then closes the popup.
        if (!ClickRateLimiter.isFastClick()) {
            callBack.invoke(
                if (tabType == 1) {
                    onlineOrderList[position]
                } else {
                    offlineOrderList[position]
                }
            )
            popup?.dismiss()
        }
    }

    private fun initPopupView(view: View, popupWindow: EasyPopup?) {

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_tab_search)!!
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        recyclerView.adapter = adapter

        anchorView.run {
            // The x offset is minus the anchor's width, so a 120 px wide anchor shifts the popup
            // 120 px to the left.
            popupWindow?.showAtAnchorView(this, 2, 2, -this.width, 0)
        }
        popupWindow?.setOnDismissListener {
            onClearSearch()
        }
    }

    private fun onClearSearch() {
        callBack.invoke("")
    }
}
