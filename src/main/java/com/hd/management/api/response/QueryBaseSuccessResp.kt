/*
 * Mutable wrapper holding a nullable list of nullable BatchAddGoodsList entries.
 */
package com.hd.management.api.response

class QueryBaseSuccessResp {
    var data: List<BatchAddGoodsList?>? = null
}
