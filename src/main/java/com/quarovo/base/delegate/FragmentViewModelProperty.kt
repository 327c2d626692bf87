/*
 * Fragment-scoped ViewModel delegate typed as ReadOnlyProperty; each read asks the fragment's own
 * store, which keeps one instance per class.
 */
package com.quarovo.base.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewModelProperty<A : Fragment, VM : ViewModel>(
  private val viewModelClass: Class<VM>
) :
  ReadOnlyProperty<A, VM> {
  override fun getValue(thisRef: A, property: KProperty<*>): VM {
    return ViewModelProvider(thisRef).get(viewModelClass)
  }
}
