/*
 * Hands each received list of spec entries unchanged to the activity's applySkuList.
 */
package com.hd.cash.activity

import com.hd.cash.api.response.SpecIdlist
import java.util.ArrayList

class SpecListConsumer(private val activity: CashActivity) : (ArrayList<SpecIdlist>) -> Unit {
    override fun invoke(specs: ArrayList<SpecIdlist>) {
        CashActivity.applySkuList(activity, specs)
    }
}
