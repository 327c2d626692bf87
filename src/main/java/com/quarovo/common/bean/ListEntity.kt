/*
 * Base for paged list results, starting with no next page at page zero.
 */
package com.quarovo.common.bean

abstract class ListEntity {
    var hasNextPage = false
    var isFirstPage = false//是否第一页
    var nextPage = 0//下一页
}
