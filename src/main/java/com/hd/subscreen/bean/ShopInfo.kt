/*
 * Shop name, logo and type, all nullable strings defaulting to null.
 */
package com.hd.subscreen.bean

class ShopInfo(var shopName: String? = null, var shopLogo: String? = null, var shopType: String? = null) {
}
