/*
 * Builds navigation actions from goods editing to the cashier group, category management or goods
 * management screens. Each carries only an action id, so no arguments reach the destination.
 */
package com.hd.management.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.hd.management.R

class EditGoodsDirections private constructor() {
  companion object {
    fun toCashierGroup(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_goods_to_cashier_group)

    fun toCategoryManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_goods_to_category_management)

    fun toGoodsManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_goods_to_goods_management)
  }
}
