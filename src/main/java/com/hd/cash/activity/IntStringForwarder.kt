package com.hd.cash.activity

/**
 * Forwards both arguments unchanged to readMsg on the activity's view model.
 */
class IntStringForwarder(private val activity: CashActivity) : (Int, String) -> Unit {
    override fun invoke(type: Int, id: String) {
        CashActivity.peekViewModel(activity).readMsg(type, id)
    }
}
