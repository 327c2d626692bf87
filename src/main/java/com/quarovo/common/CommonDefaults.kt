/*
 * Shared defaults: empty text and tag, and the page size as a string.
 */
package com.quarovo.common

object CommonDefaults {
    const val DEFAULT_TEXT: String = ""
    const val DEFAULT_TAG: String = ""
    const val DEFAULT_PAGE_SIZE: String = "10"
}
