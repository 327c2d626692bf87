/*
 * Sets the received text as the remark of the click-mode adapter item at the pending index, then
 * notifies that position so the row redraws.
 */
package com.hd.cash.activity

class RemarkEditConsumer(private val activity: CashActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        CashActivity.peekClickModeAdapter(activity).getItem(CashActivity.getPendingIndex(activity)).remark = it
        CashActivity.peekClickModeAdapter(activity).notifyItemChanged(CashActivity.getPendingIndex(activity))
    }
}
