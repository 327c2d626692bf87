/*
 * Fills a CashActivity's navigation fields from the extras of the intent that launched it, when
 * ARouter calls inject with the activity as the target. Each field falls back to its current value
 * when its extra is absent, so values set before inject are kept. A target that is not a
 * CashActivity makes the cast throw.
 */
package com.hd.cash.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name, so the name must stay as it is.
class `CashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up from ARouter again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CashActivity
        // String fields first check that an extras bundle exists; getString with the current value
        // as its default then keeps that value when the key is absent.
        substitute.serialNo = if (substitute.intent.extras == null)
            substitute.serialNo
        else
            substitute.intent.extras?.getString("serialNo", substitute.serialNo)!!

        // Keys are case-sensitive, so this one must be sent as PeopleNum, unlike the field name.
        substitute.peopleNum = if (substitute.intent.extras == null)
            substitute.peopleNum
        else
            substitute.intent.extras?.getString("PeopleNum", substitute.peopleNum)!!

        substitute.tableNo = if (substitute.intent.extras == null)
            substitute.tableNo
        else
            substitute.intent.extras?.getString("tableNo", substitute.tableNo)!!

        substitute.tableAreaName = if (substitute.intent.extras == null)
            substitute.tableAreaName
        else
            substitute.intent.extras?.getString("TableAreaName", substitute.tableAreaName)!!

        // Boolean and int fields use the intent's own getters, which return the given default even
        // without extras, so they need no null check.
        substitute.firstOpenTable = substitute.intent.getBooleanExtra("FirstOpenTable", substitute.firstOpenTable)

        substitute.diningTime = if (substitute.intent.extras == null)
            substitute.diningTime
        else
            substitute.intent.extras?.getString("diningTime", substitute.diningTime)!!

        substitute.tableItemCount = substitute.intent.getIntExtra("TableItemCount", substitute.tableItemCount)

        substitute.initPage = substitute.intent.getBooleanExtra("initPage", substitute.initPage)

        substitute.checkSuspendOrder = substitute.intent.getBooleanExtra("checkSuspendOrder", substitute.checkSuspendOrder)

        substitute.exchangeTable = if (substitute.intent.extras == null)
            substitute.exchangeTable
        else
            substitute.intent.extras?.getString("ExchangeTable", substitute.exchangeTable)!!
    }
}
