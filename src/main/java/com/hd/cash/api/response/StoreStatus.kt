/*
 * Lists four store membership states.
 */
package com.hd.cash.api.response

//门店状态
// 0未注册，1已注册即将到期，2已注册过期，3已注册未过期，
enum class StoreStatus {
    /**
     * Ordinals 0 to 3 match the numeric codes in the comment above.
     */
    NOT_MEMBER, NEAR_EXPIRED, EXPIRED, ALREADY_MEMBER
}
