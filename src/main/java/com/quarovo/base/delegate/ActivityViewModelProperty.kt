/*
 * Same activity-scoped ViewModel lookup, declared as a ReadOnlyProperty so that factory functions
 * can return it under that interface type.
 */
package com.quarovo.base.delegate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewModelProperty<A : ComponentActivity, VM : ViewModel>(
  private val viewModelClass: Class<VM>
) :
  ReadOnlyProperty<A, VM> {
  override fun getValue(thisRef: A, property: KProperty<*>): VM {
    // The class is the lookup key, so the instance is created only on the first read.
    return ViewModelProvider(thisRef).get(viewModelClass)
  }
}
