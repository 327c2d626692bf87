package com.quarovo.common.widget

import androidx.databinding.ViewDataBinding

abstract class TitleBaseFragment<T : ViewDataBinding> : BaseFragment<T>() {
    /**
     * Each subclass supplies its own title.
     */
    abstract val title: String

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
