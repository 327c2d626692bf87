/*
 * Reports whether the store has a cashier menu and an online menu.
 */
package com.hd.setting.api.response

data class StoreMenuExistData(
    val cashierMenuExist: Boolean,
    val onlineMenuExist: Boolean
)
