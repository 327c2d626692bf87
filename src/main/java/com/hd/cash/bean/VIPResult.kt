/*
 * A closed set of three membership states: expired, usable, or not usable.
 */
package com.hd.cash.bean

sealed interface VIPResult {
    /**
     * 会员已到期
     * */
    object VIPExpired: VIPResult
    /**
     * 会员可以使用
     * */
    object VIPAvailable: VIPResult
    /**
     * 会员无法使用
     * */
    object VIPNotAvailable: VIPResult
}
