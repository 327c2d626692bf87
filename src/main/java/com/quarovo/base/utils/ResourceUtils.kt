/*
 * Resolves colours, colour state lists, dimensions, drawables and strings by resource ID against
 * the application context held in AppConfig, so callers need no Context of their own. Results
 * follow that context's configuration, not any Activity theme.
 */
package com.quarovo.base.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.quarovo.base.AppConfig

object ResourceUtils {
    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(AppConfig.appContext, colorRes)
    }

    fun getColorStateList(colorRes: Int): ColorStateList {
        return AppCompatResources.getColorStateList(AppConfig.appContext, colorRes)
    }

    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
        return AppConfig.appContext.resources.getDimensionPixelSize(dimenRes)
    }

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable {
        // The !! turns a null drawable into a NullPointerException instead of returning a nullable
        // value.
        return AppCompatResources.getDrawable(AppConfig.appContext, drawableRes)!!
    }

    fun getString(@StringRes stringRes: Int): String {
        return AppConfig.appContext.getString(stringRes)
    }

    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        // formatArgs are spread into getString, which applies String.format rules, so "%1$d items"
        // with 3 gives "3 items".
        return AppConfig.appContext.getString(stringRes, *formatArgs)
    }
}
