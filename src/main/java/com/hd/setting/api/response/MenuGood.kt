/*
 * Only isSelected is mutable; there are no defaults, so every argument must be given.
 */
package com.hd.setting.api.response

data class MenuGood(
    val goodCode: String,
    var isSelected: Int,
    val name: String
)
