/*
 * Passes each goods search record it receives, unchanged, to the activity's search-record handler.
 */
package com.hd.cash.activity

import com.hd.cash.api.response.GoodsSearchResult

class GoodsRecordConsumer(private val activity: CashActivity) : (GoodsSearchResult.Records) -> Unit {
    override fun invoke(it: GoodsSearchResult.Records) {
        CashActivity.onSearchRecords(activity, it)
    }
}
