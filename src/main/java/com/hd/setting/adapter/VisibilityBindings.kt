/*
 * Binding adapter that hides the view when status is true and shows it when status is false.
 */
package com.hd.setting.adapter

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("visibileFromStatus")
fun setVisibleFromStatus(view: View, status: Boolean) {
    view.visibility = if (status) View.GONE else View.VISIBLE
}
