/*
 * Process-wide singleton holding one nullable GuideSelectData; clearDialog resets it to null.
 */
package com.hd.cash.viewmodel

import com.hd.cash.dialog.GuideSelectData

object DialogHolder {
    var dialog: GuideSelectData? = null

    fun clearDialog() {
        dialog = null
    }
}
