/*
 * Lists menu categories for choosing goods, and highlights and expands at most one row, the one at
 * selectedPosition. An expanded row shows its dishes through a single shared child adapter. That
 * adapter's selection states are first forced from the category's isSelected value. Dish taps are
 * written back to the dish and reported with the dish's position. Partial payload rebinds update
 * only the chosen-count text and the category checkbox, without a full convert pass.
 */
package com.hd.setting.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.common.utils.RecyLinearLayoutManager
import com.hd.setting.R
import com.hd.setting.api.response.StallMenuGood
import com.hd.setting.databinding.MenuGoodsChooseItemBinding

/**
 * @des 设置商品选择适配器
 */
class MenuGoodsChooseAdapter(private val itemClickListener : ((position: Int) -> Unit)?) :
    BaseQuickAdapter<StallMenuGood, BaseViewHolder>(R.layout.menu_goods_choose_item) {

    /**
     * Position of the highlighted row, where -1 means no row is highlighted or expanded; setting
     * it does not notify, so callers must rebind the affected rows.
     */
    var selectedPosition = -1

    /**
     * One instance serves every row, so the dish list shown is the one from the last expanded row
     * that was bound.
     */
    private val childAdapter: MenuGoodsChooseChildAdapter by lazy {
        MenuGoodsChooseChildAdapter()
    }

    override fun convert(holder: BaseViewHolder, item: StallMenuGood) {
        holder.getBinding<MenuGoodsChooseItemBinding>()?.run {
            stallMenuGood = item
            // 若点击，则为商品 设置的 背景颜色
            if (selectedPosition == holder.adapterPosition) {
                holder.setBackgroundColor(R.id.const_dishes_item, Color.parseColor("#F8ECDF"))
            } else {
                holder.setBackgroundColor(R.id.const_dishes_item, Color.parseColor("#FFFFFF"))
            }

            // 展开菜品
            if (!item.menuGoods.isNullOrEmpty() && item.currentlyIsSelected == 1
                && holder.adapterPosition == selectedPosition) {
                val itemDecoration =
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        ContextCompat.getDrawable(context, R.drawable.divider_dddfe_line)?.let {
                            setDrawable(it)
                        }
                    }
                val linearLayoutManager = RecyLinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }.apply { setScrollEnabled(false) }
                recyclerChildDishes.run {
                    layoutManager = linearLayoutManager
                    // Without this check, rebinding the same row would stack one more divider each
                    // time.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(itemDecoration)
                    }
                }

                childAdapter.run {
                    // A category isSelected of 2 ticks every dish and 0 clears every dish; any
                    // other value keeps each dish's own state, such as a partial pick.
                    item.menuGoods?.forEach {
                        if (item.isSelected == 2) {
                            it.isSelected = 1
                        }else if (item.isSelected == 0) {
                            it.isSelected = 0
                        }

                    }

                    setList(item.menuGoods)
                    // Click ids and the listener are set again on each expanded bind, replacing
                    // the previous listener on the shared adapter.
                    addChildClickViewIds(R.id.checkbox_child_menu_goods, R.id.const_dishes_child_item)
                    setOnItemChildClickListener { baseAdapter, view, position ->
                        when(view.id){
                            R.id.checkbox_child_menu_goods,R.id.const_dishes_child_item->{
                                // A row tap flips the dish's stored state. A checkbox tap reads the checkbox's state.
                                val isChecked= if (view.id == R.id.const_dishes_child_item) data[position].isSelected != 1
                                    else view.findViewById<CheckBox>(R.id.checkbox_child_menu_goods)!!.isChecked
                                data[position].isSelected = if (isChecked) 1 else 0
                                childAdapter.notifyItemChanged(position)
                                // The position passed is the dish's index inside the child list,
                                // not the category row's position.
                                itemClickListener?.invoke(position)
                            }
                        }
                    }
                    recyclerChildDishes.adapter = this
                }
                // The list is shown only for the selected row when it has dishes and
                // currentlyIsSelected is 1; otherwise it is hidden, unless currentlyIsSelected is
                // 2, which leaves its visibility as it was.
                recyclerChildDishes.visibility = View.VISIBLE
            } else if (item.currentlyIsSelected != 2) {
                recyclerChildDishes.visibility = View.GONE
            }

            // 箭头
            imgArrow.visibility =
                if (item.menuGoods.isNullOrEmpty()) View.GONE else View.VISIBLE
            // 已选全部状态不改变箭头图标
            if (item.currentlyIsSelected != 2) {
                imgArrow.background =
                    ContextCompat.getDrawable(
                        context,
                        if (selectedPosition == holder.adapterPosition && item.currentlyIsSelected == 1)
                            R.mipmap.category_manager_arrow_down
                        else
                            R.mipmap.category_manager_arrow_up
                    )
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creates the binding once per holder so getBinding in convert returns it; without it the
        // whole convert body is skipped.
        DataBindingUtil.bind<MenuGoodsChooseItemBinding>(viewHolder.itemView)
    }

    /**
     * 更新右侧商品选择个数
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind through convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // "updateChild" marks a partial pick: it shows the count from selectNum, unticks the
            // category box and sets isSelected to 1, so a later full bind keeps dish states. Any
            // other payload marks the whole category as chosen.
            if (payloads[0]=="updateChild"){
                holder.getView<AppCompatTextView>(R.id.text_choose_goods_number).text = AppConfig.appContext.getString(R.string.choose_part_dishes, data[position].selectNum)
                holder.getView<CheckBox>(R.id.checkbox_item_menu_goods).isChecked=false
                data[position].isSelected = 1
            }else{
                holder.getView<CheckBox>(R.id.checkbox_item_menu_goods).isChecked=true
                holder.getView<AppCompatTextView>(R.id.text_choose_goods_number).text = AppConfig.appContext.getString(R.string.choose_all_dishes)
            }
        }
    }
}
