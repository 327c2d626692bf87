package com.hd.setting.api.response

/**
 * 其他打印配置
 */
data class OtherInfo(
    // 是否有打印按钮 1 0
    var printTableReceipt: Int = 0
)
