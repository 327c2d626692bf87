package com.hd.cash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

object ReceiverRegistry {
    fun register(context: Context, mReceiver: BroadcastReceiver) {
        // One receiver gets all three actions and must branch on the intent action.
        val filter = IntentFilter("com.shuoyu.cash.MQTT_MST_ACTION")
        filter.addAction("com.shuoyu.cash.UPDATE_TABLE_INFO_ACTION")
        filter.addAction("com.shuoyu.cash.TABLE_ORDER_ACTION")
        // The actions come from this app only; from API 33 (targetSdk 34 requires it) that is said with the flag.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(mReceiver, filter)
    }

    fun unregister(context: Context, mReceiver: BroadcastReceiver) {
        // Throws IllegalArgumentException if this receiver is not currently registered.
        context.unregisterReceiver(mReceiver)
    }
}
