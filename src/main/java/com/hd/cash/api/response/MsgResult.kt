package com.hd.cash.api.response

class MsgResult(
    val list: ListBean? = null,//消息列表
    var orderMsgNum: Int? = 0,//交易消息数量
    var stockMsgNum: Int? = 0,//仓库消息数量
) {


    /**
     * records defaults to null rather than an empty list.
     */
    data class ListBean(
        val records: List<MsgBean>? = null,//列表
        var total: Int? = 0,//总条数
        var size: Int? = 0,//每页限制条数
        var current: Int? = 0,//第几页
    )

    data class MsgTypeBean(
        val name: String = "",//消息类型名称
        val type: Int = 1,//消息类型
        var msgCount: Int = 0,//消息数量
    )

    data class MsgCountBean(
        val totalMsgNum: Int = 0,//消息总数量
    )

    /**
     * orderType and orderStatus have no defaults, so every construction must pass them, even if
     * only null; other fields fall back to defaults.
     */
    data class MsgBean(
        val id: String? = "",//消息id
        val title: String? = "",//消息标题
        var content: String? = "",//消息内容
        var isRead: Int? = 0,//是否已读
        var type: Int? = 0,//消息类型
        var createTime: String? = "",//创建时间
        var orderNo: String? = "",// 订单编号
        var orderType: Int?,// 订单类型
        var orderStatus: Int?// 订单状态
    )

}
