/*
 * Shows a two-pane cashier menu screen: categories on one side and the goods of the selected
 * category on the other, driven by CashierCategoryViewModel and CategoryViewModel, both shared at
 * activity scope. Category data arrives in handleCategoryData, which picks a category and requests
 * its goods. handleGoodsData fills the goods list and asks for the selected goods' detail, which
 * the edit button later reads from the view model. A sort mode, flagged through AsteriskConfig,
 * turns on dragging and posts the new order after each drag. The store sync switch and EventBus
 * events from other screens both lead to reloading categories or goods.
 */
package com.hd.management.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.common.helper.isValid
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.quarovo.common.widget.dialog.CommonDialog
import com.quarovo.common.widget.goodsselector.GoodsSelector
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.hd.management.R
import com.hd.management.adapter.CashierCategoryAdapter
import com.hd.management.adapter.CashierCategorygoodsAdapter
import com.hd.management.api.request.UpdateMenuGoodsDTO
import com.hd.management.api.response.QueryCashierCategoryGoodsResp.Goods
import com.hd.management.bean.CashierCategoryRespData
import com.hd.management.bean.EditUpdateGoodsEventbus
import com.hd.management.bean.UpdateClassificationEventbus
import com.hd.management.databinding.FragmentCashierCategoryBinding
import com.hd.management.popup.ComposeGoodsDetailPopup
import com.hd.management.popup.MoreOperatingPopup
import com.hd.management.popup.OperationDescriptionPopup
import com.hd.management.popup.SalesChannelsPopup
import com.hd.management.viewmodel.CashierCategoryViewModel
import com.hd.management.viewmodel.CategoryViewModel
import com.hd.management.viewutil.ToastUtil
import com.hd.management.widget.AsteriskConfig
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance serves as click, drag and goods-selector listener for both adapters, so each
 * callback checks the view id or adapter type before acting.
 */
