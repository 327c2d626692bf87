/*
 * Relative endpoint paths passed as the @Url of GoodsSelectorServer calls.
 */
package com.quarovo.common.widget.goodsselector.api

object URL {
    const val categorySearch = "api/merchantapi/goods/v1/page"
    const val composeSearch = "api/merchantapi/goods/base/v1/page"
    const val updateBatch = "api/merchantapi/goods/base/v1/update_batch"
}
