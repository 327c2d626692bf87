/*
 * Category sales ranking from queryCategoryRank; records and every field are nullable.
 */
package com.hd.statements.api.response

class CategoryRankResp(var records: List<CategoryRank>?) {

    inner class CategoryRank(
        var categoryName: String?,
        var salesAmount: Long?,
        var salesVolumes: Int?
    )
}
