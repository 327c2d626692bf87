package com.quarovo.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The observer is removed automatically when lifecycleOwner is destroyed.
 */
fun <T : Any> LiveData<T>.observeData(lifecycleOwner: LifecycleOwner, action: (it: T) -> Unit) {
    this.observe(lifecycleOwner) { action(it) }
}

/**
 * Function form of [observeData]; null values reach [action] as they are.
 */
@JvmName("observeLiveData")
fun <T> observeData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, action: (it: T) -> Unit) {
    liveData.observe(lifecycleOwner) { action(it) }
}
