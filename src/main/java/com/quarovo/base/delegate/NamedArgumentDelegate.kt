/*
 * Reads an argument under an explicit key, not the property name, from intent extras or fragment
 * arguments, and falls back to a default.
 */
package com.quarovo.base.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class NamedArgumentDelegate<T>(
  private val key: String,
  private val defaultValue: T
) {

  operator fun getValue(thisRef: Any, kProperty: KProperty<*>): T {
    val value: T? = when {
      // Null extras or a missing key give defaultValue.
      thisRef is Activity -> (thisRef.intent.extras?.get(key) ?: defaultValue) as T
      // Scenario for Fragments. Fetch the argument from the fragment arguments.
      thisRef is Fragment -> (thisRef.arguments?.get(key) ?: defaultValue) as T
      else -> defaultValue
    }
    return value as T
  }
}
