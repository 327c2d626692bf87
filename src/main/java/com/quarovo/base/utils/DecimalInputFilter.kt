package com.quarovo.base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Money input: digits with at most one point and two decimals; an edit that would break that is
 * dropped.
 */
class DecimalInputFilter : InputFilter {
    private val money = Regex("\\d*(\\.\\d{0,2})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (money.matches(result)) null else ""
    }
}
