package com.hd.cash.activity

class IntModeForwarder(private val activity: CashActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The count is stored first so the refresh that follows sees it.
        CashActivity.setMessageCount(activity, p1)
        CashActivity.refreshAfterCountChange(activity)
    }
}
