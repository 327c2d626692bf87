package com.hd.cash.activity

/**
 * Forwards all three arguments unchanged to loadMsgInfo on the activity's view model.
 */
class TripleIntForwarder(private val activity: CashActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(type: Int, current: Int, size: Int) {
        CashActivity.peekViewModel(activity).loadMsgInfo(type, current, size)
    }
}
