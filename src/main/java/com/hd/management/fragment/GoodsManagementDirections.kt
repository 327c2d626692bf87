/*
 * Builds the four navigation actions that leave goods management, going to the cashier group,
 * category management, goods editing and batch adding. Each wraps a fixed action id and passes no
 * arguments.
 */
package com.hd.management.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.hd.management.R

class GoodsManagementDirections private constructor() {
  companion object {
    fun toCashierGroup(): NavDirections = ActionOnlyNavDirections(R.id.action_goods_management_to_cashier_group)

    fun toCategoryManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_goods_management_to_category_management)

    fun toEditGoods(): NavDirections = ActionOnlyNavDirections(R.id.action_goods_management_to_edit_goods)

    fun toBatchAddGoods(): NavDirections = ActionOnlyNavDirections(R.id.action_goods_management_to_batch_add_goods2)
  }
}
