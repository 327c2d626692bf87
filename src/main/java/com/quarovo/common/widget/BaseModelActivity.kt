/*
 * Adds to BaseActivity a view model built on first read of mViewModel, by TypeArgReflector from
 * the subclass's runtime class.
 */
package com.quarovo.common.widget

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.quarovo.base.delegate.TypeArgReflector

abstract class BaseModelActivity<V : ViewDataBinding, VM : ViewModel> : BaseActivity<V>() {
    protected val mViewModel: VM by lazy {
        with(TypeArgReflector) { createOwnerViewModel(this@BaseModelActivity.javaClass) }
    }

    fun test() {

    }
}
