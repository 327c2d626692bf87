/*
 * Hands each received Records value unchanged to the activity's forwardRecords.
 */
package com.hd.cash.activity

import com.hd.cash.api.response.Records

class RecordConsumer(private val activity: CashActivity) : (Records) -> Unit {
    override fun invoke(it: Records) {
        CashActivity.forwardRecords(activity, it)
    }
}
