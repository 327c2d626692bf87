/*
 * Carries a password check outcome and its error text.
 */
package com.quarovo.base.viewmodel.bean

data class PasswordAuthBean(
    var authPass: Boolean = false,
    var errStr: String = "",
)
