/*
 * Holds mutable store data: storeNo can never be null, while name and mchtNo can be; all three
 * start empty.
 */
package com.hd.user.api.response

class StoreInfo(
    //店铺
    var storeNo: String = "",
    //店铺名称
    var name: String? = "",
    //商户编号
    var mchtNo: String? = ""
)
