/*
 * Holds hex color strings parsed once into ARGB color ints when the object initializes.
 */
package com.hd.management.constant

import android.graphics.Color

object Constant {
    val color_F8ECDF: Int = Color.parseColor("#F8ECDF")
    val color_White: Int = Color.parseColor("#FFFFFF")
}
