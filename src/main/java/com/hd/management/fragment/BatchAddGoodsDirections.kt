/*
 * Factory for the navigation action from batch adding goods back to goods management, carrying no
 * arguments.
 */
package com.hd.management.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.hd.management.R

class BatchAddGoodsDirections private constructor() {
  companion object {
    fun toGoodsManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_batch_add_goods_to_goods_management)
  }
}
