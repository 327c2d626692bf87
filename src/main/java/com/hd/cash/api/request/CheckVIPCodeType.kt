/*
 * Two code types, each carrying a fixed Int value of 0 or 1.
 */
package com.hd.cash.api.request

enum class CheckVIPCodeType(val value: Int) {

    MEMBER_SALE(0),

    SMART_STORE(1),
}
