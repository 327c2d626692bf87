package com.hd.statements.bean

/**
 * @param name 名称
 * @param total 总计
 * @param salesMoney 销售
 * @param discount 优惠
 * @param refundMoney 退款
 * @param salesCount 销售数量
 * @param refundCount 退货数量
 * @param time 时间
 */
class SalesChartListData(
        var name: String?,
        var total: Long?,
        var salesMoney: Long?,
        var discount: Long?,
        var refundMoney: Long?,
        var salesCount: Int?,
        var refundCount: Int?,
        var time:String?
        ) {
}
