/*
 * Serializable response envelope whose payload may sit in data, result or list, with status checks
 * on its code fields.
 */
package com.quarovo.base.api.response

import java.io.Serializable

data class BaseResponse<T>(
        val data: T?,
        val result: T?,
        val list: T?,
        var resultCode: String?,
        var code: String? = null,
        var errorDesc: String?,
        var errorCode: String?,
        var tag: String?) : Serializable {

    /**
     * 是否token失效需要重新登录授权
     */
    fun isAfreshLogin(): Boolean {
        return !errorCode.isNullOrEmpty() && errorCode == "GOODA-1U001"
    }

    /**
     * 登录失败（账号为商户）
     */
    fun isMerchantType(): Boolean {
        return !errorCode.isNullOrEmpty() && errorCode == "NI-01806"
    }

    /**
     * 请求是否正确返回数据
     */
    fun isSuccessful(): Boolean {
        // Only a resultCode of "1" or "2" counts as success; null, empty or any other value, such
        // as "0", returns false.
        return "1" == resultCode || "2" == resultCode
    }


}
