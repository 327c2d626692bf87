package com.hd.user.api.request

//检测会员码类型
enum class CheckVIPCodeType(val value: Int) {
    //会员卡消费码
    MEMBER_SALE(0),

    //智能管店
    SMART_STORE(1)
}
