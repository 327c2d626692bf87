/*
 * Holds one shared integer flag, 1, meaning the enabled state.
 */
package com.quarovo.common

object CommonConstants {
    const val ENABLED: Int = 1
}
