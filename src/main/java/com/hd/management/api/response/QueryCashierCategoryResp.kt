/*
 * Holds one cashier category entry: an id, a menu name and a delete-confirmation flag.
 */
package com.hd.management.api.response

class QueryCashierCategoryResp(var id: String, var menuName: String, var existMustGoodsConfirmDelete: Boolean) {
   override fun toString(): String  = "QueryCashierCategoryResp(id='$id', menuName='$menuName', existMustGoodsConfirmDelete=$existMustGoodsConfirmDelete)"
}
