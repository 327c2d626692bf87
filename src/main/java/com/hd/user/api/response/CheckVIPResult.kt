/*
 * Holds the result of a membership check. Every field is nullable and defaults to null.
 * storeStatus() turns the numeric status into a StoreStatus value.
 */
package com.hd.user.api.response

data class CheckVIPResult(
        //会员服务名称
        val serviceName: String? = null,
        //服务编号   0:智慧门店
        val serviceCode: Int? = null,
        //本期会员卡开卡日期
        val activationStartTime: String? = null,
        //本期会员卡到期日期
        val activationEndTime: String? = null,
        //会员卡状态 0:非会员 -1非会员（商户详情表状态未变更）1:已开通有效期内会员 2:已开通有效期内会员,但已到期且未重新缴费开卡,3已开通过会员(期限截止,未续费)
        val status: Int? = null,
        //会员卡状态描述 类型
        val statusDesc: String? = null,
        //续费按钮能否点击状态
        val operateStatus: Int? = null
){
    //会员码验证值 根据"会员码状态 status"字段为准进行区分
    fun storeStatus():StoreStatus{
        // Only 1, 2 and 3 get their own status. Null, 0, -1 or any other value falls to
        // NOT_MEMBER. For example, status 2 gives NEAR_EXPIRED.
        return when(status){
            1->StoreStatus.ALREADY_MEMBER
            2->StoreStatus.NEAR_EXPIRED
            3->StoreStatus.EXPIRED
            else->StoreStatus.NOT_MEMBER
        }
    }
}
