/*
 * Holds one page of list records plus its paging flags.
 */
package com.quarovo.base.viewmodel.bean

class ListData<T>(
    var isAdd: Boolean = false,
    var hasMore: Boolean = false,
    var data: List<T>? = null,
    var index: Int = 0,
)
