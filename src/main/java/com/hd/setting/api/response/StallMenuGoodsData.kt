/*
 * Wraps the list of stall menus, each with its goods and selection state.
 */
package com.hd.setting.api.response

data class StallMenuGoodsData(
    val stallMenuGoods: List<StallMenuGood>
)
