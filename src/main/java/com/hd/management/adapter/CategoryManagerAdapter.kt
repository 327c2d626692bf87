/*
 * Shows a flat list of categories as a collapsible tree: a row is visible only when its parentId
 * is "0" or the item whose id equals that parentId has isExpand set. getCount and convertPosition
 * apply the same rule, so each visible position is mapped back to an index in pointLive before
 * data is read or reported. toggleExpand changes isExpand and records the selection, then getView
 * indents rows, picks icons, and shows action rows on the selected row only.
 */
package com.hd.management.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.management.R
import com.hd.management.bean.CategoryLiveData
import com.hd.management.constant.Constant
import com.hd.management.databinding.AdapterCategoryManagerBinding

/**
 * pointLive is the caller's own ArrayList, and setItems clears and refills it in place, so the
 * caller sees those changes too.
 */
class CategoryManagerAdapter(val context: Context, private val pointLive: ArrayList<CategoryLiveData>) : BaseAdapter() {

    /**
     * Holds a visible-list position, not a pointLive index; starting at 0 means the first visible
     * row shows as selected.
     */
    private var selectedPosition = 0
    private var selectedColor = 0
    /**
     * lateinit, so any row click before setCategoryMangerListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryMangerListener: CategoryManagerListener

    fun toggleExpand(position: Int) {
        // Taps flagged by ClickRateLimiter.isFastClick() are dropped with no state change.
        if (ClickRateLimiter.isFastClick()) return

        val item = getItem(position)

        // An item whose isLeaf is "1" never changes isExpand but still becomes selected below.
        if ("1" != item.isLeaf) {
            if (item.isExpand) {
                // Collapsing also clears isExpand on direct children, but only when this item's
                // isLeaf is "0"; deeper descendants keep their flag.
                for (childData in pointLive) {
                    if (childData.parentId == item.id && "0" == item.isLeaf) {//如果子分类下面还有分类，则也收起
                        childData.isExpand = false
                    }
                }
                item.isExpand = false
            } else {
                item.isExpand = true
            }
        }
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    private fun updateItemViews(binding: AdapterCategoryManagerBinding, item: CategoryLiveData, position: Int) {
        // The indent is in pixels, so level 2 gives a left padding of 50. Each branch sets
        // visibility explicitly because a recycled row still carries the previous item's state.
        val level = item.level

        //设置箭头缩进,每级缩进25
        binding.firstArrow.setPadding(level * 25, binding.firstArrow.paddingTop, 0, binding.firstArrow.paddingBottom)

        //根据当前分类的级别,设置该级别的图标
        if ("0" == item.isLeaf) {//有子级
            if (item.hasChild) {
                binding.categoryIcon.setVisibility(View.VISIBLE)
                if (item.isExpand) {//展开
                    binding.categoryIcon.setImageResource(R.mipmap.category_manager_arrow_down)
                } else {//收起
                    binding.categoryIcon.setImageResource(R.mipmap.category_manager_arrow_up)
                }
            } else {
                binding.categoryIcon.visibility = View.INVISIBLE
            }
            binding.firstArrow.setVisibility(View.VISIBLE)
            //根据箭头所处级别，为小箭头设置不同的图片
            when (level) {
                0 -> binding.firstArrow.setImageResource(R.drawable.category_manger_arrow_first)
                1 -> binding.firstArrow.setImageResource(R.drawable.category_manger_arrow_second)
            }
        } else {//无子级
            binding.firstArrow.visibility = View.INVISIBLE
            binding.categoryIcon.visibility = View.INVISIBLE
        }

        //根据被选中的item设置展开与背景颜色
        if (selectedPosition == position) {//无论是否是叶子节点都显示被选择后的状态
                binding.fourthRow.setVisibility(View.VISIBLE)
                binding.thirdRow.setVisibility(View.VISIBLE)
            if ("1" == item.isLeaf) {//叶子节点没有新增子分类按钮
                binding.secondRow.visibility = View.INVISIBLE
            } else {
                binding.secondRow.setVisibility(View.VISIBLE)
            }
            selectedColor = Constant.color_F8ECDF
        } else {
            binding.secondRow.visibility = View.INVISIBLE
            binding.fourthRow.visibility = View.INVISIBLE
            binding.thirdRow.visibility = View.INVISIBLE
            selectedColor = Constant.color_White
        }

        //全部商品分类不能编辑与增加
        val code = item.itemCode
        // A digits-only itemCode that parses to 0, such as "0" or "00", shows the count and hides
        // every action row even when selected. Codes too long for Int parse to null and get GONE.
        if (null != code) {
            if (TextUtils.isDigitsOnly(code) && code.toIntOrNull() == 0) {
                binding.categoryCount.setVisibility(View.VISIBLE)
                binding.secondRow.visibility = View.INVISIBLE
                binding.fourthRow.visibility = View.INVISIBLE
                binding.thirdRow.visibility = View.INVISIBLE
            } else {
                binding.categoryCount.visibility = View.GONE
            }
        } else {
            binding.categoryCount.visibility = View.GONE
        }
        binding.firstRow.setBackgroundColor(selectedColor)
    }

    private fun dispatchEditClick(position: Int, v: View) {
        // Edit and arrow clicks report the pointLive index, while delete reports the item id.
        categoryMangerListener.onEditClick(convertPosition(position))
    }

    private fun dispatchDeleteClick(position: Int, v: View) {
        val item = getItem(position)
        categoryMangerListener.onDeleteClick(item.id)
    }

    private fun dispatchArrowClick(position: Int, v: View) {
        categoryMangerListener.onArrowClick(convertPosition(position))
    }

    interface CategoryManagerListener {
        fun onEditClick(position: Int)
        fun onDeleteClick(id: String)
        fun onArrowClick(position: Int)
    }

    // 将可见列表中的位置转换为数据列表中的下标
    private fun convertPosition(position: Int): Int {
        // Example: for [A root expanded, A1 under A, B root collapsed, B1 under B, C root],
        // position 3 counts A, A1 and B, skips B1, and returns 4 at C. A position past the last
        // visible row falls through to 0.
        var offset = 0
        var count = 0
        for (data in pointLive) {
            if ("0" == data.parentId || isParentExpanded(data.parentId)) {
                count++
            }
            if (position == count - 1) {
                return offset
            }
            offset++
        }
        return 0
    }

    /**
     * Uses the first item with a matching id; a parentId that is not "0" and matches no item
     * leaves the child hidden.
     */
    private fun isParentExpanded(parentId: String): Boolean {
        for (item in pointLive) {
            if (parentId == item.id) {
                return item.isExpand
            }
        }
        return false
    }