class CashierCategoryFragment : BaseFragment<FragmentCashierCategoryBinding>(), OnItemDragListener,
    OnItemClickListener, OnItemChildClickListener, View.OnClickListener,
    GoodsSelector.OnGoodsSelectListener {

    private val goodsEmptyView: View by lazy {
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_empty, viewDataBinding.goodsRecycler, false)
    }
    private val categoryEmptyView: View by lazy {
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_empty, viewDataBinding.categoryRecycler, false)
    }
    /**
     * Built on first use; its callback changes the sale channel of the goods row at the goods
     * adapter's selected position, and does nothing when that position is past the end of the
     * loaded list.
     */
    private val salesChannelPopup: SalesChannelsPopup by lazy {
        SalesChannelsPopup(requireActivity())
            .buildPopup {
                if (goodsAdapter.data.size > goodsAdapter.getSelectedPosition()) {
                    viewModel.updateSaleChannel(
                        AsteriskConfig.level,
                        goodsAdapter.data[goodsAdapter.getSelectedPosition()].goodsId
                    )
                }
            }
    }
    private val synDescPopup: OperationDescriptionPopup by lazy {
        OperationDescriptionPopup(
            requireActivity(),
            1
        ).buildPopup()
    }
    /**
     * Picks the dish wording when AppConfig.mchtType is "1" and the goods wording otherwise; used
     * in the empty-list toast of the sort button.
     */
    private val itemTypeName: String
        get() = if (AppConfig.mchtType == "1") "菜品" else "商品"

    private var context: Context? = null
    private lateinit var viewModel: CashierCategoryViewModel
    private lateinit var categoryAdapter: CashierCategoryAdapter
    private lateinit var goodsAdapter: CashierCategorygoodsAdapter
    private lateinit var categoryViewModel: CategoryViewModel
    private var goodsListData: ListData<Goods>? = null
    private var selectedCategoryId: String? = null
    /**
     * Subcategories passed to GoodsSelector; setChildrenData replaces them only with a non-empty
     * list, so a null or empty update keeps the previous entries.
     */
    private var children: MutableList<QueryCategoryResp.Children> = mutableListOf()

    /**
     * Switches the goods list between sort mode and normal mode. In sort mode dragging is on but
     * long-press dragging is off, and refresh and load-more are both disabled so paging cannot
     * change the list mid-sort. In normal mode dragging is off, row and delete-button clicks are
     * wired to this fragment, and load-more is enabled.
     */
    private fun setDragEnabled(isEnabled: Boolean) {
        val adapter = goodsAdapter
        if (isEnabled) {
            adapter.draggableModule.apply {
                isDragOnLongPressEnabled = false
                isDragEnabled = true
                setOnItemDragListener(this@CashierCategoryFragment)
            }
            viewDataBinding.refreshLayout.apply {
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setMainEnableRefresh(false)
            }
        } else {
            adapter.headerWithEmptyEnable = false
            adapter.footerWithEmptyEnable = false
            adapter.draggableModule.isDragEnabled = false
            adapter.addChildClickViewIds(R.id.goodsDelete)
            adapter.setOnItemClickListener(this@CashierCategoryFragment)
            adapter.setOnItemChildClickListener(this@CashierCategoryFragment)
            viewDataBinding.refreshLayout.apply {
                setEnableRefresh(false)
                setEnableLoadMore(true)
                setMainEnableRefresh(false)
            }
        }
    }

    /**
     * Rebuilt on every drag end: one entry per goods row, pairing the row's id with a show-order
     * value from showOrders.
     */
    private val sortedGoods = mutableListOf<UpdateMenuGoodsDTO.StoreMenusGoods>()

    /**
     * Show-order values of the rows in their order when sorting began, or at the last full reload
     * during sort mode. A drag never changes these values; it only changes which row gets which
     * value.
     */
    private val showOrders = mutableListOf<Int>()

    /**
     * Must run after initView because loadCategoryData leads to results that are handled by the
     * adapters created there.
     */
    private fun initViewModel() {
        viewDataBinding.setTitle(AppConfig.itemLabel)
        viewModel = ViewModelProvider(requireActivity()).get(CashierCategoryViewModel::class.java)
        categoryViewModel = ViewModelProvider(requireActivity()).get(CategoryViewModel::class.java)
        viewModel.synchroStoreSwitch()
        loadCategoryData(isGoodsPage = false)
    }

    /**
     * Binds every view-model stream to this fragment. Category data picks a category, goods data
     * fills the list, the sync result sets the switch, and a successful switch change reloads
     * categories.
     */
    private fun observeViewModel() {
        observeData(viewModel.cashierCategoryLiveData, this) {
            handleCategoryData(it)
        }
        observeData(viewModel.goodsListEvent, this) {
            handleGoodsData(it)
        }
        observeData(categoryViewModel.categoryChildrenLiveData, this) {
            setChildrenData(it)
        }
        observeData(viewModel.menuGoodsStateEvent, this) {
        }
        observeData(viewModel.synchroResultEvent, this) {
            // Server state wins: the switch and the AsteriskConfig visibility both follow isOpen,
            // with 1 meaning on.
            viewDataBinding.swSynClassGoods.isChecked = it.isOpen == 1
            AsteriskConfig.setVisible(it.isOpen == 1)
        }
        // Only a true result acts; the switch already shows the requested state, so it is copied
        // to AsteriskConfig and categories are reloaded with isGoodsPage true.
        observeData(viewModel.switchEvent, this) { result ->
            if (result == true) {
                AsteriskConfig.setVisible(viewDataBinding.swSynClassGoods.isChecked)
                loadCategoryData(true)
            }
        }
        observeData(viewModel.goodDetailLiveData, this) {
        }

        // Replaces the category list, then applies the adapter's own selected position again so
        // the highlight stays on the same index.
        observeData(viewModel.selectDataEvent, this) {
            it?.let {
                categoryAdapter.apply {
                    setList(it)
                    setSelectedPosition(getSelectedPosition())
                }
            }
        }
    }

    /**
     * Role types "0" and "2" get the sync-switch header in place of the plain title bar; other
     * roles get the title bar without its back button. Both recyclers then get adapters, a shared
     * divider and an empty view, and the goods list starts in normal, non-drag mode.
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        if (AppConfig.selectMchtRoleType == "0"
            || AppConfig.selectMchtRoleType == "2"
        ) {
            viewDataBinding.titleLayout.constGoodsTitle.visibility = View.GONE
            viewDataBinding.constSynClassGoods.visibility = View.VISIBLE
            viewDataBinding.subtitleTextView.text =
                getString(R.string.syn_class_goods, AppConfig.itemLabel)
        } else {
            viewDataBinding.titleLayout.constGoodsTitle.visibility = View.VISIBLE
            viewDataBinding.constSynClassGoods.visibility = View.GONE
            viewDataBinding.titleLayout.titleTextView.text =
                "门店${AppConfig.itemLabel}"
            viewDataBinding.titleLayout.back.visibility = View.GONE
        }
        // Only the edit and delete buttons of a category row are registered as child click views.
        val category = CashierCategoryAdapter(false)
        category.headerWithEmptyEnable = true
        category.addChildClickViewIds(R.id.edit, R.id.categoryDelete)
        category.setOnItemClickListener(this)
        category.setOnItemChildClickListener(this)
        categoryAdapter = category
        goodsAdapter = CashierCategorygoodsAdapter()

        val decoration = DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.let {
            decoration.setDrawable(it)
        }

        viewDataBinding.goodsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(decoration)
            adapter = goodsAdapter
            goodsAdapter.setEmptyView(
                LayoutInflater.from(context)
                    .inflate(R.layout.view_empty, viewDataBinding.goodsRecycler, false)
                    .apply {
                        findViewById<TextView>(R.id.text_empty_des)!!.text =
                            getString(
                                R.string.no_cash_register_goods,
                                getString(
                                    if (AppConfig.isRetailMode()) R.string.goods else R.string.dishes
                                )
                            )
                    }
            )
        }
        viewDataBinding.categoryRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(decoration)
            adapter = categoryAdapter
            categoryAdapter.setEmptyView(
                LayoutInflater.from(context)
                    .inflate(R.layout.view_empty, viewDataBinding.categoryRecycler, false)
                    .apply {
                        findViewById<TextView>(R.id.text_empty_des)!!.text =
                            getString(R.string.no_cash_register)
                    }
            )
        }
        // Goods-row click and delete listeners are attached here by the non-drag branch, so the
        // goods list has none before this call.
        setDragEnabled(false)
    }

    /**
     * Each button goes through throttleClickListener into onClick, which dispatches on the view
     * id.
     */
    private fun initListener() {
        viewDataBinding.addCategory.throttleClickListener(this)
        viewDataBinding.buttonSelectGoods.throttleClickListener(this)
        viewDataBinding.swSynClassGoods.throttleClickListener(this)
        viewDataBinding.buttonSalesChannels.throttleClickListener(this)
        viewDataBinding.imgSynDes.throttleClickListener(this)
        viewDataBinding.buttonMore.throttleClickListener(this)
        viewDataBinding.buttonSort.throttleClickListener(this)
        viewDataBinding.buttonExitGoodsSort.throttleClickListener(this)
        viewDataBinding.buttonBatchOperation.throttleClickListener(this)
        viewDataBinding.buttonEdit.throttleClickListener(this)
        // Load-more asks for the next goods page of the current category without the refresh flag
        // used by other calls. Nothing is requested when no valid category is selected or
        // ClickRateLimiter reports a rapid repeat.
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            if (selectedCategoryId.isValid() && !ClickRateLimiter.isRapidClick()) {
                viewModel.queryCashierCategoryGoods(selectedCategoryId!!)
            }
        }
    }
    /**
     * The registration check keeps a recreated view from registering twice; onDestroyView
     * unregisters. Views and adapters are built first, then data loading starts, then listeners
     * and observers are attached.
     */
    override fun init(viewDataBinding: FragmentCashierCategoryBinding, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initViewModel()
        initListener()
        observeViewModel()
    }

    private fun selectGoodsById(goodId: Int) {
        viewModel.queryGoodDetail(goodId)
    }

    private fun loadCategoryData(isGoodsPage: Boolean) {
        viewModel.getCashierCategory(isGoodsPage)
        categoryViewModel.getCategoryData()
    }

    /**
     * Selects by id: returns the index of the last entry whose id matches, or 0 if none does, and
     * still requests goods for categoryTypeId with refresh even when it is absent from the list.
     */
    private fun selectCategoryById(data: List<SelectData>, categoryTypeId: String): Int {
        selectedCategoryId = categoryTypeId
        var selectedPosition = 0
        data.forEachIndexed { index, selectData ->
            if (selectData.id == categoryTypeId) {
                selectedPosition = index
            }
        }
        viewModel.queryCashierCategoryGoods(categoryTypeId, isRefresh = true)
        return selectedPosition
    }

    /**
     * Selects by index. The labeled return only ends the current lambda call, so the loop still
     * visits every entry. If no entry has that index, selectedCategoryId becomes null and no goods
     * query is sent.
     */
    private fun selectCategoryByIndex(data: List<SelectData>, selectedPosition: Int) {
        var selectedId: String? = null
        data.forEachIndexed { index, selectData ->
            if (selectedPosition == index) {
                selectedId = selectData.id
                return@forEachIndexed
            }
        }
        selectedCategoryId = selectedId
        if (selectedId.isValid()) {
            viewModel.queryCashierCategoryGoods(selectedId!!, true)
        }
    }

    /**
     * editId decides which category is highlighted and loaded. "-2" picks the first and "-1" the
     * last; for example, 3 categories with "-1" select index 2. Any other valid value is matched
     * as a category id, and a missing or invalid editId picks index 0. An empty response clears
     * the selection and both lists.
     */
    private fun handleCategoryData(data: CashierCategoryRespData) {
        // Stops any running refresh or load-more animation before the new data is shown.
        viewDataBinding.refreshLayout.finish()
        if (data.data.isNullOrEmpty().not()) {
            viewModel.toSelectDataList(data.data!!).toMutableList().run {
                val selectedPosition =
                    if (data.editId.isValid()) {
                        when (data.editId) {
                            "-2" -> { //定位第一个
                                selectCategoryByIndex(this, 0)
                                0
                            }

                            "-1" -> { //定位最后一个
                                val position = this.size - 1
                                selectCategoryByIndex(this, position)
                                position
                            }

                            else -> { //定位指定的分类
                                selectCategoryById(this, data.editId!!)
                            }
                        }
                    } else {  //没有传editId选中第一个item
                        selectCategoryByIndex(this, 0)
                        0
                    }
                categoryAdapter.setList(this)
                categoryAdapter.setSelectedPosition(selectedPosition)
            }
        } else {
            selectedCategoryId = null
            categoryAdapter.setList(null)
            goodsAdapter.setList(null)
        }
    }

    /**
     * isAdd means a further page, which is appended. Otherwise the list is replaced; in sort mode
     * the show-order snapshot is taken again, and detail is requested for the row at the current
     * selected position when that row exists. A null result empties the goods list.
     */
    private fun handleGoodsData(data: ListData<Goods>?) {
        this.goodsListData = data
        viewDataBinding.refreshLayout.finish()
        data
            ?.apply {
                // Tells the refresh layout whether another page exists, which gates further
                // load-more calls.
                viewDataBinding.refreshLayout.setHasMore(hasMore)
                if (isAdd) {
                    this.data?.let {
                        goodsAdapter.addData(it)
                    }
                } else {
                    goodsAdapter.setList(this.data)
                    if (AsteriskConfig.isEnabled()) {
                        showOrders.clear()
                        goodsAdapter.data.forEach { item -> showOrders.add(item.showOrder) }
                    }
                    if (goodsAdapter.data.size >= 1) {
                        if (goodsAdapter.getSelectedPosition() < goodsAdapter.data.size) {
                            selectGoodsById(goodsAdapter.data[goodsAdapter.getSelectedPosition()].goodsId)
                        }
                    }
                }
            } ?: run {
            goodsAdapter.setList(null)
        }
        // Runs on every goods result, since the button set depends on whether the list is empty.
        updateButtonVisibility()
    }

    private fun setChildrenData(list: List<QueryCategoryResp.Children>?) {
        list
            ?.apply {
                if (this.isNullOrEmpty().not()) {
                    children.clear()
                    children.addAll(list)
                }
            }
    }

    /**
     * Skipped in sort mode so the sort layout set in onClick is not overwritten. The four branches
     * cover each pairing of switch on or off with an empty or non-empty list. With sync on, adding
     * categories and selecting goods are hidden; with an empty list, sort and edit are hidden.
     */
    private fun updateButtonVisibility() {
        if (AsteriskConfig.isEnabled()) return
        viewDataBinding.apply {
            // INVISIBLE rather than GONE keeps the add-category button's space in the layout.
            addCategory.visibility = if (swSynClassGoods.isChecked) View.INVISIBLE else View.VISIBLE
            buttonSelectGoods.visibility = if (swSynClassGoods.isChecked) View.GONE else View.VISIBLE
            buttonSort.visibility = if (goodsAdapter.data.size <= 0) View.GONE else View.VISIBLE
            if (swSynClassGoods.isChecked.not() && goodsAdapter.data.size > 0) {
                buttonSalesChannels.visibility = View.VISIBLE
                buttonEdit.visibility = View.VISIBLE
                buttonBatchOperation.visibility = if (AppConfig.isRetailMode()) View.VISIBLE else View.GONE
            } else if (swSynClassGoods.isChecked && goodsAdapter.data.size <= 0) {
                buttonSalesChannels.visibility = View.GONE
                buttonEdit.visibility = View.GONE
                buttonBatchOperation.visibility = View.GONE
            } else if (swSynClassGoods.isChecked && goodsAdapter.data.size > 0) {
                buttonSalesChannels.visibility = View.VISIBLE
                buttonEdit.visibility = View.VISIBLE
                buttonBatchOperation.visibility = if (AppConfig.isRetailMode()) View.VISIBLE else View.GONE
            } else if (swSynClassGoods.isChecked.not() && goodsAdapter.data.size <= 0) {
                buttonSalesChannels.visibility = View.VISIBLE
                buttonBatchOperation.visibility = if (AppConfig.isRetailMode()) View.VISIBLE else View.GONE
                buttonEdit.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches every throttled button click by view id; unknown ids are ignored.
     */
    @SuppressLint("StringFormatMatches")
    override fun onClick(v: View?) {
        when (v?.id) {
            // Entering sort mode: refused with a toast when the list is empty. It swaps the
            // toolbar for the exit button and tips, locks the sync switch, sets the AsteriskConfig
            // flag, enables dragging, saves the current show orders and redraws all rows.
            R.id.button_sort -> {
                if (this::goodsAdapter.isInitialized) {
                    if (goodsAdapter.data.isEmpty()) {
                        ToastUtils.show("请添加$itemTypeName")
                        return
                    }
                    viewDataBinding.run {
                        groupEmptyDataStates.visibility = View.GONE
                        buttonMore.visibility = View.GONE
                        addCategory.visibility = View.INVISIBLE
                        buttonExitGoodsSort.visibility = View.VISIBLE
                        textSortingUsageTips.visibility = View.VISIBLE
                        swSynClassGoods.setEnabled(false)
                    }
                    AsteriskConfig.setEnabled(true)
                    setDragEnabled(true)
                    //记录原始排序号
                    showOrders.clear()
                    goodsAdapter.data.forEach { item ->
                        showOrders.add(item.showOrder)
                    }
                    goodsAdapter.notifyDataSetChanged()
                }
            }

            // By the time this runs the switch has already flipped, so each cancel path flips it
            // back with setChecked(!isChecked). A warning dialog comes first; confirming opens
            // showSyncConfirmDialog, and only its confirm sends the change to the server.
            R.id.sw_syn_class_goods -> {
                if (AsteriskConfig.isEnabled()) {
                    ToastUtils.show("请退出排序后再操作")
                    viewDataBinding.swSynClassGoods.setChecked(
                        !viewDataBinding.swSynClassGoods.isChecked
                    )
                    return
                }

                CommonDialog(
                    requireContext(),
                    getString(R.string.prompt),
                    getString(R.string.config_goods_warning_tip),
                    getString(R.string.common_confirm),
                    5000L,
                    false
                ).apply {
                    setCancelable(false)
                    callback(
                        {
                            showSyncConfirmDialog()
                        },
                        {
                            viewDataBinding.swSynClassGoods.setChecked(
                                !viewDataBinding.swSynClassGoods.isChecked
                            )
                        }
                    )
                }.show()
            }

            // Needs the detail fetched when a goods row was selected. Goods with a non-empty
            // compose list show their components in a popup; other goods open the edit screen.
            R.id.button_edit -> {
                if (viewModel.isGoodDetailMissing()) {
                    ToastUtil.instanceLazy
                        .showToast("${AppConfig.itemLabel}详情获取失败", false)
                    return
                }
                val composeList = viewModel.goodDetail.compose
                if (composeList.isNullOrEmpty().not()) {
                    ComposeGoodsDetailPopup(requireActivity(), composeList!!.filterNotNull().toMutableList())
                        .buildPopup { }
                        .showAt(viewDataBinding.constGoodsTop)
                } else {
                    navigateToEditGoods()
                }
            }

            // Holds a single batch action. The popup size argument is 15 percent of the second
            // value from getScreenSize; for example, 2000 gives 300.
            R.id.button_batch_operation -> {
                MoreOperatingPopup(
                    requireContext(),
                    2,
                    viewDataBinding.buttonBatchOperation,
                    arrayListOf("批量设置不计库存"),
                    ScreenUtils.getScreenSize(requireContext()).get(1) * 15 / 100,
                ).let { popup ->
                    popup.setOnOperatingClickListener { position ->
                        onGoodsBatchMenuClick(popup, position)
                    }
                    popup.show(viewDataBinding.buttonBatchOperation.width / 11)
                }
            }

            // The five entries map by position in onCategoryMenuClick: two edit_goods modes, batch
            // add, category management and goods management.
            R.id.button_more -> {
                MoreOperatingPopup(
                    requireContext(),
                    2,
                    viewDataBinding.buttonMore,
                    arrayListOf(
                        "新增单品",
                        "新增组合${AppConfig.itemLabel}",
                        "批量新增${AppConfig.itemLabel}",
                        "${AppConfig.itemLabel}分类管理",
                        "${AppConfig.itemLabel}管理"
                    ),
                    ScreenUtils.getScreenSize(requireContext()).get(1) * 47 / 100,
                ).let { popup ->
                    popup.setOnOperatingClickListener { position ->
                        onCategoryMenuClick(popup, position)
                    }
                    popup.show(viewDataBinding.buttonMore.width / 20)
                }
            }

            R.id.button_sales_channels -> {
                salesChannelPopup.showAt(viewDataBinding.constGoodsTop)
            }

            // Leaving sort mode reverses the entry steps. The flag is cleared before
            // updateButtonVisibility, which would otherwise return at once.
            R.id.button_exit_goods_sort -> {
                if (this::goodsAdapter.isInitialized) {
                    viewDataBinding.run {
                        buttonExitGoodsSort.visibility = View.GONE
                        textSortingUsageTips.visibility = View.GONE
                        buttonMore.visibility = View.VISIBLE
                    }
                    AsteriskConfig.setEnabled(false)
                    viewDataBinding.swSynClassGoods.isEnabled = true
                    setDragEnabled(false)
                    goodsAdapter.notifyDataSetChanged()
                    updateButtonVisibility()
                }
            }

            // mClickPosition receives the selected category's id converted with toInt, not a list
            // index, so category ids must be numeric strings. -1 is passed when the category list
            // is empty.
            R.id.button_select_goods -> {
                if (selectedCategoryId.isValid()) {
                    val selectedPosition =
                        if (categoryAdapter.data.isNotEmpty()) categoryAdapter.data[categoryAdapter.getSelectedPosition()].id
                            .toInt() else -1
                    GoodsSelector(
                        childrenList = children,
                        mClickPosition = selectedPosition
                    ).apply {
                        setOnGoodsSelectListener(this@CashierCategoryFragment)
                        show(this@CashierCategoryFragment.parentFragmentManager, "goodsSelector")
                    }
                } else {
                    ToastUtils.show("请选择分类")
                }
            }

            R.id.img_syn_des -> {
                synDescPopup.showAtOffset(viewDataBinding.imgSynDes)
            }

            // Goes to the category editing destination; when that screen posts
            // UpdateClassificationEventbus, updateClassEventbus reloads categories.
            R.id.addCategory -> {
                findNavController().navigate(R.id.cashier_group)
            }
        }
    }

    /**
     * Runs on the main thread because it leads to adapter updates; it reloads categories with
     * isGoodsPage true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateClassEventbus(eventbus: UpdateClassificationEventbus) {
        if (eventbus.isUpdate) {
            loadCategoryData(true)
        }
    }

    /**
     * Refreshes the goods of the current category after goods are edited elsewhere; ignored when
     * no valid category is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editUpdateGoods(eventbusGoods: EditUpdateGoodsEventbus) {
        if (eventbusGoods.isUpdateGoods && selectedCategoryId.isValid()) {
            viewModel.queryCashierCategoryGoods(selectedCategoryId!!, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Only position 0 is handled: it opens GoodsSelector in stock-setting mode with compose type 0
     * for the current category. The popup is dismissed whatever was chosen.
     */
    private fun onGoodsBatchMenuClick(popup: MoreOperatingPopup, position: Int) {
        if (position == 0) {
            if (selectedCategoryId.isValid()) {
                val selectedPosition =
                    if (categoryAdapter.data.isNotEmpty()) categoryAdapter.data[categoryAdapter.getSelectedPosition()].id
                        .toInt() else -1
                GoodsSelector(
                    childrenList = children,
                    mClickPosition = selectedPosition,
                    isSetStock = true
                )
                    .apply {
                        setComposeType(0)
                        setOnGoodsSelectListener(this@CashierCategoryFragment)
                        show(
                            this@CashierCategoryFragment.parentFragmentManager,
                            "goodsSelector"
                        )
                    }
            } else {
                ToastUtils.show("请选择分类")
            }
        }
        popup.dismiss()
    }

    /**
     * Positions 0 and 1 open edit_goods with editType 0 and 1, the same values navigateToEditGoods
     * derives from an existing goods' composeType.
     */
    private fun onCategoryMenuClick(popup: MoreOperatingPopup, position: Int) {
        when (position) {
            0 -> {
                val bundle = Bundle()
                bundle.putInt("editType", 0)
                findNavController().navigate(
                    R.id.edit_goods,
                    bundle
                )
            }

            1 -> {
                val bundle = Bundle()
                bundle.putInt("editType", 1)
                findNavController().navigate(
                    R.id.edit_goods,
                    bundle
                )
            }

            2 -> findNavController().navigate(R.id.batch_add_goods)
            3 -> findNavController().navigate(R.id.category_management)
            4 -> findNavController().navigate(R.id.goods_manage)
        }
        popup.dismiss()
    }

    /**
     * composeType 1 maps to editType 1 and every other value to 0; the detail is converted by the
     * view model and passed as "goodsData".
     */
    private fun navigateToEditGoods() {
        val bundle = Bundle()
        val composeType = viewModel.goodDetail.composeType
        bundle.putInt("editType", if (composeType == 1) 1 else 0)
        bundle.putParcelable("goodsData", viewModel.toGoodsData(viewModel.goodDetail))
        findNavController().navigate(R.id.edit_goods, bundle)
    }

    /**
     * The dialog text follows the switch's new state and the retail or dish mode. Confirm sends 1
     * for on and 0 for off; cancel flips the switch back.
     */
    private fun showSyncConfirmDialog() {
        CommonDialog(
            requireContext(),
            getString(R.string.prompt),
            if (viewDataBinding.swSynClassGoods.isChecked) getString(
                if (AppConfig.isRetailMode()) R.string.goods_retail_config_open_synchronize else R.string.food_config_open_synchronize
            ) else getString(
                if (AppConfig.isRetailMode()) R.string.goods_retail_config_close_synchronize else R.string.food_config_close_synchronize
            )
        ).apply {
            setCancelable(false)
            callback(
                {
                    viewModel.setSynchroStoreSwitch(if (viewDataBinding.swSynClassGoods.isChecked) 1 else 0)
                },
                {
                    viewDataBinding.swSynClassGoods.setChecked(
                        !viewDataBinding.swSynClassGoods.isChecked
                    )
                }
            )
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_cashier_category
    }

    /**
     * Called by GoodsSelector with the chosen goods; they are added to the selected category,
     * whose id is converted with toInt. Nothing happens when no category is selected.
     */
    override fun selectGoods(data: List<GoodsSelectorData>) {
        selectedCategoryId?.let {
            if (it.isValid()) {
                viewModel.addCashierCategoryGoods(data, it.toInt())
            } else {
                ToastUtils.show("请选择分类")
            }
        }
    }

    /**
     * Fades the dropped row from light gray back to white over 300 ms; ValueAnimator.ofArgb needs
     * API 21. The saved show orders are then reassigned by position: with showOrders [1,2,3] and
     * rows A,B,C, dragging C to the top gives C→1, A→2, B→3. Rows past the snapshot's size are
     * left out, and the whole list is posted for the selected category.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val startColor = Color.rgb(245, 245, 245)
        val endColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val anim = ValueAnimator.ofArgb(startColor, endColor)
            anim.addUpdateListener { animator -> animateHolderToWhite(holder, animator) }
            anim.setDuration(300).start()
        }
        sortedGoods.clear()
        goodsAdapter.data.forEachIndexed { index, item ->
            if (index < showOrders.size) {
                sortedGoods.add(
                    UpdateMenuGoodsDTO.StoreMenusGoods(
                        showOrder = showOrders[index],
                        id = item.id
                    )
                )
            }
        }
        selectedCategoryId?.let { selectId ->
            viewModel.setUpdateMenuGoods(
                mStoreMenusGoods = sortedGoods,
                menuId = selectId
            )
        }
    }

    private fun animateHolderToWhite(holder: BaseViewHolder, animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
    }

    /**
     * Mirror of onItemDragEnd: fades the picked-up row from white to light gray over 300 ms, on
     * API 21 and above only.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val startColor = Color.rgb(245, 245, 245)
        val endColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val anim = ValueAnimator.ofArgb(endColor, startColor)
            anim.addUpdateListener { animator -> animateHolderToGray(holder, animator) }
            anim.setDuration(300).start()
        }
    }

    private fun animateHolderToGray(holder: BaseViewHolder, animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * Ignored during fast repeated clicks. A category click moves the highlight and reloads that
     * category's goods from the first page. A goods click moves the highlight and fetches that
     * goods' detail for the edit and sales-channel buttons.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickRateLimiter.isFastClick()) return
        when (adapter) {
            is CashierCategoryAdapter -> {
                adapter.setSelectedPosition(position)
                (adapter.data[position]).run {
                    selectedCategoryId = id
                    viewModel.queryCashierCategoryGoods(id, true)
                }
            }

            is CashierCategorygoodsAdapter -> {
                goodsAdapter.setSelectedPosition(position)
                selectGoodsById(goodsAdapter.data[goodsAdapter.getSelectedPosition()].goodsId)
            }
        }
    }

    /**
     * Only the goods delete button is handled. Goods flagged mustGoodsConfirmDelete get a stronger
     * warning about stall printing; on submit the row is removed from the selected category by
     * goods id and code.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.goodsDelete) return
        (adapter.data[position] as Goods).let {
            ContentDialog(
                context = requireContext(),
                title = "提示",
            ).apply {
                setContentAdapter(
                    TextContentAdapter(tip = if (it.mustGoodsConfirmDelete == true) "该菜品已设置开台必点，从分组移除后将影响档口打印，是否移除？" else "确定删除该${AppConfig.itemLabel}吗?")
                )
                showPopupWindow()
                setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
                    override fun onSubmit(content: String?) {
                        // The category is checked at submit time, not when the dialog opened, so
                        // the current selectedCategoryId is used.
                        if (selectedCategoryId.isValid()) {
                            viewModel.deleteCashierCategoryGoods(
                                goodsId = it.id,
                                menuId = selectedCategoryId!!.toInt(),
                                goodsCode = it.goodsCode
                            )
                        } else {
                            ToastUtils.show("请选择分类")
                        }
                    }
                })
            }
        }
    }
}
