/*
 * Runs a search popup for goods or dishes. The caller builds it with create(), opens it with
 * show(), runs each query itself through onSearch, and passes the results back through showResult.
 * Debounced typing, the search button, a keyboard scanner and load-more all go through search(),
 * which shares the `page` counter with showResult. Tapping a row passes the record to
 * onItemSelected and closes the popup. create() must run before show, showResult or dismiss,
 * because easyPopup and mEtSearch are only assigned there and in the view callback it sets up.
 */
package com.hd.cash.message

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.blankj.utilcode.util.KeyboardUtils
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.asFlow
import com.quarovo.base.utils.click
import com.quarovo.base.utils.debounceTextWatcherSuspend
import com.quarovo.base.utils.withMain
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.widget.refresh.RefreshLayout
import com.hd.cash.R
import com.hd.cash.adapter.SearchListAdapter
import com.hd.cash.api.response.GoodsSearchResult
import com.zyyoona7.popup.EasyPopup


/**
 * onSearch receives the keyword, the page to request and the force flag from search(); either
 * callback may be null, and then that event is ignored.
 */
class SearchPopup(
    private val context: Context,
    private val onSearch: ((String, Int, Boolean) -> Unit)?,
    private val onItemSelected: ((GoodsSearchResult.Records) -> Unit)?,
) : SearchListAdapter.SearchItemClickListener {

    private lateinit var easyPopup: EasyPopup
    private val searchAdapter by lazy {
        SearchListAdapter()
    }
    private lateinit var mEtSearch: EditText

    /**
     * Stays null until create() runs; while it is null, onKeyEvent lets every key pass through.
     */
    private var scanKeyManager: KeyboardScanner? = null

    private fun initPopupView(v: View, popup: EasyPopup) {

        mEtSearch = v.findViewById<EditText>(R.id.et_search)!!
        val recycleViews = v.findViewById<RecyclerView>(R.id.recycleViews)!!
        val linearLayoutManager = LinearLayoutManager(recycleViews.context)
        recycleViews.layoutManager = linearLayoutManager
        val adapter = searchAdapter
        adapter.setListener(this)
        recycleViews.adapter = adapter
        // Touching the list hides the soft keyboard. Returning false leaves the touch unconsumed,
        // so scrolling still works.
        recycleViews.setOnTouchListener(View.OnTouchListener { v, event ->
            KeyboardUtils.hideSoftInput(mEtSearch)
            false
        })

        var refreshLayout = v.findViewById<RefreshLayout>(R.id.refreshLayout)!!
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        // Load-more only asks for more when rows are already shown. It passes isNewSearch = false,
        // so the stored page is kept rather than reset to 1.
        refreshLayout.addOnLoadMoreListener {
            if (searchAdapter.getItems().size != 0) search(
                mEtSearch.text.toString(), false, true, true
            )
        }

        mEtSearch.text.clear()

        KeyboardUtils.showSoftInput(mEtSearch)

        // The first lambda emits only non-blank text into the flow and shows a toast on the main
        // thread for blank text. The second lambda then starts a fresh search at page 1 without
        // hiding the keyboard and with force = false.
        mEtSearch.debounceTextWatcherSuspend({
            it.asFlow {
                if (!it.isBlank())
                    this.emit(it)
                withMain {
                    if (it.isBlank()) {
                        ToastUtils.showToast("请输入正确的内容")
                    }

                }
            }
        }, { _, s ->
            search(
                s, true, false, false
            )
        })

        // Retail mode fills the hint and the labels with the goods string; otherwise it uses the
        // dishes string.
        if (AppConfig.isRetailMode()) {
            v.findViewById<EditText>(R.id.et_search)!!.hint = ResourceUtils.getFormattedString(
                R.string.input_product_name,
                ResourceUtils.getFormattedString(R.string.goods, ""),
                ResourceUtils.getFormattedString(R.string.goods, "")
            )
            v.findViewById<TextView>(R.id.tv)!!.text = ResourceUtils.getFormattedString(
                R.string.search_goods, ResourceUtils.getFormattedString(R.string.goods, "")
            )
            v.findViewById<TextView>(R.id.d1)!!.text = ResourceUtils.getFormattedString(
                R.string.goods_barcode, ResourceUtils.getFormattedString(R.string.goods, "")
            )
            v.findViewById<TextView>(R.id.d2)!!.text = ResourceUtils.getFormattedString(
                R.string.goods_name, ResourceUtils.getFormattedString(R.string.goods, "")
            )

        } else {
            v.findViewById<EditText>(R.id.et_search)!!.hint = ResourceUtils.getFormattedString(
                R.string.input_product_name,
                ResourceUtils.getString(R.string.dishes),
                ResourceUtils.getString(R.string.dishes)
            )
            v.findViewById<TextView>(R.id.tv)!!.text = ResourceUtils.getFormattedString(
                R.string.search_goods, ResourceUtils.getString(R.string.dishes)
            )
            v.findViewById<TextView>(R.id.d1)!!.text = ResourceUtils.getFormattedString(
                R.string.goods_barcode, ResourceUtils.getString(R.string.dishes)
            )
            v.findViewById<TextView>(R.id.d2)!!.text = ResourceUtils.getFormattedString(
                R.string.goods_name, ResourceUtils.getString(R.string.dishes)
            )

        }



        val btnSearch = v.findViewById<TextView>(R.id.search_btn)!!
        btnSearch.click {
            search(mEtSearch.text.toString(), true, true, true)
        }

        val btnOk = v.findViewById<TextView>(R.id.search_ok)!!
        btnOk.click {
            popup.dismiss()
        }

        val btnDel = v.findViewById<TextView>(R.id.search_del)!!
        btnDel.click {
            mEtSearch.text.clear()
        }

        v.setFocusableInTouchMode(true)
        v.setFocusable(true)

        // The popup window must be focusable so the content view's key listener receives hardware
        // key events such as scanner input.
        popup.getPopupWindow().setFocusable(true)

        v.setOnKeyListener { v, keyCode, event ->
            onKeyEvent(v, keyCode, event)

        }


    }

    /**
     * Consumes every non-back key that the scanner recognises as scanner input, so it is not
     * treated as normal key input. Back and all other keys return false, which keeps their default
     * handling.
     */
    private fun onKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        LogUtil.logDebug("----isHideKeyboard----" + keyCode + "-")
        if (keyCode != KeyEvent.KEYCODE_BACK && scanKeyManager?.isKeyboardEvent(
                context, event
            ) == true
        ) {
            scanKeyManager?.onKeyEvent(event)
            return true
        }
        return false
    }

    private var page = 1
    /**
     * After showResult, page holds the next page to request, and a new search resets it to 1. For
     * example, a result with current = 2 and some records leaves page = 3, so the next load-more
     * asks for page 3.
     */
    private fun search(key: String, isNewSearch: Boolean = true, hideKeyboard: Boolean = false, force: Boolean = true) {


        if (hideKeyboard) {
            KeyboardUtils.hideSoftInput(mEtSearch)
        }

        if (isNewSearch) {
            page = 1
        }

        onSearch?.invoke(key, page, force)
    }


    /**
     * Taps that come too fast are dropped. A stale position beyond the list is skipped and any
     * exception is swallowed, but the popup is still dismissed after every tap that passes the
     * rate check.
     */
    override fun onItemClick(position: Int) {
        if (ClickRateLimiter.isFastClick()) { // 如果频率过高
            return
        }
        try {
            if (searchAdapter.getItems().size > position) {
                val item = searchAdapter.getItem(position)
                searchAdapter.selectedPosition = position
                searchAdapter.notifyItemChanged(position)
                LogUtil.logDebug(item.isSingle.toString())
                onItemSelected?.invoke(item)
            }

        } catch (_: Exception) {

        }

        dismiss()
    }


    @SuppressLint("ClickableViewAccessibility")
    fun create(): SearchPopup {

        // A scanned code replaces the field text, moves the caret to the end and starts a forced
        // new search with the keyboard hidden.
        scanKeyManager = KeyboardScanner { code: String ->
            LogUtil.logDebug("----ScanKeyManager----" + code + "-")
            mEtSearch.setText(code)
            mEtSearch.setSelection(mEtSearch.length())
            search(mEtSearch.text.toString(), true, true, true)

        }

        // The popup is sized to half the screen width and the screen height minus 80 pixels, taken
        // from the default display.
        val manager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val height = manager.defaultDisplay.height
        val width = manager.defaultDisplay.width

        easyPopup = EasyPopup.create(context).setContentView(
            R.layout.pop_search,
            (width / 2),
            height - 80
        ).setBackgroundDimEnable(true).setFocusAndOutsideEnable(true).setOnViewListener(::initPopupView).apply()

        return this


    }


    fun dismiss() {
        easyPopup.dismiss()
    }

    /**
     * A null result skips all list changes and only stops the refresh indicator.
     */
    fun showResult(result: GoodsSearchResult?) {
        if (result != null) {
            page = result.current
            // When current is 1, the old rows are cleared before the new ones are added, so a new
            // search replaces the list instead of appending to it.
            if (page == 1) {
                searchAdapter.clearItems()
            }

            val lst = result.records

            // An empty first page shows the no-results toast, and an empty later page shows the
            // no-more-items toast. In both cases page is not advanced, so the next load-more asks
            // for the same page again.
            if (lst.isNullOrEmpty()) {
                if (page == 1) ToastUtils.showToast(
                    ResourceUtils.getFormattedString(
                        R.string.search_empty,
                        ResourceUtils.getFormattedString(if (AppConfig.isRetailMode()) R.string.goods else R.string.dishes, "")
                    )
                )
                else ToastUtils.showToast(
                    ResourceUtils.getFormattedString(
                        R.string.no_more_items,
                        ResourceUtils.getFormattedString(if (AppConfig.isRetailMode()) R.string.goods else R.string.dishes, "")
                    )
                )
            } else {
                page += 1
            }

            if (lst != null) searchAdapter.addItemList(lst)

        }

        // This runs for every call, including a null result, so the load-more spinner never stays
        // stuck.
        easyPopup.findViewById<RefreshLayout>(R.id.refreshLayout)!!.finish()

    }

    /**
     * Clears the previous results and the search text before anchoring the popup at v, so each
     * opening starts empty.
     */
    fun show(v: View) {
        searchAdapter.clearItems()

        easyPopup.findViewById<EditText>(R.id.et_search)!!.text.clear()

        easyPopup.showAtAnchorView(v, 0, 0)

    }


}
