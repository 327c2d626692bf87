/*
 * Handle passed to each callback. Setting its flags during the callback tells the subscriber to
 * unsubscribe, or to stop delivery to later subscribers.
 */
package com.quarovo.base.liveBus

import androidx.annotation.MainThread

class EventSubscribe<T> {
    internal var isRemoveSubscriber = false
    internal var isStopPropagation = false
    internal var onChange: ((T) -> Unit)? = null

    /**
     * remove current subscribe
     */
    @MainThread
    fun removeSubscriber(){
        isRemoveSubscriber = true
    }

    /**
     * stop Next subscribe
     */
     @MainThread
    fun stopPropagation() {
        isStopPropagation = true
    }
}
