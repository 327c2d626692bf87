/*
 * Shows a popup of order messages, plus a stock-alert tab in retail mode, with paging done by the
 * caller. show() must run first: it creates easyPopup, whose view listener sets up the tabs, the
 * message list and the refresh layout. showAt() then displays the popup and starts a refresh. Each
 * refresh or load-more goes through loadPage() to onPageRequest, and the caller passes the server
 * page back to bindResult(), which fills msgData, updates the per-type counts and stops the
 * refresh.
 */
package com.hd.cash.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.widget.refresh.RefreshLayout
import com.hd.cash.R
import com.hd.cash.adapter.MsgListAdapter
import com.hd.cash.adapter.MsgTypeAdapter
import com.hd.cash.api.response.MsgResult
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 自定义消息弹窗
 */
class MessagePopup(
    private val context: Context,
    private val onPageRequest: ((type: Int, pageIndex: Int, pageSize: Int) -> Unit)?,
    private val onMsgRead: ((type: Int, id: String) -> Unit)?,
    private val onMoreClick: ((type: Int) -> Unit)?,
    private val onCountChanged: ((count: Int) -> Unit)?
) {

    /**
     * Created in show(); dismiss(), bindResult(), showAt() and autoRefresh() all need show() to
     * have run first.
     */
    private lateinit var easyPopup: EasyPopup

    private var curMsgTypeIndex = 0 // 消息列表类型index：0：订单消息 1：库存消息
    private var selectedMsg: MsgResult.MsgBean? = null
    private var total = 0
    private var isLoadMore = false
    private var msgData = ArrayList<MsgResult.MsgBean>() //消息数据
    private var msgTypeData = ArrayList<MsgResult.MsgTypeBean>()
    /**
     * Always an entry of msgTypeData; its type goes with every page request.
     */
    private var curMsgType: MsgResult.MsgTypeBean//消息列表类型

    private var pageIndex = 1 //页码
    private var pageSize = 10 //页面大小

    /**
     * A click stores the message as selectedMsg and passes it to handleMsgClick with the current
     * tab's type.
     */
    private val msgAdapter: MsgListAdapter by lazy {
        MsgListAdapter { _, msg ->
            selectedMsg = msg
            handleMsgClick(curMsgType.type, selectedMsg)
        }
    }

    /**
     * Switching tabs empties the list and starts a refresh, so loadPage asks for page 1 of the
     * newly selected type.
     */
    private val typeAdapter: MsgTypeAdapter by lazy {
        MsgTypeAdapter { pos, data ->
            curMsgTypeIndex = pos
            curMsgType = data
            resetList()
            autoRefresh()
        }
    }

    /**
     * Order messages are always index 0, so curMsgTypeIndex 0 starts on orders; the stock tab is
     * added only in retail mode.
     */
    init {
        // 初始化消息类型数据
        msgTypeData.add(MsgResult.MsgTypeBean("订单消息", TYPE_ORDER))
        //库存预警按条件显示
        if (AppConfig.isRetailMode()) {
            msgTypeData.add(MsgResult.MsgTypeBean("库存预警", TYPE_STOCK))
        }
        curMsgType = msgTypeData[curMsgTypeIndex]
    }

    private fun resetList() {
        msgData.clear()
        msgAdapter.clearItems()
        msgAdapter.addItemList(msgData)
    }

    private fun initPopupViews(view: View, popup: EasyPopup) {
        view.apply {
            // 关闭按钮
            view.findViewById<ImageView>(R.id.iv_msg_close)!!.setClickListener {
                easyPopup.dismiss()
            }

            // 一键已读全部按钮
            view.findViewById<TextView>(R.id.tv_msg_all_read)!!.setClickListener {
                if (msgData.size > 0) onMoreClick?.invoke(curMsgType.type)
            }

            // 消息类型列表
            view.findViewById<RecyclerView>(R.id.rv_msg_type)!!.apply {
                layoutManager = LinearLayoutManager(context)
            }.apply {
                typeAdapter.addItemList(msgTypeData)
                adapter = typeAdapter
            }

            // 消息列表
            view.findViewById<RecyclerView>(R.id.rv_msg)!!.apply {
                layoutManager = LinearLayoutManager(context)
            }.apply {
                msgAdapter.addItemList(msgData)
                adapter = msgAdapter
            }

            // 下拉刷新
            view.findViewById<RefreshLayout>(R.id.rel_msg)!!.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }.apply {
                // Pull-to-refresh starts again at page 1 and load-more asks for the next page; the
                // caller returns both through bindResult.
                addOnRefreshListener { loadPage() }
                addOnLoadMoreListener { loadPage(isLoadmore = true) }
            }
        }
    }

    /**
     * Unread messages (isRead 0) are reported through onMsgRead, with a null id sent as an empty
     * string. Only order messages that have an orderType open the order page, sending ORDER_STATUS
     * -1 when orderStatus is null, and then close the popup; stock messages are only marked read.
     */
    private fun handleMsgClick(type: Int, msg: MsgResult.MsgBean?) {
        val m = msg ?: return
        val isTypeOrder = type == TYPE_ORDER
        if (m.isRead == 0) onMsgRead?.invoke(type, m.id ?: "")

        if (isTypeOrder) { //订单消息
            val orderType = m.orderType ?: return
            ARouter.getInstance().build("/order/Order")
                .withInt("ORDER_TYPE", orderType)
                .withInt("ORDER_STATUS", m.orderStatus ?: -1)
                .withString("ORDER_NO", m.orderNo)
                .withTransition(R.anim.page_action_in, R.anim.page_action_out)
                .navigation()
            dismiss()
        }
    }

    private fun loadPage(isLoadmore: Boolean = false) {
        // Example: if bindResult last saw current 2, a load-more requests page 3, while a refresh
        // always goes back to page 1.
        if (isLoadmore) pageIndex++ else pageIndex = 1
        isLoadMore = isLoadmore
        onPageRequest?.invoke(curMsgType.type, pageIndex, pageSize)
    }

    /**
     * 模拟刷新
     */
    private fun autoRefresh() {
        easyPopup.findViewById<RefreshLayout>(R.id.rel_msg)!!.autoRefresh()
    }

    /**
     * Order tabs take orderMsgNum and every other tab takes stockMsgNum, with null counted as 0.
     * For example, 3 order and 5 stock messages in retail mode report 8 to onCountChanged. The tab
     * list is then rebuilt and curMsgType read again so the tabs show the new counts.
     */
    private fun updateTypeCounts(result: MsgResult?) {
        var totalCount = 0
        result?.let {
            msgTypeData.forEachIndexed { index, msgType ->
                if (msgType.type == TYPE_ORDER) { //订单
                    msgType.msgCount = it.orderMsgNum ?: 0
                } else { //库存
                    msgType.msgCount = it.stockMsgNum ?: 0
                }
                totalCount += msgType.msgCount
                msgTypeData[index] = msgType
            }
            curMsgType = msgTypeData[curMsgTypeIndex]
            typeAdapter.clearItems()
            typeAdapter.addItemList(msgTypeData)
        }
        onCountChanged?.invoke(totalCount)
    }

    companion object {
        final const val TYPE_ORDER = 1
        final const val TYPE_STOCK = 2
    }

    fun show(): MessagePopup {
        val wh = ScreenUtils.getScreenSize(context)
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.dialog_msg, wh[0] / 2, wh[1] * 85 / 100)
            .setBackgroundDimEnable(true)
            .setFocusAndOutsideEnable(true)
            .setOnViewListener { view, popup -> initPopupViews(view, popup) }
            .apply()
        return this
    }

    fun dismiss() {
        easyPopup.dismiss()
    }

    fun bindResult(result: MsgResult?) {
        result?.let {
            // A refresh replaces the list, and a load-more adds the new records after the existing
            // ones.
            if (!isLoadMore) {
                resetList()
            }
            total = it.list?.total ?: 0
            // The page index follows the server's current page, so the next load-more continues
            // from it. A missing value gives 0, so the next load-more requests page 1.
            pageIndex = it.list?.current ?: 0
            it.list?.records?.let { list ->
                msgAdapter.insertItems(msgData.size, list)
                msgData.addAll(list)
            }
            updateTypeCounts(result)
        }
        // This runs even when result is null, so the refresh or load-more indicator stops in
        // either case.
        easyPopup.findViewById<RefreshLayout>(R.id.rel_msg)!!.finish()
    }

    fun showAt(anchorView: View) {
        easyPopup.showAtAnchorView(anchorView, 0, 0)
        resetList()
        autoRefresh()
    }
}