    fun setCategoryMangerListener(categoryMangerListener: CategoryManagerListener) {
        this.categoryMangerListener = categoryMangerListener
    }

    fun setItems(list: List<CategoryLiveData>) {
        // selectedPosition is not reset, so the same visible position stays selected in the new
        // list.
        pointLive.clear()
        pointLive.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): CategoryLiveData {
        return pointLive[convertPosition(position)]
    }

    override fun getItemId(position: Int): Long {
        // Ids are visible positions, so they shift whenever a parent expands or collapses.
        return position.toLong()
    }

    override fun getCount(): Int {
        var count = 0
        for (item in pointLive) {
            // Must keep the same visibility rule as convertPosition, or getView would show the
            // wrong items.
            if ("0" == item.parentId || isParentExpanded(item.parentId)) {
                count++
            }
        }
        return count
    }

    class ViewHolder(itemView: View) {
        val binding: AdapterCategoryManagerBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_category_manager, parent, false)
            holder = ViewHolder(convertView)
            convertView?.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = getItem(position)

        val binding = holder.binding

        updateItemViews(binding, item, position)

        binding.categoryName.text = item.name

        // Listeners are reattached on every bind so a recycled row dispatches its current
        // position.
        binding.secondRow.setOnClickListener { v -> dispatchArrowClick(position, v) }
        binding.fourthRow.setOnClickListener { v -> dispatchEditClick(position, v) }
        binding.thirdRow.setOnClickListener { v -> dispatchDeleteClick(position, v) }

        return convertView as View

    }

}
