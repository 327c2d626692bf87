/*
 * Category query result holding its records as a tree, each Children node nesting its own children
 * list.
 */
package com.quarovo.base.api.response

// 查询分类返回model
class QueryCategoryResp(
    var records: MutableList<Children>
){
    inner class Children constructor(var id: Long,
                                     var itemCode: String,
                                     var itemName: String,
                                     var children: MutableList<Children>)
}
