package com.hd.management.api.response

/**
 * 商品重新编辑详情内容
 */
class ComposeResp(
    //<editor-fold desc="属性定义">
    var goodsBaseId: Int? = null,

    var goodsId: Int? = null,

    var skuCode: String? = null,

    var goodsCode: String? = null,

    var childrenSkuCode: String? = null,

    var goodsName: String? = null,

    var goodsSpecs: String? = null,

    var goodsBarCodeList: List<String>? = null,

    var unit: String? = null,

    var sPrice: Long = 0,

    var itemList: List<GoodDetailResp.CategoryData>? = null,

    //子商品数字数字
    var composeCount: Int = 1,

    //</editor-fold>
)
