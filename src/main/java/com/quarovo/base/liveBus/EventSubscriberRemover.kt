/*
 * Wraps the removal callback returned by subscribe, so callers can unsubscribe later.
 */
package com.quarovo.base.liveBus

import androidx.annotation.MainThread

class EventSubscriberRemover(
    /**
     * Remove subscriber
     */
    @MainThread
    private val removeSubscriber: () -> Unit
) {
    @MainThread
    fun removeSubscriber() {
        removeSubscriber.invoke()
    }
}
