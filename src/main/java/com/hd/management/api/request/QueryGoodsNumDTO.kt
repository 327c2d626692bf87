/*
 * Bundles store, user and merchant identifiers, each read from AppConfig whenever an argument is
 * omitted.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class QueryGoodsNumDTO (
    val storeNo: String = AppConfig.storeNo,
    val userId: String = AppConfig.userId,
    val mchtNo: String = AppConfig.mchtNo,
    val mchtBizType: String = AppConfig.mchtType
)
