package com.hd.cash.activity

/**
 * Forwards both strings, in their given order, to bridgeAddGoods on the activity.
 */
class UnCodeItemConsumer(private val activity: CashActivity) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        CashActivity.bridgeAddGoods(activity, p1, p2)
    }
}
