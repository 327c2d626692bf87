/*
 * Runs work, or collects a Flow, only while a LifecycleOwner is at least in a given state, which
 * is STARTED by default. Each helper launches a coroutine in lifecycleScope and returns its Job,
 * so cancelling that Job stops the repetition; both Flow helpers delegate to repeatOnLife.
 */
package com.quarovo.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 在使用repeatOnLifecycle函数必须是挂起函数，使用lifecycleScope.launch切换至异步协程操作，
 * 具体原因见Lifecycle.repeatOnLifecycle源码
 */
fun LifecycleOwner.repeatOnLife(state: Lifecycle.State = Lifecycle.State.STARTED,
                                block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch {
    // Suspends until the owner is destroyed, starting block again each time the state is reached
    // and cancelling it when the owner drops below that state.
    this@repeatOnLife.repeatOnLifecycle(state, block)
}

fun <T> Flow<T>.repeatOnLifecycle(lifecycleOwner: LifecycleOwner,
                                  state: Lifecycle.State = Lifecycle.State.STARTED,
                                  block: suspend Flow<T>.() -> Unit) = lifecycleOwner.repeatOnLife(state) {
    block(this@repeatOnLifecycle)
}

fun <T> Flow<T>.repeatOnLifecycleCollect(lifecycleOwner: LifecycleOwner,
                                         state: Lifecycle.State = Lifecycle.State.STARTED,
                                         action: suspend (value: T) -> Unit) = lifecycleOwner.repeatOnLife(state) {
    // Collection starts over on each restart, so a cold flow runs again from its beginning.
    this@repeatOnLifecycleCollect.collect(ActionCollector(action))
}
