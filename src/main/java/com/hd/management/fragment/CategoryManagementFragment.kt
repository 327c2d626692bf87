/*
 * Shows a list of product categories, lets the user add top-level categories and subcategories,
 * rename and delete them through dialogs, and reorder top-level categories by dragging. init runs
 * setupViews, initViewModel, initListener and observeViewModel in that order; setupViews must come
 * first because initListener uses the adapter it creates. Every ViewModel result comes back
 * through LiveData observers that clear and refill the categories list in place, then call
 * notifyDataSetChanged. Sort mode hides the category list and shows a second RecyclerView; the end
 * of each drag there sends the new order to the ViewModel.
 */
package com.hd.management.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.input.InputContentAdapter
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.hd.management.R
import com.hd.management.adapter.CategoryManagerAdapter
import com.hd.management.adapter.ClassifySortAdapter
import com.hd.management.api.request.UpdateGoodsClassifySortDTO
import com.hd.management.bean.CategoryLiveData
import com.hd.management.bean.UpdateClassificationEventbus
import com.hd.management.listener.KeyEventListener
import com.hd.management.databinding.FragmentCategoryManagementBinding
import com.hd.management.viewmodel.CategoryViewModel
import org.greenrobot.eventbus.EventBus

class CategoryManagementFragment : BaseFragment<FragmentCategoryManagementBinding>(), View.OnClickListener,
    CategoryManagerAdapter.CategoryManagerListener, OnItemDragListener, KeyEventListener {
    /**
     * Buffer for the order sent on each drag end; it is cleared and rebuilt every time. The local
     * list of the same name in setSortMode is a different object.
     */
    private val sortItems = mutableListOf<UpdateGoodsClassifySortDTO.GoodsItems>()
    private val classifySortAdapter by lazy { ClassifySortAdapter() }
    private lateinit var viewModel: CategoryViewModel

    /**
     * The list handed to CategoryManagerAdapter in setupViews; observers clear and refill this
     * same list instead of assigning a new one.
     */
    private val categories = arrayListOf<CategoryLiveData>()
    private lateinit var adapter: CategoryManagerAdapter
    override fun init(viewDataBinding: FragmentCategoryManagementBinding, savedInstanceState: Bundle?) {
        setupViews()
        initViewModel()
        initListener()
        observeViewModel()
    }


    /** 初始化 ViewModel */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        // The first query result arrives through categoryListLiveData and fills the list.
        viewModel.queryCategory()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_category_management
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_category -> {
                // 新增分类
                showAddCategoryDialog()
            }

            R.id.back -> {
                // While the sort list is showing, Back leaves sort mode. Otherwise it posts
                // UpdateClassificationEventbus(true) on the default EventBus before navigating up.
                if (viewDataBinding.recycleClassifySort.isGone.not()) {
                    //返回分类页面
                    setSortMode(false)
                } else {
                    EventBus.getDefault().post(UpdateClassificationEventbus(true))
                    findNavController().navigateUp()
                }
            }
            //分类排序
            R.id.text_update_category_sort-> {
                setSortMode(true)
            }
        }
    }

    /** 初始化事件监听 */
    private fun initListener() {
        viewDataBinding.addCategory.throttleClickListener(this)
        viewDataBinding.titleLayout.back.throttleClickListener(this)
        viewDataBinding.textUpdateCategorySort.throttleClickListener(this)
        adapter.setCategoryMangerListener(this)
        // Tapping a row in the category list toggles that row's expanded state.
        viewDataBinding.lv.setOnItemClickListener { _, view, position, _ ->
            adapter.toggleExpand(position)
        }

    }

    /** 观察 ViewModel  数据*/
    private fun observeViewModel() {
        // A full query replaces the whole list, and the empty view follows whether the result has
        // any items.
        observeData(viewModel.categoryListLiveData, this) {
            //查询分类返回
            viewDataBinding.viewEmpty.isVisible = it.isEmpty()
            categories.clear()
            categories.addAll(it)
            adapter.notifyDataSetChanged()
        }
        observeData(viewModel.addResultLiveData, this) { data ->
            //添加分类返回
            viewDataBinding.viewEmpty.isVisible = false
            // Existing items are indexed by id so their objects, and with them the isExpand state,
            // are kept. New ids come in as the received objects, and the order follows the result.
            // Example: if A had hasChild false and the result has A with hasChild true, the old A
            // is kept, set to expanded and given hasChild true.
            val map = HashMap<String, CategoryLiveData>()
            categories.forEach {
                map[it.id] = it
            }
            categories.clear()
            data.forEach {
                var temp = it
                if (map.containsKey(temp.id)) {
                    temp = map[temp.id]!!
                    if (temp.hasChild != it.hasChild) {
                        temp.isExpand = true
                        temp.hasChild = it.hasChild
                    }
                }
                categories.add(temp)
            }
            adapter.notifyDataSetChanged()
        }
        // The emission is only an index into categories. The new name is read from
        // viewModel.itemName, so the index must still be in range when this runs.
        observeData(viewModel.positionLiveData, this) {
            //编辑分类返回,刷新iudex
            val data = categories[it]
            data.name = viewModel.itemName
            adapter.notifyDataSetChanged()
        }
        observeData(viewModel.deleteResultLiveData, this) { data ->
            //删除回调
            val map = HashMap<String, CategoryLiveData>()
            categories.forEach {
                map[it.id] = it
            }
            categories.clear()
            data.forEach {
                var temp = it
                if (map.containsKey(temp.id)) {
                    temp = map[temp.id]!!
                    if (temp.hasChild != it.hasChild) {
                        if (temp.isExpand) {
                            temp.isExpand = false
                        }
                        temp.hasChild = it.hasChild
                    }
                }
                categories.add(temp)
            }
            // Only this path turns the empty view on, and it never turns it off.
            if (categories.isEmpty()) {
                viewDataBinding.viewEmpty.isVisible = true
            }
            adapter.notifyDataSetChanged()
        }

        // After a successful sort update, the list is queried again so that it shows the server's
        // order.
        observeData(viewModel.updateSuccessEvent, this) {
            if (it) {
               viewModel.queryCategory()
            }
        }
    }


    /**
     * The dialog is prefilled with the current name. Empty input is ignored, and index is passed
     * along so positionLiveData can report which row to rename.
     */
    override fun onEditClick(index: Int) {
        //编辑分类
        val item=categories[index]
        val inputAdapter = InputContentAdapter()
        val dialog = ContentDialog(requireContext())
            .setContentAdapter(inputAdapter)
            .setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(text: String?) {
                if (inputAdapter.result().isNotEmpty()) {
                    viewModel.updateSonCategory(item.id,inputAdapter.result(),index)
                }
            }
        })
        inputAdapter.setText("${item.name}")
        dialog.showPopupWindow()
    }

    /**
     * The new subcategory goes under categories[index]. That entry is read when the dialog is
     * submitted, not when it opens.
     */
    override fun onArrowClick(index: Int) {
        //添加子分类
        val inputAdapter = InputContentAdapter()
        val dialog = ContentDialog(requireContext())
            .setContentAdapter(inputAdapter)
            .setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(text: String?) {
                if (inputAdapter.result().isNotEmpty()) {
                    viewModel.addCategory(categories[index].id,inputAdapter.result())
                }
            }
        })
        inputAdapter.setText("")
        dialog.showPopupWindow()
    }

    //这里发生位置移动后的操作
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val baseColor = Color.rgb(245, 245, 245)
        val endColor = Color.WHITE
        // ValueAnimator.ofArgb needs API 21. On older versions the animation is skipped, but the
        // new order is still sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator.ofArgb(baseColor, endColor).apply {
                addUpdateListener { animator ->
                    restoreItemBackground(holder, animator)
                }
                duration = 300
                start()
            }
        }
        // 更新排序
        sortItems.clear()
        classifySortAdapter.data.forEachIndexed { index, data ->
            sortItems.add(UpdateGoodsClassifySortDTO.GoodsItems(data.id.toLong(), index + 1))
        }
        viewModel.updateGoodsClassifySort(sortItems)

    }

    //开始位置移动
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val baseColor = Color.rgb(245, 245, 245)
        val startColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator.ofArgb(startColor, baseColor).apply {
                addUpdateListener { animator ->
                    highlightItemBackground(holder, animator)
                }
                duration = 300
                start()
            }
        }
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

    }

    /**
     * Deletion happens only after the user confirms, and it is keyed by id rather than by
     * position.
     */
    override fun onDeleteClick(id: String) {
        val inputAdapter = TextContentAdapter("分类删除后将不可恢复，是否继续此操作？")
        val dialog = ContentDialog(requireContext())
            .setContentAdapter(inputAdapter)
            .setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(text: String?) {
                viewModel.deleteCategory(id)
            }
        })
        dialog.showPopupWindow()
    }

    /**
     * Every key event is reported as handled.
     */
    override fun onKeyEvent(keyEvent: KeyEvent?): Boolean {
        return true
    }


    private fun setupViews() {
        viewDataBinding.titleLayout.titleText.text = "分类管理"
        // The adapter is created here so that initListener can register on it afterwards.
        adapter = CategoryManagerAdapter(requireContext(), categories)
        viewDataBinding.lv.adapter = adapter
        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        ).apply {
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_dddfe_line)
            drawable?.let {
                setDrawable(it)
            }
        }
        // The row container and the sort mark are registered as child views that can be clicked.
        classifySortAdapter.addChildClickViewIds(R.id.constraintLayout, R.id.img_sort_mark)
        // Dragging stays enabled while long-press dragging is turned off, and the drag start and
        // end callbacks come to this fragment.
        classifySortAdapter.draggableModule.isDragOnLongPressEnabled = false
        classifySortAdapter.draggableModule.isDragEnabled = true
        classifySortAdapter.draggableModule.setOnItemDragListener(this)
        viewDataBinding.recycleClassifySort.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.recycleClassifySort.addItemDecoration(divider)
        viewDataBinding.recycleClassifySort.adapter = classifySortAdapter

    }

    private fun showAddCategoryDialog() {
        val inputAdapter = InputContentAdapter()
        val dialog = ContentDialog(requireContext())
            .setContentAdapter(inputAdapter)
            .setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(text: String?) {
                if (inputAdapter.result().isNotEmpty())
                    viewModel.addTopCategory(inputAdapter.result())
            }
        })
        inputAdapter.setText("")
        dialog.showPopupWindow()
    }

    /**
     *  还原item的背景颜色
     */
    private fun restoreItemBackground(viewHolder: BaseViewHolder, animator: ValueAnimator) {
        viewHolder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     *  高亮item的背景颜色
     */
    private fun highlightItemBackground(viewHolder: BaseViewHolder, animator: ValueAnimator) {
        viewHolder.itemView.setBackgroundColor(
            animator.animatedValue as Int
        )
    }

    /**
     *  设置分类排序模式
     *  @param sortMode true: 进入排序模式  false: 退出排序模式
     */
    private fun setSortMode(sortMode: Boolean) {
        // Entering sort mode shows the tip text and the sort list, and it hides the category list
        // and the constraintLayout container. Leaving sort mode reverses all four.
        viewDataBinding.textSortingCategoryTips.isVisible = sortMode    //这里控制排序时的提示语
        viewDataBinding.lv.isVisible = sortMode.not()
        val sortItems = arrayListOf<CategoryLiveData>()
        // Only top-level categories, those with a parentId of "0", can be sorted. Subcategories
        // are left out of the sort list.
        if (sortMode) {
            categories.forEach { category ->
                if (category.parentId == "0") {
                    sortItems.add(category)
                }
            }
        }
        // Leaving sort mode passes an empty list, so the sort adapter holds no stale items until
        // the next time sort mode is entered.
        classifySortAdapter.setList(if (sortMode) sortItems else arrayListOf())
        viewDataBinding.recycleClassifySort.isVisible = sortMode
        viewDataBinding.constraintLayout.isVisible = sortMode.not()
    }


}
