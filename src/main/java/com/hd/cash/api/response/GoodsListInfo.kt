/*
 * Data holder for one paged result: size, current, optional pages, total, and nullable records.
 */
package com.hd.cash.api.response

data class GoodsListInfo(
    val size: Int,
    val current: Int,
    val pages: Int? = null,
    val total: Int,
    val records: List<Records>? = null,
)
