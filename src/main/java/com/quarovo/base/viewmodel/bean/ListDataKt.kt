/*
 * Turns a paged response into ListData, optionally mapping the records first. A null response
 * yields null.
 */
package com.quarovo.base.viewmodel.bean

import com.quarovo.base.viewmodel.BaseListResp

fun <T> generateListData(result: BaseListResp<T>?): ListData<T>? = if (result == null) {
    null
} else {
    ListData<T>().apply {
        data = result.records
        isAdd = result.current != 1
        // Example: with current=2, size=10 and total=25, 20 is less than 25, so hasMore is true.
        // Page 1 sets isAdd false.
        hasMore = result.current * result.size < result.total
        index = result.current
    }
}

fun <R, T> generateListData(
    resp: BaseListResp<R>?,
    func: List<R>?.() -> List<T>?
): ListData<T>? = if (resp == null) {
    null
} else {
    ListData<T>().apply {
        data = func(resp.records)
        isAdd = resp.current != 1
        hasMore = resp.current * resp.size < resp.total
        index = resp.current
    }
}
