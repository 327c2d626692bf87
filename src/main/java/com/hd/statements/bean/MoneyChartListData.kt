package com.hd.statements.bean

/**
 * @param top 排名
 * @param code 商品编码
 * @param name 商品名称
 * @param spec 规格
 * @param num 数量
 * @param money 金额
 */
class MoneyChartListData(
    var top: Int?,
    var code: String?,
    var name: String?,
    var spec: String?,
    var num: Int?,
    var money: Long?
) {

}
