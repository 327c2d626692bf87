/*
 * Builds argument-free navigation actions from category management to goods editing or goods
 * management, each returning a new ActionOnlyNavDirections for a fixed action id.
 */
package com.hd.management.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.hd.management.R

class CategoryManagementDirections private constructor() {
  companion object {
    fun toEditGoods(): NavDirections = ActionOnlyNavDirections(R.id.action_category_management_to_edit_goods)

    fun toGoodsManagement(): NavDirections =
        ActionOnlyNavDirections(R.id.action_category_management_to_goods_management)
  }
}
