package com.hd.statements.bean

/**
 * @param top 排名
 * @param name 分类
 * @param num 数量
 * @param money 金额
 */
class CategoryChartListData(
    var top: Int?,
    var name: String?,
    var num: Int?,
    var money: Long?
) {

}
