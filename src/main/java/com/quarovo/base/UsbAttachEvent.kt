/*
 * Holds an optional action string that defaults to empty.
 */
package com.quarovo.base

data class UsbAttachEvent(val action:String? ="")
