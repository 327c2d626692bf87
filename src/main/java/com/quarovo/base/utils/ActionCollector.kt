/*
 * Adapts a suspend lambda into a FlowCollector, passing each emitted value to it.
 */
package com.quarovo.base.utils

import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<T> constructor(private val action: suspend (value: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
