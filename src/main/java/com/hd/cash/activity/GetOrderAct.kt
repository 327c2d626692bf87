/*
 * Shows the current store's saved orders so the cashier can take one back: the left list holds the
 * orders loaded from GetGoodCache, the right list the goods of the order being viewed, and a
 * summary line gives their count and total. Tapping an order fills the right list, deleting one
 * removes it from the cache and the list, and confirming hands the selected order back to the
 * caller as the activity result, removes it from the cache and closes the page. The two adapters
 * and goodList are shared by every handler, and item positions always refer to goodsListAdapter's
 * current items.
 */
package com.hd.cash.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.event.OrderIdLogEvent
import com.quarovo.common.service.log.event.OrderSubmitLogEvent
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.BaseActivity
import com.hd.cash.GetGoodCache
import com.hd.cash.R
import com.hd.cash.adapter.GetGoodsListAdapter
import com.hd.cash.adapter.ScanGoodsListAdapter
import com.hd.cash.bean.GetGood
import com.hd.cash.databinding.ActivityGetOrderBinding

/**
 * Reached through the router path "/cash/GetOrder" or directly through start.
 */
@Route(path = "/cash/GetOrder")
class GetOrderAct : BaseActivity<ActivityGetOrderBinding>(), View.OnClickListener {
    /**
     * Left list of orders; its items are what click, delete, query and confirm positions index
     * into.
     */
    private val goodsListAdapter: GetGoodsListAdapter by lazy { GetGoodsListAdapter() }

    /**
     * Right list of one order's goods; its getTotalSaving supplies the price shown in the summary.
     */
    private val scanGoodsAdapter: ScanGoodsListAdapter by lazy { ScanGoodsListAdapter(this, 2) }
    /**
     * Both are read from the start extras in onCreate, falling back to 0 and an empty string when
     * an extra is missing.
     */
    private var form = 0
    private var strNo = ""

    /**
     * Snapshot of the store's orders taken in lazy and after each deletion; typing in the search
     * box and querying do not update it.
     */
    var goodList: MutableList<GetGood> = mutableListOf()

    companion object {
        // start uses this code when flag is 1 and REQUEST_FORM_OTHER for any other flag, so the
        // caller's onActivityResult can tell the two launches apart.
        const val REQUEST_FORM_ONE = 10010
        const val REQUEST_FORM_OTHER = 10011
        // Key under which the confirm branch of onClick puts the chosen GetGood into the result
        // intent.
        const val GET_GOOD_DATA = "GetGoodData"
        const val FORM_KEY = "form"
        const val STR_NO_KEY = "strNo"

        /**
         * 启动页面
         */
        @JvmStatic
        fun start(context: AppCompatActivity, flag: Int, strNo: String) {
            val intent = Intent(context, GetOrderAct::class.java)
            intent.putExtra(FORM_KEY, flag)
            intent.putExtra(STR_NO_KEY, strNo)
            if (1 == flag) {
                context.startActivityForResult(intent, REQUEST_FORM_ONE)
            } else {
                context.startActivityForResult(intent, REQUEST_FORM_OTHER)
            }
        }
    }

    /**
     * Makes the search box focusable and focuses it on tap, ignoring taps the rate limiter treats
     * as too fast.
     */
    private fun focusSearchInput(
        viewDataBinding: ActivityGetOrderBinding,
        view: View,
    ) {
        if (!ClickRateLimiter.isFastClick()) {
            viewDataBinding.inputEdit.isFocusable = true
            viewDataBinding.inputEdit.isFocusableInTouchMode = true
            viewDataBinding.inputEdit.requestFocus()
        }
    }

    /**
     * The adapter shows only orders whose strNo equals AppConfig.storeNo, and the same filtered
     * list is returned. Indices into the result follow adapter order.
     */
    private fun loadOrderGoods(): MutableList<GetGood> {
        // A new GetGoodCache reads the saved orders on each call, and the adapter's items are
        // replaced as a whole, so any narrowing from a query is lost.
        val cacheGoods = GetGoodCache(this).loadGoods()
        val filter = cacheGoods.filter {
            it.strNo == AppConfig.storeNo
        }
        goodsListAdapter.clearItems()
        goodsListAdapter.addItemList(filter)
        goodsListAdapter.notifyDataSetChanged()
        return filter.toMutableList()
    }

