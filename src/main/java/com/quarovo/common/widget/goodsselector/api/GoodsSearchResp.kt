/*
 * Holds one page of goods-search results: page size, current page, page count, total, and the
 * matched records. Each record carries identifiers, names, price, barcodes, the hasMenu flag and
 * sell specs. Each SpecList pairs a price and a SKU code with its Spec entries.
 */
package com.quarovo.common.widget.goodsselector.api

/**
 * records is nullable and defaults to null, so readers must handle a missing list as well as an
 * empty one.
 */
class GoodsSearchResp(
    val records: List<Records>? = null,
    val size: Int,
    val current: Int,
    val pages: Int,
    val total: Int
) {

    /**
     * Records, SpecList and Spec are inner classes, so each instance holds a reference to an
     * enclosing GoodsSearchResp.
     */
    inner class Records(
        val goodsItemId: Long? = null,
        val goodsBaseId: String? = null,
        val goodsCode: String? = null,
        val goodsName: String? = null,
        val sPrice: Long? = null,
        val skuCode: String? = null,
        val unit: String? = null,
        val itemNameList: List<String>? = null,
        val isSingle: String? = null,
        val goodsBarCodeList: List<String>? = null,
        val goodsSpecs: String? = null,
        val goodsSellSpeclist: List<SpecList>? = null,
        val titleImgUrl: String,//商品图片
        val specName: String,
        val goodsBarCode: String,//条形码
        //表示是否已经生成菜单，0未生成，1已生成
        val hasMenu: Int,
        val inventoryFlag: String? = null,
    )

    inner class SpecList(
        val list: List<Spec>? = null,
        val price: Long? = null,
        val skuCode: String? = null
    )

    inner class Spec(
        val specId: Int? = null,
        val specName: String? = null,
        val skuCode: String? = null,
        val goodsId: String? = null,
        val parentSpecName: String? = null
    )
}
