/*
 * Immutable request body holding only one required string id.
 */
package com.hd.cash.api.request

data class QueryEssentialGoodsDTO(val id: String) {
}
