package com.hd.cash.activity

class ModeSwitchAction(private val currentMode: Int, private val activity: CashActivity) : () -> Unit {
    override fun invoke() {
        // Only mode 0 enters refund mode; any other value leaves it.
        if (currentMode == 0) {
            CashActivity.applyRefundMode(activity, true, true)
        } else {
            CashActivity.leaveRefundMode(activity, true)
        }
    }
}
