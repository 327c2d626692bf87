/*
 * One cart line; every field is a display string shown as given.
 */
package com.hd.subscreen.bean

class Goods(var name: String? = null, var price: String? = null, var skuName: String? = null, var num: String? = null, var total: String? = null)
