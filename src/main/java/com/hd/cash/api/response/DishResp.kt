/*
 * Pairs a cacheId with a list of InvalidInfo entries.
 */
package com.hd.cash.api.response

data class DishResp(val checkGoodsSkuCodeList: List<InvalidInfo>, val cacheId: String)
