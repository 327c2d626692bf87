package com.quarovo.database.log.model

import java.io.Serializable

/**
 * 各参数请根据实际自行智能映射
 */
data class EventSource(
    // 以下参数内容根据实际情况获取不一定要完全填充
    val mainNo: String? = null,//主订单号
    val relationNo: String? = null,//相关订单号（补货订单号）
    val goodsNo: String? = null,//商品ID
    val goodsName: String? = null,//商品名
    val ext: Any? = null
) : Serializable
