/*
 * Shows a filterable, paged list of stock rows in one of three modes (query, warning, in/out
 * records), chosen by the FragmentType given to the constructor. getTitle picks a header strategy
 * for that mode; the strategy then decides which filter views are visible, builds the list header
 * and turns the collected filter fields into a request on the activity-scoped StockViewMode.
 * Filter widgets only write into this fragment's fields, and nothing is fetched until search,
 * pull-to-refresh, resume or a bottom scroll calls requestData. Results come back through LiveData
 * observers that fill the adapter, while min/max edits go through a dialog and are patched into a
 * single row when the view model reports them.
 */
package com.hd.stock.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.AppConfig
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.common.helper.MapHelper
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.widget.TitleBaseFragment
import com.quarovo.common.widget.calendar.CalenderDialog
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.multipleselector.MultiLevelsSelector
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.quarovo.common.widget.spinner.MySpinner
import com.hd.stock.R
import com.hd.stock.adapter.StockAdapter
import com.hd.stock.adapter.StoreInsertContentAdapter
import com.hd.stock.api.response.StockControllerDTO
import com.hd.stock.bean.StockData
import com.hd.stock.bean.StockInfoData
import com.hd.stock.databinding.FragmentStockInfoBinding
import com.hd.stock.header.InfoHeaderStrategy
import com.hd.stock.header.RecordHeaderStrategy
import com.hd.stock.header.StockHeaderStrategy
import com.hd.stock.header.WarnHeaderStrategy
import com.hd.stock.viewmodel.StockViewMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 菜品库存
 */
