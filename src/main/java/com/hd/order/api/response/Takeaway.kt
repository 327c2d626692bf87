/*
 * Immutable takeaway delivery order record. Its fields are nullable but have no defaults, so each
 * one must be passed at construction, and its times are kept as strings.
 */
package com.hd.order.api.response

data class Takeaway(
    val cancelReason: String?, // 取消订单原因
    val createTime: String?,
    val deliveryName: String?, // 骑手名称
    val deliveryPhone: String?, // 骑手电话
    val expectFetchTime: String?, // 预计送达时间
    val id: Int?,
    val logisticsName: String?, // 物流公司编码
    val mchtNo: String?, // 商户号
    val orderNo: String?, // 订单号、营运系统订单号
    val takeawayOrderDescription: String?, // 外卖平台响应信息
    val takeawayOrderStatus: Int?, // 外卖平台订单状态
    val thirdTakeawayOrderStatus: Int?,
    val updateTime: String?
)
