/*
 * Holds a store's VIP service status response, with every field nullable and defaulting to null,
 * and turns its numeric status into a StoreStatus.
 */
package com.hd.cash.api.response

data class CheckVIPResult(
    val serviceName: String? = null,
    val serviceCode: Int? = null,
    val activationStartTime: String? = null,
    val activationEndTime: String? = null,
    val statusDesc: String? = null,
    val status: Int? = null,
    val operateStatus: Int? = null
) {
    /**
     * Any status outside 0 to 3, including null, falls back to NOT_MEMBER.
     */
    fun storeStatus(): StoreStatus {
        // status 0: 未开通
        // status 1: 已开通
        // status 2: 即将到期
        // status 3: 已过期
        return when (status) {
            0 -> StoreStatus.NOT_MEMBER
            1 -> StoreStatus.ALREADY_MEMBER
            2 -> StoreStatus.NEAR_EXPIRED
            3 -> StoreStatus.EXPIRED
            else -> StoreStatus.NOT_MEMBER
        }
    }
}
