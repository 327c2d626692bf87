package com.quarovo.common.bean

import com.quarovo.base.AppConfig

// deviceType  设备类型
data class LogDTO(
    val mchtNo: String = AppConfig.mchtNo,
    val deviceType: Int = 2,
    val fileUrl: String/*文件存储地址*/
)
