package com.hd.management.api.request

import com.quarovo.base.AppConfig

//条形码接口
data class BarcodeQueryDTO(
    val mchtNo:String = AppConfig.mchtNo,
    val goodsBarCodeList:List<String>
)
