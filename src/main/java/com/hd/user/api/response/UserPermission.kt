/*
 * Pairs a permission code with its name; both are required strings, and instances compare by
 * value.
 */
package com.hd.user.api.response

data class UserPermission(
        val code: String,
        val name: String
)
