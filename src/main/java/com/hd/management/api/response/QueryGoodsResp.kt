/*
 * Wraps a total count and a nullable list of goods records for one goods query.
 */
package com.hd.management.api.response

data class QueryGoodsResp(var total: Int, var records: List<QueryGoods>?) {
    /**
     * Because QueryGoods is an inner class, each one needs a QueryGoodsResp instance to be
     * created.
     */
    inner class QueryGoods(var goodsName: String?, var goodsSpecs: String?, var sPrice: Long, var sellChannel: Int,
                           var goodsId: Int, var titleImgUrl: String?)

    override fun toString(): String {
        return "QueryGoodsResp(total=$total, records=$records)"
    }
}
