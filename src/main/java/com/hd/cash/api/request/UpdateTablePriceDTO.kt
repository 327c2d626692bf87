package com.hd.cash.api.request

/**
 * @Description 更新用餐的总价
 */
data class UpdateTablePriceDTO(
    val id: String, // 桌台id
    val goodsAmount: Long, // 总金额
)
