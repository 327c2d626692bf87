package com.hd.cash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object ReceiverRegistry {
    fun register(context: Context, mReceiver: BroadcastReceiver) {
        // One receiver gets all three actions and must branch on the intent action.
        val filter = IntentFilter("com.shuoyu.cash.MQTT_MST_ACTION")
        filter.addAction("com.shuoyu.cash.UPDATE_TABLE_INFO_ACTION")
        filter.addAction("com.shuoyu.cash.TABLE_ORDER_ACTION")
        context.registerReceiver(mReceiver, filter)
    }

    fun unregister(context: Context, mReceiver: BroadcastReceiver) {
        // Throws IllegalArgumentException if this receiver is not currently registered.
        context.unregisterReceiver(mReceiver)
    }
}
