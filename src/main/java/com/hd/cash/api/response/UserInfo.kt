/*
 * Holds a user's id, phone and name with a selected merchant's number, role and nested merchant
 * details; every field is nullable, defaulting to an empty string or null.
 */
package com.hd.cash.api.response

class UserInfo(
    val userId: String? = "",
    val userPhone: String? = "",
    val userName: String? = "",
    val selectMchtNo: String? = "",
    val selectMchtRoleName: String? = "",
    val selectMchtRoleType: String? = "",
    val selectMchtInfo: SelectMchtInfo? = null
) {
    data class SelectMchtInfo(
        val mchtNo: String? = "",
        val mchtName: String? = "",
        val mchtFullName: String? = "",
        val mchtType: String? = "",
        val logoPicUrl: String? = "",
        val bizCategoryId: String? = "", // 商户类目
    )
}
