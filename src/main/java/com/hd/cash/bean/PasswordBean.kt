/*
 * Pairs a TextView with a password string, and only the password can be reassigned.
 */
package com.hd.cash.bean

import android.widget.TextView

data class PasswordBean(
    val view: TextView,
    var password: String
)
