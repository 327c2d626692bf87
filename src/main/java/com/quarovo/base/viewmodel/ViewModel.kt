/*
 * Extension helpers that fetch a ViewModel of the reified type from ViewModelProvider, scoped to
 * an activity or a fragment and optionally built by a given factory. A launcher runs a suspend
 * block in viewModelScope after an optional delay.
 */
package com.quarovo.base.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> FragmentActivity.createViewModel(): VM {
    val vmProvider = ViewModelProvider(this)
    // The provider returns the instance already held for this owner if one exists, so repeated
    // calls share one ViewModel.
    return vmProvider.get(VM::class.java) as VM
}

@JvmOverloads
fun ViewModel.launch(delay: Long = 0, block: suspend () -> Unit): Job {
    return viewModelScope.launch {
        // The job is cancelled along with viewModelScope. A delay of zero or less returns at once.
        delay(delay)
        block()
    }
}

@Suppress("UNCHECKED_CAST")
public inline fun <reified VM : ViewModel> FragmentActivity.createViewModel(factory: ViewModelProvider.Factory): VM {
    val vmProvider = ViewModelProvider(this, factory)
    return vmProvider.get(VM::class.java) as VM
}

@Suppress("UNCHECKED_CAST")
inline fun <reified VM : ViewModel> Fragment.createViewModel():VM{
    val vmProvider=ViewModelProvider(this)
    return vmProvider.get(VM::class.java) as VM
}

@Suppress("UNCHECKED_CAST")
public inline fun <reified VM : ViewModel> Fragment.createViewModel(factory: ViewModelProvider.Factory): VM {
    val vmProvider=ViewModelProvider(this, factory)
    return vmProvider.get(VM::class.java) as VM
}
