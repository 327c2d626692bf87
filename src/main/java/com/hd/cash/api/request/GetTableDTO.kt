package com.hd.cash.api.request

/** 获取区域桌位请求参数 */
data class GetTableDTO(
    val tableAreaId: Long,
    val current: Int,
    val size: Int = 35
)
