/*
 * Request for reprinting a shopping list; store and merchant numbers default from AppConfig, and
 * the remaining fields must be given per order.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig

data class ReprintShoppingListDTO(
        val storeNo: String = AppConfig.storeNo,
        val mchtNo: String = AppConfig.mchtNo,
        val channelSource: Int = 1,
        val serialNo: String,
        val tableName: String,//桌号
        val peopleNum: String,
        val isDish: Int, //是否详单  0详单  1不是
        val reprintType: Int //	1:全单打印  2:选择部分商品打印
)
