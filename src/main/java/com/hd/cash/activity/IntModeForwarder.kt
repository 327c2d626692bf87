/*
 * Stores the received count on the activity first, then runs the activity's refresh for a changed
 * count.
 */
package com.hd.cash.activity

class IntModeForwarder(private val activity: CashActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        CashActivity.setMessageCount(activity, count)
        CashActivity.refreshAfterCountChange(activity)
    }
}
