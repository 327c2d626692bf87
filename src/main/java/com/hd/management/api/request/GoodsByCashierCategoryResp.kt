/*
 * Wraps a single mutable menu id, held as a Long.
 */
package com.hd.management.api.request

class GoodsByCashierCategoryResp (
    var menuId: Long
)
