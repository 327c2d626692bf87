/*
 * Callback contract that receives a possibly null key event and returns a Boolean.
 */
package com.hd.management.listener

import android.view.KeyEvent

interface KeyEventListener {
    fun onKeyEvent(keyEvent: KeyEvent?): Boolean
}
