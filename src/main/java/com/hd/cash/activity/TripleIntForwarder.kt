package com.hd.cash.activity

/**
 * Forwards all three arguments unchanged to loadMsgInfo on the activity's view model.
 */
class TripleIntForwarder(private val activity: CashActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        CashActivity.peekViewModel(activity).loadMsgInfo(p1, p2, p3)
    }
}
