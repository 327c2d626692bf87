/*
 * Manages the cash-register menu groups. It lists categories from a ViewModel shared with the host
 * activity and lets the user add, rename, delete and reorder them through dialogs and drag
 * gestures. init sets up the header, builds the list adapter, attaches the click listeners and
 * then observes the ViewModel, whose category LiveData feeds setCategories. The sort button and
 * the back button switch a sort mode on and off, and whether scardView is hidden tells which mode
 * is active. After each drag, the whole current order is sent to the ViewModel as 1-based
 * positions.
 */
package com.hd.management.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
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
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.input.InputContentAdapter
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.quarovo.common.widget.goodsselector.GoodsSelector
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.hd.management.R
import com.hd.management.adapter.CashierCategoryAdapter
import com.hd.management.api.request.UpdateMenuOrderDTO
import com.hd.management.bean.CashierCategoryRespData
import com.hd.management.listener.KeyEventListener
import com.hd.management.databinding.CashGroup
import com.hd.management.viewmodel.CashierCategoryViewModel

/**
 * 收银菜单分组管理
 */
class CashRegManagedGroupsFragment : BaseFragment<CashGroup>(), OnItemClickListener, OnItemChildClickListener,
    ContentDialog.OnContentDialogEventListener, View.OnClickListener, GoodsSelector.OnGoodsSelectListener,
    OnItemDragListener, KeyEventListener {

    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException; the other code calls getContext() or requireContext()
     * explicitly instead.
     */
    private lateinit var context: Context
    private val layoutId = R.layout.cash_reg_managed_groups
    private lateinit var categoryAdapter: CashierCategoryAdapter
    private lateinit var viewModel: CashierCategoryViewModel
    /**
     * Holds the input adapter of the most recent "add" dialog, so that the fragment-level onSubmit
     * can read the entered name; the edit and delete dialogs use their own anonymous listeners and
     * never touch it.
     */
    private var inputAdapter: InputContentAdapter? = null
    /**
     * Reused buffer, cleared and refilled on every drag end before it is passed to the ViewModel.
     */
    private val storeMenus = mutableListOf<UpdateMenuOrderDTO.StoreMenus>()
    /**
     * Inflated against the RecyclerView with attach set to false, so the first access must happen
     * after viewDataBinding exists.
     */
    private val emptyView by lazy {
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty, viewDataBinding.recyclerView, false)
    }

    override fun setContentView(): Int {
        return layoutId
    }

    /**
     * The order matters: setupRecyclerView creates viewModel and categoryAdapter, and
     * observeViewModel (run last) delivers data to setCategories, which writes to categoryAdapter.
     */
    override fun init(viewDataBinding: CashGroup, savedInstanceState: Bundle?) {
        setupHeader()
        setupRecyclerView()
        initListener()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // 与宿主 Activity 共享的 ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(CashierCategoryViewModel::class.java)

        // 请求分组信息
        loadCategories()

        // The constructor argument true is passed as shown; disabling headerWithEmptyEnable keeps
        // the header hidden while the empty view shows.
        categoryAdapter = CashierCategoryAdapter(true).apply {
            headerWithEmptyEnable = false
            // Only views registered here route their taps to onItemChildClick; any other id in the
            // row goes to onItemClick.
            addChildClickViewIds(R.id.edit, R.id.categoryDelete)
            setOnItemClickListener(this@CashRegManagedGroupsFragment)
            setOnItemChildClickListener(this@CashRegManagedGroupsFragment)
            draggableModule.setOnItemDragListener(this@CashRegManagedGroupsFragment)
        }

        val decoration = DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.let { decoration.setDrawable(it) }
        viewDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)

            addItemDecoration(decoration)

            adapter = this@CashRegManagedGroupsFragment.categoryAdapter
        }
        // The non-null assertion throws if view_empty lacks text_empty_des.
        emptyView.findViewById<TextView>(R.id.text_empty_des)!!.text = getString(R.string.no_cash_register)
        categoryAdapter.setEmptyView(emptyView)


    }

    private fun observeViewModel() {
        observeData(viewModel.cashierCategoryLiveData, this, ::setCategories)
        observeData(viewModel.menuOrderStateEvent, this) { }
    }

    private fun setupHeader() {
        PopupBuilder.create().activity(activity).view(viewDataBinding.root).show()

        viewDataBinding.cashierGroupTitle.title.text = getString(R.string.cash_register_group_manage)
        viewDataBinding.textCashierGroupTips.text = getString(R.string.cashier_group_tips, AppConfig.itemLabel)
    }

    private fun setDefaultColor(holder: BaseViewHolder, animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }

    private fun setDragEndColor(holder: BaseViewHolder, animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * A null or empty list clears the adapter and re-applies the empty-view text. Otherwise the
     * response data is mapped to SelectData items by the ViewModel, and later code casts adapter
     * items to SelectData on that basis.
     */
    private fun setCategories(uiData: CashierCategoryRespData) {
        if (uiData.data.isNullOrEmpty()) {
            categoryAdapter.setList(null)
            emptyView.findViewById<TextView>(R.id.text_empty_des)!!.text = getString(R.string.no_cash_register)
            categoryAdapter.setEmptyView(emptyView)
        } else {
            categoryAdapter.setList(viewModel.toSelectDataList(uiData.data).toList())
        }
    }

    private fun loadCategories() {
        viewModel.getCashierCategory(true)
    }

    private fun initListener() {
        viewDataBinding.cashierGroupTitle.back.throttleClickListener(this)
        viewDataBinding.btnAddCategory.throttleClickListener(this)
        viewDataBinding.btnMenuSort.throttleClickListener(this)
    }

    /**
     * Returns early when ClickRateLimiter reports a fast click, so a rapid second tap opens no
     * second dialog.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickRateLimiter.isFastClick()) return

        when (view.id) {
            R.id.edit -> {
                // Reads the item from the adapter the click came from, at the reported position;
                // the cast relies on setCategories filling it with SelectData.
                val selectData: SelectData = adapter.data[position] as SelectData
                val contentDialog = ContentDialog(requireContext(), "修改分类")
                val inputContentAdapter = InputContentAdapter()
                contentDialog.setContentAdapter(inputContentAdapter)
                inputContentAdapter.setText(selectData.text)
                contentDialog.showPopupWindow()

                contentDialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
                    override fun onSubmit(tag: String?) {
                        val result = inputContentAdapter.result()
                        // A rename request is only sent when the text changed; submitting "Drinks"
                        // unchanged for an item named "Drinks" sends nothing.
                        if (result != selectData.text) {
                            viewModel.editCashierCategory(selectData.id, result)
                        }
                    }
                })
            }
            R.id.categoryDelete -> {
                val selectData: SelectData = adapter.data[position] as SelectData
                val contentDialog = ContentDialog(requireContext(), "提示")
                // The warning text depends on existMustGoodsConfirmDelete: false gives the short
                // confirmation, true gives the longer warning about must-order dishes. Either way,
                // submit deletes by id.
                contentDialog.setContentAdapter(
                    TextContentAdapter(
                    if (selectData.existMustGoodsConfirmDelete.not()) "确定删除该分类吗?"
                    else "该分组下存在开台必点菜品，删除后将会影响菜品的档口打印，是否删除该分组?"
                    )
                )
                contentDialog.showPopupWindow()
                contentDialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener{
                    override fun onSubmit(tag: String?) {
                        viewModel.deleteCashierCategory(selectData.id)
                    }

                })
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickRateLimiter.isFastClick()) return

        categoryAdapter.setSelectedPosition(position)

    }

    /**
     * Shared handler for the back, add and sort buttons, all registered through
     * throttleClickListener in initListener.
     */
    override fun onClick(v: View?) {
        if (ClickRateLimiter.isFastClick()) return

        when (v?.id) {
            R.id.back -> {
                // Hidden scardView means sort mode is active, so back first leaves sort mode: it
                // disables dragging, restores the tips text, clears isSort on every item and shows
                // scardView again. A second back then navigates up.
                if (viewDataBinding.scardView.visibility == View.GONE) {
                    categoryAdapter.draggableModule.apply {
                        isDragOnLongPressEnabled = false
                        isDragEnabled = false
                    }
                    viewDataBinding.textCashierGroupTips.text = getString(R.string.cashier_group_tips, AppConfig.itemLabel);
                    categoryAdapter.data.forEach {
                        (it as SelectData).isSort = false
                    }
                    categoryAdapter.notifyDataSetChanged()
                    viewDataBinding.scardView.visibility = View.VISIBLE
                } else {
                    findNavController().navigateUp()
                }
            }
            R.id.btn_add_category -> {
                ContentDialog(requireContext(), "新增分类").apply {
                    // A new adapter is created per dialog and stored in the field; the fragment
                    // itself is the submit listener, which reads this field.
                    inputAdapter = InputContentAdapter(false, "分组名称不能为空")
                    inputAdapter?.run {
                        setContentAdapter(this)
                        setOnContentDialogEventListener(this@CashRegManagedGroupsFragment)
                        showPopupWindow()
                    }
                }
            }
            R.id.btn_menu_sort -> {
                categoryAdapter.draggableModule.apply {
                    // Sort mode enables dragging but keeps long-press dragging off, flags every
                    // item with isSort for the adapter to render, and hides scardView as the mode
                    // marker.
                    isDragOnLongPressEnabled = false
                    isDragEnabled = true
                }
                viewDataBinding.textCashierGroupTips.text = getString(R.string.sorting_usage_tips)
                for (item in categoryAdapter.data) {
                    (item as SelectData).isSort = true
                }
                categoryAdapter.notifyDataSetChanged()
                viewDataBinding.scardView.visibility = View.GONE
            }

        }
    }

    /**
     * An empty name does nothing. A name longer than 10 chars (String.length, UTF-16 units) shows
     * a toast and is not sent; for example, an 11-character name is rejected, while a 10-character
     * one is added.
     */
    override fun onSubmit(tag: String?) {
        inputAdapter?.result()?.let {
            if (it.isNotEmpty()) {
                if (it.length > 10) {
                    ToastUtils.show("最多输入10个字")
                    return
                }
                viewModel.addCashierCategory(it)
            }
        }
    }

    override fun selectGoods(data: List<GoodsSelectorData>) {}

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        //颜色属性的动画
        val start = Color.WHITE
        val end = Color.rgb(245, 245, 245)
        // ValueAnimator.ofArgb needs API 21, so on older devices the highlight is skipped while
        // dragging itself still works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fades the dragged row from white to light grey (245, 245, 245) over 300 ms.
            val v = ValueAnimator.ofArgb(start, end)
            v.addUpdateListener { animator -> setDefaultColor(holder, animator) }
            v.duration = 300
            v.start()
        }
    }

    /**
     * Plays the reverse fade, grey back to white, then saves the new order.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val endColor = Color.WHITE
        val startColor = Color.rgb(245, 245, 245)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val v = ValueAnimator.ofArgb(startColor, endColor)
            v.addUpdateListener { animator -> setDragEndColor(holder, animator) }
            v.duration = 300
            v.start()
        }


        // Rebuilds the order from the adapter's current data, using 1-based positions; items with
        // ids 7 and 3 in that order become StoreMenus(1, 7) and StoreMenus(2, 3).
        storeMenus.clear()
        categoryAdapter.data.forEachIndexed { index, item ->
            storeMenus.add(UpdateMenuOrderDTO.StoreMenus(index + 1, (item as SelectData).id.toInt()))
        }
        // Sends the full order and the adapter's list after every drag end, even if the item was
        // dropped where it started.
        viewModel.setUpdateMenuOrder(storeMenus,categoryAdapter.data)
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Returns true for every key event passed in, whatever its key or action.
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
