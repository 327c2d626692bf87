package com.quarovo.base.plugin.widget.divider

import android.content.Context

/** A line below each item; margin(left, right). */
class HorizontalDividerItemDecoration(builder: Builder) : DividerItemDecoration(false, builder) {
    class Builder(context: Context) : DividerItemDecoration.Builder(context) {
        override fun build() = HorizontalDividerItemDecoration(this)
    }
}
