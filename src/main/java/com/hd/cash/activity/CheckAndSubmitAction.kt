/*
 * Issues a refresh request only when goods have been searched, then forwards a refresh on every
 * call.
 */
package com.hd.cash.activity

class CheckAndSubmitAction(private val activity: CashActivity) : () -> Unit {
    override fun invoke() {
        if (CashActivity.isGoodsSearched(activity)) {
            CashActivity.onRefreshRequest(activity)
        }
        CashActivity.forwardRefresh(activity)
    }
}
