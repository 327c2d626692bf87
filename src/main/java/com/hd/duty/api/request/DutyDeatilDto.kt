package com.hd.duty.api.request

/**
 * 获取交接单信息
 *id id
 *
 */
data class DutyDeatilDto(
    val id: String
)
