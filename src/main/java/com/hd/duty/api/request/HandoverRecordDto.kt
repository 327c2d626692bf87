package com.hd.duty.api.request

/**
 * 获取交接班记录
 */
data class HandoverRecordDto(
    val storeNo: String
)
