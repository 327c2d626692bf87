/*
 * Wraps a single status string for a password.
 */
package com.quarovo.base.viewmodel.bean

data class PasswordStatus(val status: String)
