/*
 * Wraps one callback registered on a dispatcher and decides whether each dispatched value reaches
 * it. A value is delivered only if it carries a version newer than the one last delivered. When a
 * lifecycle owner is given, the owner must also be at least STARTED; a value that arrives earlier
 * is kept and replayed on a later lifecycle event. subscribe may be called only once, and only on
 * an instance from createEventSubscriber, which sets the registration and removal callbacks.
 */
package com.quarovo.base.liveBus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class EventSubscriber<T>(
    val order: Int,
    private var version: Int,
    private var lifecycleOwner: LifecycleOwner?
)
    :LifecycleObserver {
    private var eventSubscribe: EventSubscribe<T>? = null
    private var hasSubscribe = false
    private var hasRemoveSubscribe = false
    private var lastValue: T? = null
    private var lastVersion = 0
    internal var onSubscribeFunc: (() -> Unit)? = null
    internal var removeSubscriberFunc: (() -> Unit)? = null

    internal fun considerChange(notifyValue: T, notifyVersion: Int): Boolean {
        if (hasRemoveSubscribe) return false
        lastValue = notifyValue
        lastVersion = notifyVersion
        // With no lifecycle owner the chain yields null, and != false lets null through, so
        // subscribers without an owner pass this check.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false) {
            // For example, holding version 2 and notified with 3, the callback runs and the held
            // version becomes 3; a second notification at 3 is then ignored.
            if (version < lastVersion && eventSubscribe != null) {
                version = lastVersion
                // Both flags are reset before each call, so a choice made during an earlier
                // callback does not carry over.
                eventSubscribe!!.isStopPropagation = false
                eventSubscribe!!.isRemoveSubscriber = false
                eventSubscribe!!.onChange?.invoke(notifyValue)
                // The flags are read only after the callback, because the callback sets them
                // through the EventSubscribe handle it was given.
                val result = eventSubscribe?.isStopPropagation ?: false

                if (eventSubscribe?.isRemoveSubscriber == true) {
                    removeSubscriberFunc?.invoke()
                }

                return result
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Runs for every lifecycle event of the owner while this object is registered as its observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged() {
        if (hasRemoveSubscribe) return
        if (lifecycleOwner!!.lifecycle.currentState == Lifecycle.State.DESTROYED){
            // Removal clears lastValue, so the replay check below then fails and nothing is
            // delivered once the owner is DESTROYED.
            removeSubscriberFunc!!.invoke()
        }
        // Replays a value held back while the owner was below STARTED; for example, one dispatched
        // while stopped is delivered on ON_START.
        if (lastValue != null && eventSubscribe != null
            && version < lastVersion
            && lifecycleOwner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            considerChange(lastValue!!, lastVersion)
        }
    }

    internal fun removeSubscribe() {
        // After the first call, later calls return at once.
        if (hasRemoveSubscribe) return
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        eventSubscribe?.onChange = null
        eventSubscribe = null
        onSubscribeFunc = null
        removeSubscriberFunc = null
        lastValue = null
        hasRemoveSubscribe = true
    }

    fun subscribe(exec: (EventSubscribe<T>, T) -> Unit): EventSubscriberRemover {
        // A second call throws, so each subscriber carries exactly one callback.
        if (hasSubscribe) {
            throw RuntimeException("请勿重复调用")
        } else {
            hasSubscribe = true
        }

        val subscribe = EventSubscribe<T>()
        subscribe.onChange = {
            exec.invoke(subscribe, it)
        }
        eventSubscribe = subscribe
        lifecycleOwner?.lifecycle?.addObserver(this)
        // This adds the subscriber to the dispatcher's list and may replay a sticky value, so the
        // callback must already be stored above.
        onSubscribeFunc!!.invoke()

        return EventSubscriberRemover {
            removeSubscriberFunc?.invoke()
        }
    }
}
