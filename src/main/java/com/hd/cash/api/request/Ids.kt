/*
 * Wraps one required Long id, which has no default, so callers must always supply it.
 */
package com.hd.cash.api.request

data class Ids(
         val id: Long
)
