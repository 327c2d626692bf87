package com.hd.cash.activity

class ModeResetConsumer(private val activity: CashActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The pending index is stored first, then the popup opens on that line's remark.
        CashActivity.setPendingIndex(activity, it)
        CashActivity.showUncodedPopup(activity, false)
    }
}