    override fun init(viewDataBinding: ActivityGetOrderBinding, savedInstanceState: Bundle?) {

        //构建popup沉浸工具
        PopupBuilder.getInstance()
            .attach(this)
            .setAnchor(viewDataBinding.root)
            .build()
        //顶部标题
        setupToolbar(title = "取单", backgroundColor = R.color.white)

        // payList shows the orders and goodsList shows the goods of the order being viewed.
        viewDataBinding.payList.layoutManager =
            LinearLayoutManager(this)
        viewDataBinding.payList.adapter = goodsListAdapter

        viewDataBinding.goodsList.layoutManager =
            LinearLayoutManager(this)
        viewDataBinding.goodsList.adapter = scanGoodsAdapter

        // Both clicks go to onClick, which only acts when the view id matches one of its branches.
        viewDataBinding.confirmText.setOnClickListener(this)
        viewDataBinding.submitText.setOnClickListener(this)

        viewDataBinding.inputEdit.setOnClickListener { focusSearchInput(viewDataBinding, it) }
        //监听搜索框的值改变
        viewDataBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The typed text is not used; any edit reloads the full store list, which also undoes
            // a query's narrowing.
            override fun afterTextChanged(s: Editable?) {
                loadOrderGoods()
            }
        })

        // Starts at zero items with the submit button grey and not clickable.
        updateSummary(0, 0L)

        goodsListAdapter.setOnItemClickListener(object : GetGoodsListAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                if (ClickRateLimiter.isFastClick()) {
                    return
                }
                // An order with no goods leaves the right list and the summary unchanged.
                if (goodsListAdapter.getItems()[position].goods.isNotEmpty()) {
                    LogUtil.logDebug("下标" + position)
                    LogUtil.logDebug("右侧对应详情" + Gson().toJson(goodsListAdapter.getItems()[position].goods))
                    scanGoodsAdapter.clearItems()
                    scanGoodsAdapter.addItemList(goodsListAdapter.getItems()[position].goods)
                    scanGoodsAdapter.notifyDataSetChanged()
                    // The count is summed 50 ms later on the main thread, reading the right
                    // adapter's total at that moment; for goods with goodNum 2 and 3 the summary
                    // shows 5 items.
                    Thread {
                        SystemClock.sleep(50)
                        runOnUiThread {
                            var num = 0
                            for (index in goodsListAdapter.getItems()[position].goods) {
                                num += index.goodNum
                            }
                            updateSummary(num, scanGoodsAdapter.getTotalSaving())
                        }
                    }.start()
                }
            }

        })

        goodsListAdapter.setOnDeleteListener(object : GetGoodsListAdapter.OnDeleteListener {
            override fun onDelete(position: Int) {
                LogUtil.logDebug("删除列表下表$position")
                // When the position is out of range, removeGoodAt has already shown a toast, so
                // nothing else is refreshed.
                if (!removeGoodAt(position)) {
                    return
                }
                // goodList is reassigned to the current store's orders after the removal.
                goodList = loadOrderGoods()
                //刷新右侧列表
                scanGoodsAdapter.notifyDataSetChanged()
                scanGoodsAdapter.clearItems()
                scanGoodsAdapter.notifyDataSetChanged()
                // After a deletion, the right side falls back to the first remaining order, the
                // same way lazy fills it on entry; with no orders left, or an empty first order,
                // the summary is reset and submit is disabled.
                if (goodList.size == 0 || goodList[0].goods.isEmpty()) {
                    updateSummary(0, 0L)
                } else {
                    scanGoodsAdapter.clearItems()
                    scanGoodsAdapter.addItemList(goodList[0].goods)
                    scanGoodsAdapter.notifyDataSetChanged()
                    Thread {
                        SystemClock.sleep(50)
                        runOnUiThread {
                            var num = 0
                            for (index in goodList[0].goods) {
                                num += index.goodNum
                            }
                            updateSummary(
                                num,
                                scanGoodsAdapter.getTotalSaving()
                            )
                        }
                    }.start()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun lazy(savedInstanceState: Bundle?) {
        // Fills the left list and the goodList snapshot, then previews the first order's goods if
        // it has any.
        goodList = loadOrderGoods()
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        if (goodList.isNotEmpty() && goodList[0].goods.isNotEmpty()) {
            scanGoodsAdapter.clearItems()
            scanGoodsAdapter.addItemList(goodList[0].goods)
            scanGoodsAdapter.notifyDataSetChanged()
            goodList[0].goods
            Thread {
                SystemClock.sleep(50)
                runOnUiThread {
                    var num = 0
                    for (index in goodList[0].goods) {
                        num += index.goodNum
                    }
                    updateSummary(num, scanGoodsAdapter.getTotalSaving())
                }
            }.start()
        }
    }

    override fun onClick(v: View?) {
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.tv_query -> {
                // The order number must exactly equal an order's orderId string, as compared in
                // findOrderIndex.
                val orderId = findViewById<AppCompatEditText>(R.id.edt_orderId)!!.text.toString()
                if (orderId.isEmpty()) {
                    ToastUtils.showToast("请输入正确的单号")
                    return
                }
                val i = findOrderIndex(orderId)
                // A match leaves only that order in the list, so a later query searches just that
                // one order until loadOrderGoods refills the list.
                if (goodsListAdapter.getItems().size > i && i != -1) {
                    val good = goodsListAdapter.getItems()[i]
                    goodsListAdapter.clearItems()
                    goodsListAdapter.addItem(good)
                    goodsListAdapter.notifyDataSetChanged()

                } else {
                    goodsListAdapter.clearItems()
                    goodsListAdapter.notifyDataSetChanged()
                    ToastUtils.showToast("没有查询到当前订单信息")
                }
            }

            R.id.tv_confirm -> {
                // selectedPosition must point inside the current items; otherwise the cashier is
                // asked to choose an order first.
                if (goodsListAdapter.getItems().size <= goodsListAdapter.selectedPosition) {
                    ToastUtils.showToast("请先选择取单数据")
                    return
                }
                val intent = Intent()
                if (goodsListAdapter.getItems().size > goodsListAdapter.selectedPosition) {
                    intent.putExtra(
                        GET_GOOD_DATA,
                        goodsListAdapter.getItems()[goodsListAdapter.selectedPosition]
                    )

                    LogUtil.logDebug("取单跳转下标" + Gson().toJson(goodsListAdapter.selectedPosition))
                    LogUtil.logDebug(
                        "取单跳转携带" + Gson().toJson(goodsListAdapter.getItems()[goodsListAdapter.selectedPosition])
                    )
                }
                // The result is set before finish so the caller gets RESULT_OK together with the
                // chosen order.
                setResult(Activity.RESULT_OK, intent)

                // The item is read before removal because removeGoodAt drops it from the adapter
                // and shifts later positions.
                val item = goodsListAdapter.getItem(goodsListAdapter.selectedPosition)
                // removeGoodAt also logs an OrderIdLogEvent, so a confirmed order records both
                // that event and OrderSubmitLogEvent.
                removeGoodAt(goodsListAdapter.selectedPosition)
                AnalyticsLogger
                    .log(OrderSubmitLogEvent(item.orderId.toString()))

                finish()

            }
        }
    }

    /**
     * 同步代码删除词条，不启线程.
     */
    fun removeGoodAt(position: Int): Boolean {
        if (goodsListAdapter.getItems().size <= position) {
            ToastUtils.showToast("请先选择取单数据")
            return false
        }
        // The order is removed from the persisted cache as well as the adapter, so the next
        // loadOrderGoods does not bring it back.
        val goodItem = goodsListAdapter.getItems()[position]
        GetGoodCache(this).removeGood(goodItem)
        goodsListAdapter.removeItem(goodItem)
        goodsListAdapter.notifyDataSetChanged()

        AnalyticsLogger.log(OrderIdLogEvent(goodItem.orderId.toString()))
        return true
    }

    /**
     * Returns the list position of the order whose orderId is str, or -1 when nothing matches.
     */
    fun findOrderIndex(str: String): Int {
        // Compares the string form of each orderId and returns the first match among the adapter's
        // current items, which may already be narrowed by a query.
        for ((index, good) in goodsListAdapter.getItems().withIndex()) {
            if (str == good.orderId.toString()) {
                return index
            }
        }
        return -1
    }

    private fun updateSummary(totalItems: Int, totalPrice: Long) {
        // Writes the item count and the total passed through DecimalUtils.centsToYuan into the
        // summary views.
        findViewById<TextView>(R.id.tv_goods_num)!!.text = "共 ${totalItems} 件商品"
        findViewById<TextView>(R.id.tv_totalPrice)!!.text = "¥" + DecimalUtils.centsToYuan(totalPrice)
        // Any nonzero count enables submit; updateSummary(0, 0L) turns it grey and not clickable.
        setConfirmEnabled(totalItems != 0)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        // Uses the binding field held by BaseActivity, cast to this page's binding type.
        val binding = viewDataBinding as ActivityGetOrderBinding
        val confirmText = binding.submitText
        if (enabled) confirmText.setBackgroundResource(R.drawable.btn_shape_orange_4dp)
        else confirmText.setBackgroundResource(R.drawable.btn_shape_gray_4dp)
        // While not clickable, touches on the submit button do not reach onClick.
        confirmText.isClickable = enabled
    }


    override fun setContentView(): Int {
        return R.layout.activity_get_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read after super.onCreate, and the launching intent is what supplies
        // them.
        form = intent.getIntExtra(FORM_KEY, 0)
        strNo = intent.getStringExtra(STR_NO_KEY).orEmpty()
    }


}
