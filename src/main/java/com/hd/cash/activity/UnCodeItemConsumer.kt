/*
 * Passes the name and price strings unchanged to the activity's bridgeAddGoods.
 */
package com.hd.cash.activity

class UnCodeItemConsumer(private val activity: CashActivity) : (String, String) -> Unit {
    override fun invoke(name: String, price: String) {
        CashActivity.bridgeAddGoods(activity, name, price)
    }
}
