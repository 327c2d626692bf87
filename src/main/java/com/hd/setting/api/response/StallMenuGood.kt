/*
 * Holds one stall menu with its goods and selection counts, and turns that state into a label for
 * how many dishes are chosen.
 */
package com.hd.setting.api.response

import com.quarovo.base.AppConfig.appContext
import com.quarovo.base.utils.ResourceUtils
import com.hd.setting.R

data class StallMenuGood(
    val goodsCodeList: Any,
    var isSelected: Int,
    val menuGoods: List<MenuGood>,
    val menuId: Int,
    val menuName: String,
    var selectNum: Int,//选择了多少个
    var currentlyIsSelected: Int = 0,//当前页面进来是否选中
) {
    fun chooseDishesNum(): String {
        var string = ""
        // An isSelected of 2 gives the all-dishes text; any other value lets selectNum decide.
        if (isSelected == 2) {
            //全选
            string = ResourceUtils.getString(R.string.choose_all_dishes)
        } else {
            // A zero or negative count leaves the label empty.
            if (selectNum > 0) {
                //部分选择${selectNum}个菜
                string = appContext.getString(R.string.choose_part_dishes, selectNum)
            }
        }
        return string
    }


}
