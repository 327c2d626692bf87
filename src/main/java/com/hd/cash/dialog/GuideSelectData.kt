/*
 * One selectable entry: its id, display name, and numeric code shown as text.
 */
package com.hd.cash.dialog

data class GuideSelectData(var id: Long, var name: String, var code: Long)
