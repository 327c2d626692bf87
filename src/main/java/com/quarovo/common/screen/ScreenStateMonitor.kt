/*
 * Registers a runtime receiver for screen on, screen off and user-present broadcasts, and passes
 * screen on and off to one ScreenStateListener. register must come before events arrive, and
 * unregister stops them. The listener is read as each broadcast arrives, so it can be set before
 * or after registering.
 */
package com.quarovo.common.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * 灭屏监听器
 */
class ScreenStateMonitor(private val context: Context) {

    /**
     * Lazy, so register and unregister act on the same receiver instance.
     */
    private val receiver: ScreenReceiver by lazy { ScreenReceiver() }
    private var listener: ScreenStateListener? = null

    fun register() {
        val filter: IntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        context.registerReceiver(receiver, filter)
    }

    fun setListener(listener: ScreenStateListener) {
        this.listener = listener
    }

    fun unregister() {
        // Calling this without an earlier register makes Android throw IllegalArgumentException.
        context.unregisterReceiver(receiver)
    }

    private inner class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    listener?.onScreenOn()
                }

                Intent.ACTION_SCREEN_OFF -> {
                    listener?.onScreenOff()
                }
            }
        }

    }
}
