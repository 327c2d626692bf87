/*
 * Shows a goods picker dialog where the user searches by a spinner-chosen field, a typed keyword,
 * a barcode scan or a category from a multi-level popup. Results arrive in a paged list with a
 * select-all header. onCreateView binds the layout, then calls init and then initListener;
 * initListener needs the header binding, selectorData and adapter that init creates. Every search
 * goes through the activity-scoped GoodsSelectorViewModel, and init's observer on
 * goodsSelectorData fills the adapter. In normal mode, confirm hands the checked rows to
 * OnGoodsSelectListener. In stock mode (isSetStock true), the two inventory buttons open a
 * confirmation dialog and then send a batch update of the checked ids.
 */
package com.quarovo.common.widget.goodsselector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.R
import com.quarovo.common.databinding.GoodsSelectorBinding
import com.quarovo.common.databinding.HeaderGoodsSelectBinding
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.dialog.CommonDialog
import com.quarovo.common.widget.goodsselector.adapter.GoodsSelectorAdapter
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.quarovo.common.widget.multipleselector.MultiLevelsSelector
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.quarovo.common.widget.spinner.MySpinner
import keyboard.helper.hideAllInput
import kotlin.properties.Delegates

/**
 * 选择器：商品
 *
 * @param isShowSku 搜索的时候是否显示规格
 * @param searchType 查询的类型, 套餐 ｜ 分类
 * @param childrenList 进入页面的分类列表
 * @param mClickPosition 点击的位置
 * @param isSetStock 是否设置库存
 */
