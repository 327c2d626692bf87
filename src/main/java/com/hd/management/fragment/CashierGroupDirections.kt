/*
 * Builds argument-free navigation actions from the cashier group screen to goods editing or goods
 * management, each wrapping a fixed action id.
 */
package com.hd.management.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.hd.management.R

class CashierGroupDirections private constructor() {
  companion object {
    fun toEditGoods(): NavDirections = ActionOnlyNavDirections(R.id.action_cashier_group_to_edit_goods)

    fun toGoodsManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_cashier_group_to_goods_management)
  }
}
