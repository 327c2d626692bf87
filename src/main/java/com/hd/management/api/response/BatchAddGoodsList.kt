/*
 * Holds one editable row of a batch goods-add list: name, sale price, optional stock, image and
 * barcode, plus display flags.
 */
package com.hd.management.api.response

/**
 * goodsName, sPrice and mSaveBatchLimit have no defaults, so every caller must pass them;
 * mSaveBatchLimit may be null and, unlike the rest, cannot change afterwards.
 */
data class BatchAddGoodsList constructor(//控制显示 添加条码 按钮
                                         var isShowAdd: Boolean = false,
                                         var goodsName: String,//商品名称
                                         var sPrice: Long,//售价
                                         var quantity: Long? = null,//库存
                                         var titleImgUrl: String? = null,//图片
                                         var goodsBarCode: String? = null,//条码
                                         var excludingInventory: Boolean = false,//不计算库存, false是计算库存
                                         val mSaveBatchLimit: Int?,
                                         var barcodeIsRepeated: Boolean = false,
) {
}
