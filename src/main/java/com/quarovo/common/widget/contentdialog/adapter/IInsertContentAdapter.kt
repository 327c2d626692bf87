/*
 * Contract for a dialog body: it builds the view, validates on submit and resets on cancel.
 */
package com.quarovo.common.widget.contentdialog.adapter

import android.content.Context
import android.view.View

interface IInsertContentAdapter<T> {
    fun getContentView(context: Context): View
    fun submit(): Boolean
    fun cancel()
    fun result(): T?
}
