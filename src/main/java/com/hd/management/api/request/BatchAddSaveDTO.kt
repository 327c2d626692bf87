/*
 * Request body for saving many goods in one batch, with merchant and user identity defaulting from
 * AppConfig.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class BatchAddSaveDTO(
    val mchtNo: String = AppConfig.mchtNo,
    val mchtName: String = AppConfig.mchtNoName,
    val mchtBizType: String = AppConfig.mchtType,
    val userId: String = AppConfig.mchtUserId,
    val goodsBaseList: List<GoodsBaseList>
) {
    /**
     * One goods entry in the batch; its quantity, image, barcodes and inventory flag may be null.
     */
    data class GoodsBaseList(
            val goodsName: String,
            val sPrice: Long,
            val quantity: Long?,
            val titleImgUrl: String?,
            val goodsBarCodeList: List<String>?,
            val inventoryFlag: Int?
    )
}
