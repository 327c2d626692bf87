package com.hd.cash.activity

/**
 * Forwards the single value unchanged to readAllMsg on the activity's view model.
 */
class IntForwarder(private val activity: CashActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        CashActivity.peekViewModel(activity).readAllMsg(type)
    }
}