class StockFragment : TitleBaseFragment<FragmentStockInfoBinding>, MultiLevelsSelector.OnMultiLevelsSelectorListener,
    StockAdapter.OnStockClickListener {

    /**
     * TAB_FIRST and TAB_SECOND are indexes into titles and the goods-type spinner; the third tab,
     * code, is matched by the literal 2 in requestData.
     */
    companion object {
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
    }

    private lateinit var viewEmpty: View
    /**
     * Set only by the three-argument constructor and invoked after every stock list result, for
     * first pages and load-more alike.
     */
    private var onDataLoaded: (() -> Unit)? = null

    enum class FragmentType {
        /**
         * 库存查询使用
         */
        QUERY,

        /**
         * 库存预警中使用
         */
        WARN,

        /**
         * 出入库记录使用
         */
        RECORD
    }

    /**
     * Null when the no-argument constructor is used; getTitle then falls back to
     * InfoHeaderStrategy and typeName becomes "null".
     */
    private var type: FragmentType? = null
    private val typeName: String get() = type.toString()

    /**
     * Blocks a second load-more while one is pending; it is set only in the scroll listener and
     * cleared in onStockListLoaded.
     */
    private var loading: Boolean = false
    private var selectedTab = 0 // 默认选中“名称”
    /**
     * These fields hold the current filter state; widgets write them and requestData copies them
     * into a StockControllerDTO, so a change takes effect only on the next request.
     */
    private var nameKeyword: String = ""
    private var barcode: String = ""
    private var code: String = ""
    private var categoryId: String = ""
    private var date: String = ""
    private var operationCode: String = ""
    /**
     * Default 1 matches the first warnTypeMap entry, and reset restores this same value.
     */
    private var warnType = 1

    /**
     * Assigned only inside getTitle; setupViews and the lazy adapter both read it, so they fail
     * with an uninitialized-property error if getTitle has not run first.
     */
    private lateinit var controller: StockHeaderStrategy

    private val adapter : StockAdapter by lazy {
        StockAdapter(controller)
    }

    private val viewMode: StockViewMode by lazy {
        // Keyed by typeName in the activity's store, so fragments of the same FragmentType in one
        // activity share one view model while different types get separate ones.
        ViewModelProvider(requireActivity())[typeName, StockViewMode::class.java]
    }
    /**
     * 分类选择弹窗
     */
    private val selector: MultiLevelsSelector by lazy {
        MultiLevelsSelector(requireContext())
    }

    private val titles: Array<String> by lazy {
        // Order matters: indexes 0, 1 and 2 are the name, barcode and code tabs used by selectTab
        // and requestData.
        arrayOf("${AppConfig.itemLabel}名称", "条码", "编码")
    }
    /**
     * Keys are the operation spinner labels; values become operationCode as a string when a label
     * is picked.
     */
    private val operationTypeMap: Map<String, Int> by lazy {
        mapOf(
            "盘点" to 1,
            "退货" to 2,
            "销售" to 4,
            "入库" to 5,
            "调货出库" to 6,
            "调货入库" to 7,
            "调整出库" to 9,
            "调整入库" to 10,
            "${AppConfig.itemLabel}拆分" to 11,
            "${AppConfig.itemLabel}组合" to 12,
        )
    }
    private val categoryNames: List<String>? by lazy {
        MapHelper.keysToList(operationTypeMap)
    }
    /**
     * Code-to-label map handed to the view model in setupFilters; null skips that call.
     */
    private val categoryMap: Map<Int, String>? by lazy {
        MapHelper.invert(operationTypeMap)
    }
    private val warnTypeMap: Map<String, Int> by lazy {
        mapOf(
            "滞销" to 1,
            "缺货" to 2
        )
    }
    private val dateFormat : SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
    private lateinit var calenderDialog: CalenderDialog

    constructor() : super()

    constructor(type: FragmentType) : this() {
        this.type = type
    }

    constructor(type: FragmentType, callback: () -> Unit) : this(type) {
        onDataLoaded = callback
    }

    /**
     * Besides returning the title, this is the only place controller is assigned, with any type
     * other than WARN or RECORD getting InfoHeaderStrategy.
     */
    override fun getTitle(): String {
        var title = "库存查询"
        when (type) {
            FragmentType.WARN -> {
                controller = WarnHeaderStrategy()
                title = "库存预警"
            }
            FragmentType.RECORD -> {
                controller = RecordHeaderStrategy()
                title = "出入库记录"
            }
            else -> {
                controller = InfoHeaderStrategy()
            }
        }
        return title
    }

    override fun setContentView(): Int = R.layout.fragment_stock_info

    override fun init(viewDataBinding: FragmentStockInfoBinding, savedInstanceState: Bundle?) {
        setupViews()
        setupFilters()
        observeViewModel()
    }

    private fun setupViews() {
        // The strategy decides which filter rows this mode shows.
        controller.applyVisibility(viewDataBinding)
        PopupBuilder.getInstance().setActivity(activity).setRootView(viewDataBinding.getRoot()).build()

        // 分割线
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().getDrawable(com.quarovo.common.R.drawable.divider_line)!!)
        // 头部
        viewDataBinding.headView.removeAllViews()
        // The container is emptied just above, so running this again does not stack a second
        // header.
        viewDataBinding.headView.addView(controller.createHeaderView(requireContext()))

        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewDataBinding.recyclerView.addItemDecoration(divider)
        viewDataBinding.recyclerView.adapter = adapter
        adapter.setListener(this)

        val emptyView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, viewDataBinding.recyclerView, false)
        val emptyDes: TextView = emptyView.findViewById(R.id.text_empty_des)!!
        val tips = getString(R.string.empty_dishes_states, AppConfig.itemLabel)
        emptyDes.text = tips
        viewEmpty = emptyView
        adapter.setEmptyView(viewEmpty)

        setupRefresh()
        setupScrollListener()
    }

    private fun setupRefresh() {
        viewDataBinding.refreshLayout.setOnRefreshListener {
            requestData(true)
        }
    }

    /**
     * Posting waits until the refresh layout has been laid out before showing the spinner, then
     * loads the first page.
     */
    private fun refresh() {
        viewDataBinding.refreshLayout.post {
            viewDataBinding.refreshLayout.isRefreshing = true
            requestData(true)
        }
    }

    /**
     * Refresh paths pass true and the load-more scroll passes false; the flag travels in the DTO
     * to the strategy.
     */
    private fun requestData(isRefresh: Boolean) {
        // Only one keyword field is filled per request, chosen by selectedTab: with tab 1 and text
        // "abc" the DTO carries barcode "abc" and empty name and code.
        val keyword = viewDataBinding.keywordInput.text.toString()
        nameKeyword = ""
        barcode = ""
        code = ""
        when (selectedTab) {
            TAB_FIRST -> nameKeyword = keyword
            TAB_SECOND -> barcode = keyword
            2 -> code = keyword
        }
        controller.bindController(
            viewMode, StockControllerDTO(nameKeyword, barcode, code,categoryId, date, operationCode, warnType, isRefresh)
        )
    }

    private fun setupFilters() {
        categoryMap?.let {
            viewMode.setOperationTypeMap(it)
        }
        viewDataBinding.categoryName = AppConfig.itemLabel
        // The result arrives through the categories observer, which fills the selector.
        viewMode.loadCategories()
        selector.setTitle("选择${AppConfig.itemLabel}分类")
        selector.setOnMultiLevelsSelectorListener(this)

        // 商品分类---选择
        viewDataBinding.categoryInput.setOnClickListener {
            selector.showPopupWindow()
        }
        /// 商品列表--弹框选择
        selectTab(TAB_FIRST)
        // Labels come from titles, so the spinner index lines up with selectedTab.
        viewDataBinding.goodsTypeSpinner.setSpinnerData(titles)
        viewDataBinding.goodsTypeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, index: Int) {
                selectTab(index)
            }
        })
        // 操作类型
        categoryNames?.let {
            viewDataBinding.operateTypeSpinner.setSpinnerData(it.toTypedArray())
        }
        viewDataBinding.operateTypeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, index: Int) {
                // Index -1 is ignored, so the previous operationCode stays.
                if (-1==index){
                    return
                }
                // Picking the label mapped to 5 sets operationCode to "5"; a label missing from
                // the map leaves it unchanged.
                operationTypeMap[text]?.let {
                    operationCode = it.toString()
                }
            }
        })
        // 库存预警
        viewDataBinding.storeTypeSpinner.setSpinnerData(warnTypeMap.keys.toTypedArray())
        viewDataBinding.storeTypeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, index: Int) {
                if (-1==index){
                    return
                }
                warnTypeMap[text]?.let {
                    warnType = it
                }
            }
        })
        // 时间选择
        calenderDialog = CalenderDialog(requireContext())
        calenderDialog.setSingle(true)
        calenderDialog.setOnCalenderSelectListener(object : CalenderDialog.OnCalenderSelectListener {
            override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
                // Single mode, so only time[0] is read; the text field shows yyyy-MM-dd while date
                // gets " 00:00:00" appended for the request.
                val result = dateFormat.format(Date(time[0]))
                viewDataBinding.operateTimeText.setText(result)
                date = result + " 00:00:00"
            }
        })
        viewDataBinding.operateTimeText.setOnClickListener {
            calenderDialog.showPopupWindow(viewDataBinding.operateTimeText)
        }
        // 查询
        viewDataBinding.searchButton.setOnClickListener {
            refresh()
        }
        // 重置
        viewDataBinding.resetButton.setOnClickListener {
            // Reset clears widgets and fields but does not call refresh, so the list keeps its old
            // rows until search is pressed.
            viewDataBinding.categoryInput.setText("")
            categoryId = ""
            selectedTab = TAB_FIRST
            viewDataBinding.goodsTypeSpinner.reset()
            viewDataBinding.keywordInput.setText("")
            nameKeyword = ""
            barcode = ""
            code = ""
            viewDataBinding.storeTypeSpinner.reset()
            warnType = 1
            viewDataBinding.operateTypeSpinner.reset()
            operationCode = ""
            val defaultDate = "请选择日期"
            viewDataBinding.operateTimeText.setText(defaultDate)
            date = ""
        }
    }

    private fun selectTab(index: Int) {
        // -1 is ignored; any other index clears the typed keyword and relabels the input from
        // titles.
        if (-1 == index) return
        selectedTab = index
        viewDataBinding.keywordInput.setText("")
        viewDataBinding.keyword = titles[index]
    }

    private fun setupScrollListener() {
        viewDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 最后显示的itemPosition地址
            private var lastVisiblePosition = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount: Int = adapter.itemCount
                // With pageSize 20, 40 rows pass (a full last page may have more) while 37 rows
                // stop here because the last page came back short.
                if (itemCount % viewMode.pageSize != 0) {
                    // 不是整页时说明已没有更多数据
                    return
                }

                // 表示的滑道的底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == itemCount) {
                    // Bottom reached while idle; loading stays true until onStockListLoaded, so
                    // repeated idle events at the bottom fire only one request.
                    if (loading) {
                        return
                    }
                    loading = true
                    // 操作，加载更多
                    viewDataBinding.refreshLayout.isRefreshing = true
                    requestData(false)
                }
            }

            // Updated on every scroll so onScrollStateChanged can compare it with itemCount once
            // scrolling stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取最后显示的item的position
                lastVisiblePosition = (viewDataBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })
    }

    private fun observeViewModel() {
        // Null or empty category lists are ignored, leaving the selector's previous data.
        viewMode.categories.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val data = viewMode.toCategorySelectorNodeList(it)
                selector.setSelectorData(data.toList())
            }
        }
        viewMode.stockList.observe(viewLifecycleOwner) {
            onStockListLoaded(it)
        }
        viewMode.stockNum.observe(viewLifecycleOwner){
            // position is the one passed from showLimitDialog; type 0 writes min and anything else
            // writes max, matching onMinClick and onMaxClick, and only that row is redrawn.
            val data = adapter.getItem(it.position)
            if (it.type == 0){
                data.info?.min = it.value
            } else {
                data.info?.max = it.value
            }
            adapter.notifyItemChanged(it.position)
        }
    }

    /**
     * Clears both the load-more guard and the spinner, then hands whatever list the view model
     * published to setList.
     */
    private fun onStockListLoaded(data: ListData<StockData>?) {
        loading = false
        viewDataBinding.refreshLayout.isRefreshing = false
        adapter.setList(data?.data)
        onDataLoaded?.invoke()
    }

    /**
     * Type 0 marks the lower limit; onMaxClick uses 1 for the upper limit.
     */
    override fun onMinClick(item: StockInfoData, position: Int) {
        showLimitDialog(requireContext(), 0, "最低", item, position)
    }

    override fun onMaxClick(item: StockInfoData, position: Int) {
        showLimitDialog(requireContext(), 1, "最高", item, position)
    }

    private fun showLimitDialog(
        context: Context,
        type: Int,
        title: String,
        data: StockInfoData,
        position: Int
    ) {
        // This local adapter shadows the list adapter field; it only serves the dialog's input.
        val adapter = StoreInsertContentAdapter(title)
        val dialog = ContentDialog(context)
            .setContentAdapter(adapter)
            .setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
                override fun onSubmit(entry: String?) {
                    // A null skuCode makes submit do nothing; otherwise the typed result is saved
                    // and reported back through stockNum.
                    data.skuCode?.let {
                        viewMode.saveStoreNum(
                            it, type, adapter.result().toInt(), position
                        )
                    }
                }
            })
        // Both current limits are passed and type selects which one the dialog edits.
        adapter.setInitialValues(type, data.min?.toString(), data.max?.toString())
        dialog.showPopupWindow()
    }

    override fun onMultiLevelsSelector(selectors: List<SelectorNode>, selectorNode: SelectorNode) {
        // The chosen id is only stored; it filters the list on the next search.
        viewDataBinding.categoryInput.setText(selectorNode.title)
        categoryId = selectorNode.id
    }

    /**
     * Every resume, including the first display, reloads the first page with the current filters.
     */
    override fun onResume() {
        super.onResume()
        // 数据更新
        refresh()
    }

    /**
     * Only defers to the base class; the LiveData observers are tied to viewLifecycleOwner and
     * stop with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
