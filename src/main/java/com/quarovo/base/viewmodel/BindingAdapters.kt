package com.quarovo.base.viewmodel

import android.view.View
import androidx.databinding.BindingAdapter

@Suppress("unused")
object BindingAdapters {

    /**
     * 设置view的展示与否状态
     *
     * @param view
     * @param state 为true 展示 反之
     */
    @BindingAdapter("visibleWithState")
    @JvmStatic
    fun visibleWithState(view: View, state: Boolean) {
        view.visibility = if (state) View.VISIBLE else View.GONE
    }

}
