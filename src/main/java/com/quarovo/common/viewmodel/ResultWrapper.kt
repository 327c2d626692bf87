/*
 * Carries a load state and a payload that may be held in data, result or list. It also holds an
 * error code and a message that defaults to 未知错误.
 */
package com.quarovo.common.viewmodel

import com.quarovo.common.LoadState2

/**
 * 构建数据wrapper类
 * @param <T> 范型
 */
data class ResultWrapper <T>(
    var state: LoadState2 = LoadState2.NONE,
    var data: T? = null,
    var result: T? = null,
    var list: T? = null,
    var errorCode: String = "",
    var message: String? = "未知错误"
) {
    override fun toString(): String {
        return "{state = $state, data = $data,result = $result, list = $list,errorCode=$errorCode,message = $message}"
    }
}
