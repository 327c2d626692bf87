/*
 * Category tree whose inner Children nodes need an enclosing QueryCategoryResp instance.
 */
package com.hd.stock.api.response

class QueryCategoryResp(var records: List<Children>) {
    inner class Children(
        var id: Long, var itemCode: String,
        var itemName:String,var children: List<Children>
    )
}
