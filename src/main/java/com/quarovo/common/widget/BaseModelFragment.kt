/*
 * Adds to BaseFragment a view model built on first read of mViewModel, by
 * TypeArgReflector.createFragmentViewModel from the concrete subclass's runtime class.
 */
package com.quarovo.common.widget

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.quarovo.base.delegate.TypeArgReflector

abstract class BaseModelFragment<V : ViewDataBinding, VM : ViewModel> : BaseFragment<V>() {
    protected val mViewModel: VM by lazy {
        with(TypeArgReflector) { createFragmentViewModel(this@BaseModelFragment.javaClass) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
