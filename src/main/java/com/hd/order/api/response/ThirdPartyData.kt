/*
 * Holds a list of Record items with current, size and total counters and search-count flags;
 * orders holds untyped, nullable entries.
 */
package com.hd.order.api.response

data class ThirdPartyData(
    val current: Int,
    val hitCount: Boolean,
    val isSearchCount: Boolean,
    val optimizeCountSql: Boolean,
    val orders: List<Any?>,
    val records: List<Record>,
    val size: Int,
    val total: Int
)
