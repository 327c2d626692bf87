/*
 * Binds each dish to a row whose checkbox shows the dish name and is ticked only when isSelected
 * equals 1; click handling is attached by the parent category adapter.
 */
package com.hd.setting.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.setting.R
import com.hd.setting.api.response.MenuGood

/**
 * @des 菜品选择适配器
 */
class MenuGoodsChooseChildAdapter :
    BaseQuickAdapter<MenuGood, BaseViewHolder>(R.layout.menu_goods_choose_child_item) {

    override fun convert(holder: BaseViewHolder, item: MenuGood) {
        holder.getView<CheckBox>(R.id.checkbox_child_menu_goods).run {
            isChecked = item.isSelected == 1
            text =item.name
        }
    }
}
