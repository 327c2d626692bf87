package com.hd.cash.activity

/**
 * Forwards the text, number and flag unchanged to searchGoods on the view model.
 */
class GoodsSearchForwarder(private val activity: CashActivity) : (String, Int, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: Boolean) {
        CashActivity.peekViewModel(activity).searchGoods(p1, p2, p3)
    }
}
