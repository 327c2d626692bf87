/*
 * Goods sales ranking from querySalesRank; GoodsRank is inner, so each row needs an enclosing
 * GoodsRankResp.
 */
package com.hd.statements.api.response

class GoodsRankResp(
    var records: List<GoodsRank>?
) {

    inner class GoodsRank(
        var storeName: String?,
        var goodsCode: String?,
        var goodsSkuCode: String?,
        var goodsName: String?,
        var goodsSpecs: String?,
        var salesAmount: Long?,
        var salesVolumes: Int?
    )
}
