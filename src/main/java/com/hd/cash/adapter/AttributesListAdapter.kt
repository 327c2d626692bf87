/*
 * Renders each product attribute group as a titled row whose options wrap inside a nested flexbox
 * RecyclerView driven by AttributesItemAdapter. Selection state lives in the isSelect flags of the
 * AttList objects. Clicks pass through ClickRateLimiter into toggleSelection, which applies the
 * group's isChoice and manyChoice rules. It then writes the list back to the group, notifies the
 * OnSelectListener and refreshes the inner adapter.
 */
package com.hd.cash.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.cash.R
import com.hd.cash.api.response.GoodsAttList
import com.hd.cash.api.response.GoodsAttList.AttList

/**
 * 商品规格属性列表适配器
 */
class AttributesListAdapter : BaseQuickAdapter<GoodsAttList, BaseViewHolder>(R.layout.attributes_list_item) {
    /**
     * Optional; when null, selections still change but nothing is reported. It must be set before
     * binding to hear about the automatic first-option selection.
     */
    private var listener: OnSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: GoodsAttList) {
        holder.setText(R.id.attributes_name, item.attrName)
        // Local list used by both the preselection and the click handler; toggleSelection mutates
        // it and assigns it back to item.attList.
        val goodsAttList = ArrayList<AttList>()
        // 规格属性流式布局
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        val attributesAdapter = AttributesItemAdapter()
        holder.getView<RecyclerView>(R.id.recycler_attributes_item).layoutManager = manager
        holder.getView<RecyclerView>(R.id.recycler_attributes_item).isFocusableInTouchMode = false
        holder.getView<RecyclerView>(R.id.recycler_attributes_item).setHasFixedSize(true)
        holder.getView<RecyclerView>(R.id.recycler_attributes_item).adapter = attributesAdapter
        val itemAnimator = holder.getView<RecyclerView>(R.id.recycler_attributes_item).itemAnimator
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        //设置默认选中第一个
        goodsAttList.addAll(item.attList!!)
        // When a choice is required and no option is selected yet, the first option is marked
        // selected and reported.
        if (item.isChoice == 1 && goodsAttList.isNotEmpty() && goodsAttList.none { it.isSelect }) {
            goodsAttList[0].isSelect = true
            item.attList = goodsAttList
            listener?.onSelected(item)
            attributesAdapter.notifyDataSetChanged()
        }
        // toMutableList builds a new list holding the same AttList objects, so isSelect changes
        // made through goodsAttList appear once the inner adapter is notified.
        attributesAdapter.setNewInstance(goodsAttList.toMutableList())
        attributesAdapter.setOnItemClickListener { attAdapter, _, position ->
            if (!ClickRateLimiter.isFastClick()) {
                toggleSelection(item, goodsAttList, position, attAdapter)
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    interface OnSelectListener {
        fun onSelected(goodsAttList: GoodsAttList)
    }

    /**
     * 选择的规格商品信息
     * @param attList 一级规格属性实体类
     * @param attListDatas 二级规格属性实体类
     * @param position 当前点击的规格属性位置
     * @param attAdapter 二级规格属性适配器
     */
    private fun toggleSelection(attList: GoodsAttList, attListDatas: ArrayList<AttList>, position: Int, attAdapter: BaseQuickAdapter<*, *>) {
        // For a required choice, clicking the only selected option is ignored, so at least one
        // option always stays selected.
        if (attList.isChoice == 1) {
            var selectedSum = 0
            for (temp in attListDatas) {
                if (temp.isSelect) {
                    selectedSum++
                }
            }
            val tempSelected = attListDatas[position].isSelect

            // 如果只有一个被选中 并且 当前点击的 是 已经选中 的属性 就直接返回
            if (selectedSum == 1 && tempSelected) {
                return
            }
        }

        // 如果是多选的话 切换当前选中状态即可
        // 如果不是多选的 当前未选中时 需要 清除其他position 选中属性 设置为未选中
        if (attList.manyChoice == 1) {
            val tempSelected = attListDatas[position].isSelect
            attListDatas[position].isSelect = !tempSelected
        } else {
            // Single choice: clicking an unselected option clears all flags and selects it, so
            // with A selected, clicking C leaves only C. Clicking the selected option just
            // deselects it.
            val tempSelected = attListDatas[position].isSelect
            if (!tempSelected) {
                for (temp in attListDatas) {
                    temp.isSelect = false
                }
            }
            attListDatas[position].isSelect = !tempSelected
        }

        // 刷新规格数据
        attList.attList = attListDatas
        listener?.onSelected(attList)
        attAdapter.notifyDataSetChanged()
    }
}
