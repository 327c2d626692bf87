/*
 * Holds a merchant's name and number; both are nullable but default to empty strings, not null.
 */
package com.hd.user.api.response

class MchtInfo(
    //商户名称
    val mchtName: String? = "",
    //商户编号
    val mchtNo: String? = ""

)
