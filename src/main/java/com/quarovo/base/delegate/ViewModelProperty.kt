/*
 * Reified shortcuts fetch ViewModels from a fragment's or an activity's own store, optionally
 * through a factory. Alongside them are coroutine launch helpers bound to viewModelScope and
 * builders for the ReadOnlyProperty delegates.
 */
package com.quarovo.base.delegate

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(): VM {
  return ViewModelProvider(this).get(VM::class.java)
}

inline fun <reified VM : ViewModel> Fragment.fragmentViewModelWithFactory(factory: ViewModelProvider.Factory): VM {
  // The factory is used only when the store holds no instance for this class yet.
  return ViewModelProvider(this, factory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> FragmentActivity.activityViewModel(): VM {
  val viewModel = ViewModelProvider(this).get(VM::class.java)
  return viewModel
}

inline fun <reified VM : ViewModel> FragmentActivity.activityViewModelWithFactory(factory: ViewModelProvider.Factory): VM {
  return ViewModelProvider(this, factory).get(VM::class.java)
}

fun ViewModel.launchDelayed(delayMillis: Long = 0, block: suspend () -> Unit): Job {
  return viewModelScope.launch {
    // A zero or negative delay returns at once; the job is cancelled with viewModelScope when the
    // ViewModel is cleared, which ends any pending wait.
    delay(delayMillis)
    block()
  }
}

fun ViewModel.launch(block: suspend () -> Unit): Job = launchDelayed(0, block)

/**
 * The receiver is not used; only the reified class is captured for the delegate, which resolves
 * the ViewModel on each read.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelActivity(): ReadOnlyProperty<ComponentActivity, VM> =
  ActivityViewModelProperty(VM::class.java)

inline fun <reified VM : ViewModel> Fragment.viewModelFragment(): ReadOnlyProperty<Fragment, VM> =
  FragmentViewModelProperty(VM::class.java)
