/*
 * Takes no arguments and, when invoked, calls the activity's resetAttributesFor.
 */
package com.hd.cash.activity

class LoadSpecsAction(private val activity: CashActivity) : () -> Unit {
    override fun invoke() {
        CashActivity.resetAttributesFor(activity)
    }
}