class GoodsSelector(
  private var isShowSku: Boolean = false,
  private val searchType: SearchType = SearchType.CATEGORY,
  private var childrenList: List<QueryCategoryResp.Children>? = null,
  private val mClickPosition: Int = -1,
  private val isSetStock: Boolean? = false,
) : DialogFragment(), TextView.OnEditorActionListener,
  MultiLevelsSelector.OnMultiLevelsSelectorListener, View.OnClickListener {
  private lateinit var categorySelect: MultiLevelsSelector
  private lateinit var viewDataBinding: GoodsSelectorBinding
  private lateinit var headerGoodsSelectBinding: HeaderGoodsSelectBinding
  private lateinit var goodsSelectorAdapter: GoodsSelectorAdapter
  /**
   * Category id chosen in the popup, or -1 for none; onMultiLevelsSelector sets it, reset puts it
   * back to -1, and queryData refuses a category search while it is -1.
   */
  private var categoryData = -1
  private var onGoodsSelectListener: OnGoodsSelectListener? = null
  private lateinit var viewModel: GoodsSelectorViewModel
  private lateinit var selectorData: MutableList<String>
  private lateinit var scanKeyManager: KeyboardScanner
  /**
   * Stays null until setComposeType is called, and is passed unchanged to every
   * viewModel.searchGoods call; init already searches once, so it must be set before the view is
   * created to affect that first load.
   */
  private var composeType: Int? = null
  /**
   * Delegates.notNull throws if this is read before it is assigned; only inventorySettings assigns
   * it, and onConfirm runs only from the dialog that inventorySettings opens, so the read always
   * comes after the write.
   */
  private var mIsInventoryFlag: Boolean by Delegates.notNull()
  /**
   * Inflated once, with the recycler view as parent for layout params but not attached, and then
   * reused as the adapter's empty view after every data update.
   */
  private val goodsStatesEmpty: View by lazy {
    LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, viewDataBinding.recyclerView, false)
  }

  private fun init() {
    // The view model is scoped to the activity, so its data outlives this dialog; that is why
    // stale results are cleared here on a search-type change and again in onDismiss.
    viewModel = ViewModelProvider(requireActivity()).get(GoodsSelectorViewModel::class.java)
    viewDataBinding.keyword = AppConfig.itemLabel
    viewDataBinding.enabled = isSetStock
    // The !! throws if null was passed for isSetStock; the other checks use == true, which treats
    // null as false.
    viewDataBinding.groupInventory.visibility = if (!isSetStock!!) GONE else VISIBLE // 库存模式展示
    viewDataBinding.confirm.visibility = if (isSetStock == true) GONE else VISIBLE // 确认按钮
    viewDataBinding.searchInput.hint = com.quarovo.base.utils.ResourceUtils.getFormattedString(
      R.string.input_category,
      com.quarovo.base.utils.ResourceUtils.getFormattedString(
        R.string.goods,
        com.quarovo.base.utils.ResourceUtils.getString(R.string.goods_name)
      )
    )

    // 商品和食材的搜索方式不一样
    selectorData = if (AppConfig.isMchtTypeTwo()) {
      context?.resources?.getStringArray(R.array.goods_select_spinner_goods)!!.toMutableList()
    } else {
      context?.resources?.getStringArray(R.array.goods_select_spinner_foods)!!.toMutableList()
    }
    if (isSetStock == true) {
      // In stock mode the third spinner entry is dropped, so every later entry moves up one place;
      // this is why the category entry is at position 2 in stock mode and at position 3 otherwise.
      selectorData.removeAt(2)
    }
    viewDataBinding.spinner.setSpinnerData(selectorData.toTypedArray())

    // Ticking a single row clears select-all, so the header never shows all as checked after a
    // manual change; the lambda reads properties that are assigned further down, which works
    // because clicks can only happen after init has finished.
    goodsSelectorAdapter = GoodsSelectorAdapter(isSetStock == true) { position: Int, checkBox: CheckBox ->
      if (headerGoodsSelectBinding.checkboxAll.isChecked) {
        headerGoodsSelectBinding.checkboxAll.isChecked = false
      }
      goodsSelectorAdapter.setChooseItem(goodsSelectorAdapter.data[position], position, checkBox, 2)
    }
    // 切换清除之前的数据
    if (viewModel.lastSearchType != null && searchType != viewModel.lastSearchType) {
      viewModel.goodsSelectorData.value = null
    }
    val decoration = DividerItemDecoration(
      context,
      DividerItemDecoration.VERTICAL
    )
    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
    if (drawable != null) {
      decoration.setDrawable(drawable)
    }
    viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    viewDataBinding.recyclerView.adapter = goodsSelectorAdapter
    viewDataBinding.recyclerView.addItemDecoration(decoration)
    viewDataBinding.refreshLayout.setEnableRefresh(true)
    viewDataBinding.refreshLayout.setMainEnableRefresh(false)
    viewDataBinding.searchInput.setOnEditorActionListener(this)

    // The header has to exist before addHeaderView and before initListener attaches the select-all
    // handler to it.
    headerGoodsSelectBinding = DataBindingUtil.inflate<HeaderGoodsSelectBinding>(
      LayoutInflater.from(context), R.layout.header_goods_select, null, false
    )
    headerGoodsSelectBinding.label = AppConfig.itemLabel
    headerGoodsSelectBinding.isChecked = isSetStock
    headerGoodsSelectBinding.code.visibility = if (isSetStock == true) GONE else VISIBLE
    headerGoodsSelectBinding.textInventoryFlag.visibility = if (isSetStock == true) VISIBLE else GONE // 是库存显示库存灯
    // Keeps the header, and with it the select-all box, visible while the empty view is shown.
    goodsSelectorAdapter.headerWithEmptyEnable = true
    goodsStatesEmpty.findViewById<TextView>(R.id.text_empty_des)!!
      .setText(getString(R.string.empty_dishes_states, AppConfig.itemLabel))
    goodsSelectorAdapter.setEmptyView(goodsStatesEmpty)
    goodsSelectorAdapter.addHeaderView(headerGoodsSelectBinding.root)

    // isAdd appends a further page and otherwise replaces the list. If select-all is on, every row
    // with hasMenu == 0 is ticked after each update, including rows just loaded by load-more. A
    // null value empties the list and turns off load-more.
    viewModel.goodsSelectorData.observeData(this) {
      viewDataBinding.actionBar.isFocusable = true
      viewDataBinding.actionBar.isFocusableInTouchMode = true
      it?.let { listData ->
        if (listData.isAdd) {
          listData.data?.let { it1 -> goodsSelectorAdapter.addData(it1) }
        } else {
          goodsSelectorAdapter.setList(listData.data) // 设置 列表
        }
        if (headerGoodsSelectBinding.checkboxAll.isChecked) { // 全选
          goodsSelectorAdapter.data.forEach { data ->
            if (data.hasMenu == 0) {
              data.mIsCheckBoxItem = true
            }
          }
        }
        viewDataBinding.refreshLayout.setHasMore(listData.hasMore)
      } ?: run {
        goodsSelectorAdapter.setList(null)
        viewDataBinding.refreshLayout.setHasMore(false)
      }
      viewDataBinding.refreshLayout.finish()
      goodsStatesEmpty.findViewById<TextView>(R.id.text_empty_des)!!
        .setText(getString(R.string.empty_dishes_states, AppConfig.itemLabel))
      goodsSelectorAdapter.setEmptyView(goodsStatesEmpty)
    }

    // First load: refresh with the default spinner item, an empty keyword and categoryData -1.
    searchGoods(true)
    PopupBuilder.getInstance().with(viewDataBinding.recyclerView.context as Activity)
      .setView(viewDataBinding.root).build()
  }

  // 初始化监听事件
  private fun initListener() {
    viewDataBinding.butExcludingInventory.throttleClickListener(this)
    viewDataBinding.butRememberInventory.throttleClickListener(this)
    // Key events in the search box go to isHideKeyboard, which hands scanner input to
    // scanKeyManager.
    viewDataBinding.searchInput.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
      isHideKeyboard(
        keyCode,
        event
      )
    }
    // Copies the checkbox's new state onto every row with hasMenu == 0, then redraws the whole
    // list; rows with any other hasMenu are never changed by select-all.
    headerGoodsSelectBinding.checkboxAll.throttleClick {
      goodsSelectorAdapter.data.forEach { data ->
        if (data.hasMenu == 0) {
          data.mIsCheckBoxItem = headerGoodsSelectBinding.checkboxAll.isChecked // 是否被选中
        }
      }
      goodsSelectorAdapter.notifyDataSetChanged() // 刷新数据
    }
    viewDataBinding.refreshLayout.addOnLoadMoreListener {
      // Load-more triggers that come too close together are dropped, so a page is not requested
      // twice.
      if (!ClickRateLimiter.isFastClick()) {
        searchGoods(false)
      }
    }
    viewDataBinding.close.throttleClick { dismissAllowingStateLoss() }
    // 确认选择，回传选中的数据
    viewDataBinding.confirm.throttleClick {
      val temp = java.util.ArrayList<GoodsSelectorData>()
      for (data in goodsSelectorAdapter.data) {
        if (data.mIsCheckBoxItem) temp.add(data)
      }
      if (temp.isNotEmpty()) {
        onGoodsSelectListener?.selectGoods(temp)
        dismiss()
      } else {
        ToastUtils.show("请选择${AppConfig.itemLabel}")
      }
    }
    viewDataBinding.query.throttleClickListener(this)
    viewDataBinding.reset.throttleClickListener(this)
    viewDataBinding.textClassify.throttleClickListener(this)

    viewDataBinding.spinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
      override fun onSelect(text: String, position: Int) {
        viewDataBinding.searchInput.hint = com.quarovo.base.utils.ResourceUtils.getFormattedString(
          R.string.input_category,
          text
        )
        // The category position (2 in stock mode, else 3, because of the removal above) swaps the
        // keyword box for the category picker text.
        viewDataBinding.searchInput.visibility =
          if (position == if (isSetStock == true) 2 else 3) GONE else VISIBLE
        viewDataBinding.textClassify.visibility =
          if (position == if (isSetStock == true) 2 else 3) VISIBLE else GONE
        if (position == if (isSetStock == true) 2 else 3) {
          viewDataBinding.textClassify.text =
            getString(R.string.please_choose, getString(R.string.goods_classification))
        }
      }
    })

    // Ignores scans when the spinner has more than four entries. The selected spinner text is
    // matched against the entries: entries 1 and 2 start a scan search, while entries 0 and 3 only
    // show a prompt.
    scanKeyManager = KeyboardScanner { scanValues: String? ->
      if (selectorData.size > 4) return@KeyboardScanner
      when (viewDataBinding.spinner.getSelectItem()) {
        selectorData[0] -> ToastUtils.show(
          getString(
            R.string.input_category,
            selectorData[0]
          )
        )
        selectorData[1], selectorData[2] -> scanAutoRefreshData(scanValues)
        selectorData[3] -> ToastUtils.show(
          getString(
            R.string.input_category,
            selectorData[3]
          )
        )
      }
      KeyboardUtils.hideSoftInput(viewDataBinding.searchInput)
    }
  }

  /**
   * 库存设置
   */
  private fun inventorySettings(inventoryFlag: Boolean) {
    this.mIsInventoryFlag = inventoryFlag
    val exitDialog = CommonDialog(
      requireContext(), com.quarovo.base.utils.ResourceUtils.getString(R.string.prompt),
      com.quarovo.base.utils.ResourceUtils.getString(if (inventoryFlag) R.string.remember_inventory else R.string.excluding_inventory)
    )
    exitDialog.setCancelable(false)
    exitDialog.setCanceledOnTouchOutside(false)
    exitDialog.callback({
      onConfirm() // 选择确认
    })
    exitDialog.show()
  }

  // 是否隐藏键盘
  private fun isHideKeyboard(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      if (scanKeyManager.isKeyboardEvent(context, event)) {
        scanKeyManager.onKeyEvent(event)
        return true
      }
    }
    return false
  }

  // 库存设置选择确定，回传数据
  private fun onConfirm() {
    val temp = java.util.ArrayList<String>()
    for (data in goodsSelectorAdapter.data) {
      if (data.mIsCheckBoxItem) temp.add(data.id)
    }
    if (temp.isNotEmpty()) {
      // Flag mapping: remember inventory (true) sends 0, and excluding inventory (false) sends 1.
      viewModel.updateBatch(temp, if (!mIsInventoryFlag) 1 else 0)
      dismiss()
    } else {
      ToastUtils.show("请选择${AppConfig.itemLabel}")
    }
  }

  // 查询数据
  private fun queryData() {
    viewDataBinding.spinner.getSelectItem()?.let {
      val bl = it.contains(getString(R.string.goods_classification))
      if (bl) {
        if (categoryData == -1) {
          ToastUtils.show(
            getString(
              R.string.choose_category,
              getString(R.string.goods_classification)
            )
          )
          return
        }
      } else {
        val trim = viewDataBinding.searchInput.text.toString().trim()
        if (trim.isEmpty()) {
          ToastUtils.show(getString(R.string.input_category, AppConfig.itemLabel))
          return
        }
      }
      KeyboardUtils.hideSoftInput(viewDataBinding.searchInput)
      viewModel.searchGoods(
        viewDataBinding.spinner.getSelectItem()!!,
        viewDataBinding.searchInput.text.toString(),
        composeType,
        true,
        isShowSku,
        searchType,
        if (it.contains(getString(R.string.goods_classification))
        ) categoryData
        else -1,
        mClickPosition
      )
    }
  }

  // 扫码自动搜索数据
  private fun scanAutoRefreshData(scanValues: String?) {
    // An empty scan keeps the current text; the cursor moves to the end, and queryData then
    // applies its usual checks.
    if (scanValues?.isNotEmpty() == true) {
      viewDataBinding.searchInput.setText(scanValues) // 显示扫描的值
    }
    viewDataBinding.searchInput.setSelection(viewDataBinding.searchInput.length()) // 强制移动光标
    queryData()
  }

  // 查询商品
  private fun searchGoods(refresh: Boolean) {
    viewModel.searchGoods(
      viewDataBinding.spinner.getSelectItem()!!,
      viewDataBinding.searchInput.text.toString(),
      composeType,
      refresh,
      isShowSku,
      searchType,
      categoryData,
      mClickPosition
    )
  }

  // 展示分类
  @SuppressLint("NewApi")
  private fun showCategory() {
    categorySelect = MultiLevelsSelector(requireContext())
    categorySelect.setTitle("选择${AppConfig.itemLabel}分类")
    categorySelect.setOnMultiLevelsSelectorListener(this)
    if (childrenList.isNullOrEmpty()) {
      categorySelect.setSelectorData(arrayListOf())
    } else {
      categorySelect.setSelectorData(viewModel.toCategorySelectorNodeList(childrenList!!).toMutableList())
    }
    if (categorySelect.isEmpty()) {
      ToastUtils.show(com.quarovo.base.utils.ResourceUtils.getString(R.string.create_goods))
    } else {
      categorySelect.showPopupWindow(viewDataBinding.rootLayout)
      categorySelect.getPopupWindow().windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      // Both inventory buttons need at least one checked row before the confirmation dialog opens.
      R.id.but_excluding_inventory -> {
        val arrayList = java.util.ArrayList<GoodsSelectorData>()
        goodsSelectorAdapter.data.forEach {
          if (it.mIsCheckBoxItem) arrayList.add(it)
        }
        if (arrayList.isEmpty()) {
          ToastUtils.show("请选择${AppConfig.itemLabel}")
          return
        }
        inventorySettings(false)
      }
      R.id.but_remember_inventory -> {
        val arrayList = java.util.ArrayList<GoodsSelectorData>()
        goodsSelectorAdapter.data.forEach {
          if (it.mIsCheckBoxItem) arrayList.add(it)
        }
        if (arrayList.isEmpty()) {
          ToastUtils.show("请选择${AppConfig.itemLabel}")
          return
        }
        inventorySettings(true)
      }
      R.id.query -> {
        queryData()
      }
      // Clears the keyword, the category text, the spinner choice and categoryData, then reloads
      // the first page.
      R.id.reset -> { // 重置
        KeyboardUtils.hideSoftInput(viewDataBinding.searchInput)
        viewDataBinding.searchInput.text?.clear()
        viewDataBinding.textClassify.text =
          getString(R.string.please_choose, getString(R.string.goods_classification))
        viewDataBinding.spinner.reset()
        categoryData = -1
        searchGoods(true)
      }
      R.id.text_classify -> {
        showCategory()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The order matters: the binding must exist before init, and init must run before
    // initListener.
    viewDataBinding = DataBindingUtil.bind(
      LayoutInflater.from(
        context
      )
        .inflate(R.layout.goods_selector, null)
    )!!
    init()
    initListener()
    return viewDataBinding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Clears the shared LiveData so that the next opening of the selector does not show these
    // results.
    viewModel.goodsSelectorData.value = null
    viewDataBinding.searchInput.setText("")
  }

  /**
   * The IME search action does a refresh search without queryData's checks; returning false lets
   * the editor's default handling go on.
   */
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideSoftInput(viewDataBinding.searchInput)
      searchGoods(true)
    }
    return false
  }

  override fun onMultiLevelsSelector(selectors: List<SelectorNode>, selectorNode: SelectorNode) {
    // toInt throws if the node id is not numeric; the title replaces the category prompt text.
    categoryData = selectorNode.id.toInt()
    viewDataBinding.textClassify.text = selectorNode.title
  }

  override fun onPause() {
    super.onPause()
    // Hides any soft keyboard when the dialog pauses.
    if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
      hideAllInput(requireActivity())
    }
  }

  fun setComposeType(composeType: Int) {
    this.composeType = composeType
  }

  /**
   * Called only by confirm, which is hidden in stock mode.
   */
  fun setOnGoodsSelectListener(onGoodsSelectListener: OnGoodsSelectListener) {
    this.onGoodsSelectListener = onGoodsSelectListener
  }

  /**
   * 选择后的回调接口，选择的集合
   */
  interface OnGoodsSelectListener {
    /**
     * Receives only the rows that were checked, in list order.
     */
    fun selectGoods(data: List<GoodsSelectorData>)
  }

  /**
   * 搜索的类型
   */
  enum class SearchType {
    /**
     * Compared against viewModel.lastSearchType so results are not carried over between search
     * types.
     */
    CATEGORY, COMPOSE
  }
}
