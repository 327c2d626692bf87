/*
 * Carries the optional code type used when checking a membership code; it is null unless set.
 */
package com.hd.user.api.request

data class CheckVIPDTO(
    //查验码类型
    val codeType :Int? = null
)
