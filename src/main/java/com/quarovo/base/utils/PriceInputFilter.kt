package com.quarovo.base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a price field to digits with one dot and at most two decimals, e.g. "12.5" and "12.50"
 * pass and "12.505" or "1.2.3" are refused.
 */
class PriceInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (result.isEmpty() || Regex("\\d*(\\.\\d{0,2})?").matches(result)) null else ""
    }
}
