/*
 * Event payload whose clear flag defaults to true when omitted.
 */
package com.quarovo.base

data class CacheEvent(val clear: Boolean = true)
