/*
 * Shows a paged, searchable list of dish records and lets the user mark a dish sold out or edit
 * its stock, sending each change through FoodGuQingViewModel. The search bar chooses a field
 * (name, barcode or code), the state spinner can limit results to sold-out dishes, and every pull
 * or auto refresh calls queryGoods with the current page. The goodsResp observer reads the same
 * currentPage to decide whether to replace or append rows. Scanner key events on the search input
 * go through KeyboardScanner, whose result fills a barcode or code search and refreshes the list.
 */
package com.hd.management.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.quarovo.common.widget.dialog.CommonDialog
import com.quarovo.common.widget.spinner.MySpinner
import com.hd.management.R
import com.hd.management.adapter.RecycleFoodGoodsAdapter
import com.hd.management.api.response.GuQingGoodsRecord
import com.hd.management.databinding.FoodGuQingBinding
import com.hd.management.databinding.GuQingGoodsItemHeadBinding
import com.hd.management.databinding.IncludeSingleGoodsScreenBinding
import com.hd.management.popup.StockOperateDialog
import com.hd.management.popup.StockRecoveryDialog
import com.hd.management.viewmodel.FoodGuQingViewModel
import scan.helper.ScanActivityHelper

/**
 * 菜品沽清页面.
 */
class FoodGuQingFragment : BaseModelFragment<FoodGuQingBinding, FoodGuQingViewModel>(),
    View.OnClickListener {

    //搜索区域管理类
    private lateinit var topView: IncludeSingleGoodsScreenBinding
    private var stateIndex = 0
    private var sortIndex = 0
    /**
     * Holds one of "goodsName", "goodsBarCode" or "goodsCode"; queryGoods matches it to decide
     * which query argument gets the search text.
     */
    private lateinit var searchType: String
    /**
     * Row last tapped in the list; dialog callbacks change it later and updateRecord writes it
     * back, so it must stay set until the dialog closes.
     */
    private var selectedRecord: GuQingGoodsRecord? = null
    //按键监听
    private lateinit var scanKeyManager: KeyboardScanner

    /**
     * Order matters: setSearchType and onScanResult treat index 0 as name, 1 as barcode and 2 as
     * code.
     */
    private val searchOptions = arrayOf(
        AppConfig.itemLabel + "名称",
        "条码",
        "编码"
    )

    /**
     * Reset to 1 on refresh and increased on load-more; the goodsResp observer uses it to choose
     * between setList and addData.
     */
    private var currentPage = 1
    private val goodsStates by lazy { resources.getStringArray(R.array.goods_gu_qing_food) }
    private val adapter by lazy { RecycleFoodGoodsAdapter() }
    private lateinit var headerGoodsSelectBinding: GuQingGoodsItemHeadBinding

    override fun init(viewDataBinding: FoodGuQingBinding, bundle: Bundle?) {
        initViews()
    }

    private fun initViews() {
        //列表区域
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable is missing, the divider keeps its default look.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
            ?.let { divider.setDrawable(it) }
        headerGoodsSelectBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.gu_qing_goods_item_head, null, false
        )
        viewDataBinding.foodGoodsRecycler.apply {
            // Uses the VERTICAL constant of DividerItemDecoration, which has the same value as
            // LinearLayoutManager.VERTICAL.
            layoutManager = LinearLayoutManager(context, DividerItemDecoration.VERTICAL, false)
            addItemDecoration(divider)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@FoodGuQingFragment.adapter
        }
        //搜索区域
        initSearchViews()
        //筛选类型
        initSpinners()
        initRefresh()
        initListener()
    }

    private fun initSearchViews() {
        topView = viewDataBinding.goodsFood
        topView.saleChannelLabel.visibility = View.GONE
        topView.saleChannelSpinner.visibility = View.GONE
        // Starts a refresh, whose listener resets to page 1 and queries with the current filters.
        topView.search.throttleClick {
            viewDataBinding.goodsRefreshLayout.autoRefresh()
        }
        //搜索框接收扫码输入
        topView.searchInput.setOnKeyListener(this::onSearchKey)
        //重置按钮
        topView.reset.throttleClick {
            topView.searchTypeSpinner.reset()
            // setSearchType also clears the input and sets the hint back to the name option. Reset
            // does not reload the list.
            setSearchType(0)
            topView.searchInput.setText("")
            topView.saleChannelSpinner.reset()
            setSortIndex(0)
            topView.goodsStateSpinner.reset()
            setStateIndex(0)
        }

        // The current value arrives later through the recoveryTime observer, which selects it in
        // searchDialog.
        topView.tvRecoveryTime.throttleClick {
            mViewModel.queryRecoveryTime()
            searchDialog.show()
        }
    }

    private fun initListener() {
        // KeyboardScanner gathers scanner key events and passes the finished string to
        // onScanResult.
        scanKeyManager = KeyboardScanner(this::onScanResult)
    }

    private fun onSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return handleKeyEvent(keyCode, v, event)
    }

    private fun handleKeyEvent(keyCode: Int, v: View, event: KeyEvent): Boolean {
        // BACK is left out so it still reaches the system; scanner keys return true so the
        // EditText does not also type them.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (scanKeyManager.isKeyboardEvent(context, event)) {
                scanKeyManager.onKeyEvent(event)
                return true
            }
        }
        return false
    }

    private fun onScanResult(result: String) {
        if (searchOptions.size > 3) {
            return
        }
        val current = topView.searchTypeSpinner.getSelectItem()
        // A scan cannot search by name, so the user only gets a toast asking them to type.
        if (current == searchOptions[0]) {
            ToastUtils.show(getString(R.string.input_category, searchOptions[0]))
        } else if (current == searchOptions[1]) {
            applySearchText(1, result)
        } else if (current == searchOptions[2]) {
            applySearchText(2, result)
        }
        // Runs after every branch, including the name branch that only shows a toast.
        ScanActivityHelper.afterScan(requireActivity())
    }

    private fun applySearchText(index: Int, text: String) {
        setSearchType(index)
        topView.searchInput.setText(text)
        // Moves the cursor to the end of the scanned text.
        topView.searchInput.setSelection(
            topView.searchInput.length()
        )
        viewDataBinding.goodsRefreshLayout.autoRefresh()
    }

    private fun setSearchType(index: Int) {
        when (index) {
            0 -> searchType = "goodsName"
            1 -> searchType = "goodsBarCode"
            2 -> searchType = "goodsCode"
        }
        topView.searchInput.setText("")
        // The hint shows the chosen option, so index 1 shows "条码".
        topView.hint = searchOptions[index]
    }

    private fun initSpinners() {
        topView.goodsState = AppConfig.itemLabel
        setSearchType(0)
        topView.searchTypeSpinner.setSpinnerData(searchOptions)
        topView.searchTypeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, position: Int) {
                setSearchType(position)
            }
        })
        topView.goodsStateSpinner.setSpinnerData(goodsStates)
        topView.goodsStateSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, position: Int) {
                setStateIndex(position)
            }
        })
    }

    private fun setStateIndex(index: Int) {
        stateIndex = index
    }

    private fun setSortIndex(index: Int) {
        sortIndex = index
    }

    private fun initRefresh() {
        // Triggers the first load when the page opens.
        viewDataBinding.goodsRefreshLayout.autoRefresh()
        viewDataBinding.goodsRefreshLayout.apply {
            addOnRefreshListener {
                currentPage = 1
                queryGoods(true)
            }
            addOnLoadMoreListener {
                currentPage++
                queryGoods(false)
            }
        }

        adapter.addChildClickViewIds(R.id.text_child_operating, R.id.text_child_stock)
        adapter.setOnItemChildClickListener(this::onItemChildClick)
        // Keeps the header row visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        showEmptyView()
        adapter.addHeaderView(headerGoodsSelectBinding.root)
        // Loads the time options for the recovery dialog; they arrive through the recoveryTimes
        // observer.
        mViewModel.queryRecoveryTimes()
    }

    private fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedRecord = adapter.data[position] as GuQingGoodsRecord
        val status = selectedRecord!!.clearStatus
        when (view.id) {
            R.id.text_child_operating -> {
                // clearStatus 1 means sold out, matching the filter in queryGoods, so a dish that
                // is already sold out only gets a toast.
                if (1 == status) {
                    ToastUtils.show(getString(R.string.has_gu_qing))
                } else {
                    val dialog = CommonDialog(
                        requireContext(),
                        ResourceUtils.getString(R.string.prompt),
                        getString(R.string.gu_qing_prompt_des,getString(R.string.gu_qing))
                    )
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.callback {
                        // Status is never 1 in this branch, so confirming always sets it to 1 and
                        // zeroes the quantity.
                        selectedRecord!!.clearStatus = if (status == 1) 0 else 1
                        selectedRecord!!.quantity = "0"
                        updateRecord(position)
                    }
                    dialog.show()
                }
            }

            R.id.text_child_stock -> {
                // A null quantity or next-day quantity is replaced with a fixed default string
                // before the dialog opens.
                val stockOperateDialog = StockOperateDialog(
                    requireContext(),
                    selectedRecord!!.quantity ?: "99999",
                    selectedRecord!!.nextDayQuantity ?: "-1"
                ) { quantity, nextDayQuantity ->
                    selectedRecord!!.clearStatus = if ((quantity.isNotEmpty()) && quantity.toInt() > 0) 0 else 1
                    selectedRecord!!.quantity = quantity
                    selectedRecord!!.nextDayQuantity = nextDayQuantity
                    updateRecord(position)
                }
                // On dismiss, the activity's scan handling is restored in the same way as after a
                // scan.
                stockOperateDialog.setOnDismissListener { dialog -> onDialogDismiss(dialog) }
                stockOperateDialog.show()
            }
        }
    }

    private fun onDialogDismiss(dialog: DialogInterface?) {
        ScanActivityHelper.afterScan(requireActivity())
    }

    private fun queryGoods(isRefresh: Boolean) {
        val value = topView.searchInput.text?.toString()
        var goodsBarCode: String? = null
        var goodsCode: String? = null
        var goodsName: String? = null
        when (searchType) {
            "goodsName" -> goodsName = value
            "goodsCode" -> goodsCode = value
            "goodsBarCode" -> goodsBarCode = value
        }

        // Only the sold-out option filters by status; any other choice sends null so that all
        // states are returned.
        val clearStatus = if (topView.goodsStateSpinner.getSelectItem() == ResourceUtils.getString(R.string.sold_out)) 1 else null
        mViewModel.queryGuQingGoods(currentPage, goodsBarCode, goodsCode, goodsName, clearStatus)
    }

    /**
     * Built on first use, which may be a tap or a recoveryTimes emission; choosing a time sends it
     * to the view model.
     */
    private val searchDialog by lazy {
        StockRecoveryDialog(requireContext()) {
            mViewModel.updateRecoveryTime(it)
        }
    }

    override fun lazy(view: View, bundle: Bundle?) {
        super.lazy(view, bundle)
        observeData(mViewModel.refreshState, this) {
            // Only type 2 stops the refresh or load-more animation; other types are ignored.
            if (it.type == 2) {
                viewDataBinding.goodsRefreshLayout.finish()
            }
        }
        observeData(mViewModel.emptyViewState, this) {
            showEmptyView()
        }
        observeData(mViewModel.goodsResp, this) {
            if (it != null) {
                if (!it.records.isNullOrEmpty()) {
                    // Page 1 replaces the rows and later pages append. For example, after a
                    // refresh the list holds only page 1, and one load-more adds page 2.
                    if (currentPage == 1) {
                        adapter.setList(it.records?.toMutableList())
                    } else {
                        // If records is null here, the update is dropped.
                        adapter.addData(it.records?.toMutableList() ?: return@observeData)
                    }
                } else {
                    // An empty later page means there is nothing more to load. An empty first page
                    // clears the list so the empty view shows.
                    if (!adapter.data.isNullOrEmpty() && currentPage != 1) {
                        viewDataBinding.goodsRefreshLayout.setHasMore(false)
                    } else {
                        adapter.setList(null)
                    }
                }
            }
        }
        observeData(mViewModel.recoveryTime, this) { time ->
            searchDialog.selectRecoveryTime(time)
        }

        observeData(mViewModel.recoveryTimes, this) { times ->
            searchDialog.setTimeOptions(times)
        }
    }

    /**
     * Clears the rows and inflates a new empty view each time it is called.
     */
    private fun showEmptyView() {
        adapter.setList(null)
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, viewDataBinding.foodGoodsRecycler, false)
        val emptyTips = emptyView.findViewById<TextView>(R.id.text_empty_des)
        emptyTips!!.text = ResourceUtils.getString(R.string.empty_dishes)
        adapter.setEmptyView(emptyView)
    }

    private fun updateRecord(position: Int) {
        selectedRecord?.let {
            // The row is updated on screen first, then the change is sent to the view model.
            adapter.setData(position, it)
            mViewModel.updateGuQingGoodsStatus(it)
        }
    }

    override fun setContentView(): Int = R.layout.food_gu_qing_layout

    override fun onClick(v: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
