/*
 * One page of list results, with paging counts and records.
 */
package com.quarovo.base.viewmodel

class BaseListResp<T>(
    val current: Int = 0,
    var total: Int = 0,
    val size: Int,
    val records: List<T>? = null
)
