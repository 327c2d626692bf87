/*
 * A base fragment that requires subclasses to supply a title. Its onDestroyView only calls the
 * parent.
 */
package com.quarovo.common.widget

import androidx.databinding.ViewDataBinding

abstract class TitleBaseFragment<T : ViewDataBinding> : BaseFragment<T>() {
    abstract override fun getTitle(): String

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
