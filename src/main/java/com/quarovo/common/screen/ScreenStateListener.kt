/*
 * Callback pair that ScreenStateMonitor calls when the screen turns on or off.
 */
package com.quarovo.common.screen

/**
 * 灭屏监听器
 */
interface ScreenStateListener {
    fun onScreenOn()
    fun onScreenOff()
}
