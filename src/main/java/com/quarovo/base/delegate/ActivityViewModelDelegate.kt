/*
 * Property delegate that hands back the ViewModel of the given class from the owning activity's
 * store on every read.
 */
package com.quarovo.base.delegate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty

class ActivityViewModelDelegate<A : ComponentActivity, VM : ViewModel>(
  private val viewModelClass: Class<VM>
) {
  operator fun getValue(thisRef: A, kProperty: KProperty<*>): VM {
    // A new provider is built per read, but the activity's store keeps one instance per class.
    return ViewModelProvider(thisRef).get(viewModelClass)
  }
}
