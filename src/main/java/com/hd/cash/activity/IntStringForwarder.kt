package com.hd.cash.activity

/**
 * Forwards both arguments unchanged to y on the activity's view model.
 */
class IntStringForwarder(private val activity: CashActivity) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        CashActivity.peekViewModel(activity).y(p1, p2)
    }
}
