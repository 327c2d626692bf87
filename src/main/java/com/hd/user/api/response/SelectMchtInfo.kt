/*
 * Holds the user id, user name and selected merchant business type; all are nullable and default
 * to null.
 */
package com.hd.user.api.response

class SelectMchtInfo(
    val userId: String? = null,
    val userName: String? = null,
    val selectMchtBizType: String? = null
)
