/*
 * Immutable data class carrying one list of GuQingGoodsRecord entries together with paging and
 * counting fields.
 */
package com.hd.management.api.response

data class GuQingGoodsResp(
    val current: Int,
    val hitCount: Boolean,
    val isSearchCount: Boolean,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val records: List<GuQingGoodsRecord>,
    val size: Int,
    val total: Int
)
