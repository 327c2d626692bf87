/*
 * Reads the argument named after the delegated property from an Activity's intent extras or a
 * Fragment's arguments, else returns the default.
 */
package com.quarovo.base.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ArgumentDelegate<T>(
  private val defaultValue: T
) {

  operator fun getValue(thisRef: Any, kProperty: KProperty<*>): T {
    val value: T? = when {
      // Null extras or an absent key fall back to defaultValue.
      thisRef is Activity -> (thisRef.intent.extras?.get(kProperty.name) ?: defaultValue) as T
      // Scenario for Fragments. Fetch the argument from the fragment arguments.
      thisRef is Fragment -> (thisRef.arguments?.get(kProperty.name) ?: defaultValue) as T
      else -> defaultValue
    }
    return value as T
  }
}
