package com.hd.user.api.response

//现金管理
class CashType(
        //服务商编号
        val mchtNo: String? =null,
        //开通状态,如果为null，表示服务商基本资料完善，即未开户
        val cashType: Int?=null

)
