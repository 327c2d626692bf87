package com.hd.cash.activity

class ModeResetConsumer(private val activity: CashActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The pending index is stored first, then a false VIP status is forwarded.
        CashActivity.setPendingIndex(activity, it)
        CashActivity.forwardVipStatus(activity, false)
    }
}
