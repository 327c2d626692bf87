package com.quarovo.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The observer is removed automatically when lifecycleOwner is destroyed; null values reach action too.
 */
fun <T> LiveData<T>.observeData(lifecycleOwner: LifecycleOwner, action: (it: T) -> Unit) {
    this.observe(lifecycleOwner) { action(it) }
}

/**
 * The same, called with the LiveData as first argument; its values may be null.
 */
@JvmName("observeLiveData")
fun <T> observeData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, action: (it: T) -> Unit) {
    liveData.observe(lifecycleOwner) { action(it) }
}
