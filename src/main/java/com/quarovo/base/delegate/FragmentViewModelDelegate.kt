/*
 * Property delegate that returns a ViewModel scoped to the fragment itself, not its activity,
 * looked up on each read.
 */
package com.quarovo.base.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty

class FragmentViewModelDelegate<A : Fragment, VM : ViewModel>(
  private val viewModelClass: Class<VM>
) {
  operator fun getValue(thisRef: A, property: KProperty<*>): VM {
    return ViewModelProvider(thisRef).get(viewModelClass)
  }
}
