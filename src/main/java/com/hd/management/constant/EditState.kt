/*
 * Process-wide edit flag: edit() sets it, reset() clears it, and other code can only read it.
 */
package com.hd.management.constant

object EditState {
    var isEdit = false
        private set

    fun edit() {
        isEdit = true
    }

    fun reset() {
        isEdit = false
    }
}
