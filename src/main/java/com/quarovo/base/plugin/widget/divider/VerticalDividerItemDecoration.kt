package com.quarovo.base.plugin.widget.divider

import android.content.Context

/** A line at the right of each item; margin(top, bottom). */
class VerticalDividerItemDecoration(builder: Builder) : DividerItemDecoration(true, builder) {
    class Builder(context: Context) : DividerItemDecoration.Builder(context) {
        override fun build() = VerticalDividerItemDecoration(this)
    }
}
