/*
 * Nests goods events under CashViewEvent, so cash event handlers receive them too.
 */
package com.hd.cash.viewmodel

sealed class GoodsEvent : CashViewEvent() {
    data class GoodsList(val menuId: String) : GoodsEvent()
}
