package com.hd.user.viewmodel

import androidx.annotation.StringRes
import com.hd.user.api.response.SelectMchtInfo

/*
* 选择商户/smart store功能权限事件流
*/
sealed class MchtEvent {

    /*
    * 提示错误信息
    * */
    class ErrorMessageEvent(@StringRes val errorRes: Int): MchtEvent()

    /*
    * smart store功能使用权限提示
    * */
    data class SmartStoreNotAvailableEvent(val eventType: VipErrorType, val username: String): MchtEvent()

    /**
     * 选择商户成功结果
     */
    data class SelectSuccessEvent(val result: SelectMchtInfo): MchtEvent()

}
