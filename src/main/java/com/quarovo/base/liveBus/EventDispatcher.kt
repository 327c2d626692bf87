/*
 * Runs one event channel, holding its subscribers in order, the last dispatched value and a
 * version number that counts dispatches. Subscribers are created here and join the list only when
 * their subscribe is called. When the last one leaves, the channel clears itself and fires its
 * removal callback once.
 */
package com.quarovo.base.liveBus

import androidx.lifecycle.LifecycleOwner

class EventDispatcher<T>(private var removeDispatcherFunc: (() -> Unit)?) {
    /**
     * Each normal dispatch bumps this, and a subscriber receives a value only if the version it
     * carries is higher than the one it holds.
     */
    @Volatile
    private var version = 0
    internal val subscriberList = arrayListOf<EventSubscriber<T>>()
    var lastValue: T? = null

    fun createEventSubscriber(
        order: Int,
        isSticky: Boolean,
        lifecycleOwner: LifecycleOwner?
    ): EventSubscriber<T> {
        // A sticky subscriber starts one below the current version: at version 3 it gets 2, so the
        // value dispatched at 3 still reaches it. A plain subscriber starts at 3 and waits for the
        // next dispatch.
        val subscriber = EventSubscriber<T>(
            order,
            if (isSticky) version - 1 else version,
            lifecycleOwner
        )

        subscriber.removeSubscriberFunc = {
            subscriber.removeSubscribe()
            subscriberList.remove(subscriber)
            if (subscriberList.size == 0) {
                removeAllSubscriber()
            }
        }

        subscriber.onSubscribeFunc = {
            subscriberList.add(subscriber)
            if (subscriberList.size > 1) {
                // Sorting ascending and then reversing leaves the list in descending order, so
                // subscribers with higher order values receive events first.
                subscriberList.sortBy {
                    it.order
                }
            }
            // 按 order 从大到小分发
            subscriberList.reverse()

            if (isSticky && lastValue != null) {
                // Replays without bumping the version, so subscribers already at the current
                // version skip it and only the new sticky one receives it.
                dispatch(lastValue!!, false)
            }
        }

        return subscriber
    }


    fun dispatch(value: T, addVersion: Boolean = true) {
        lastValue = value
        if (addVersion) {
            version++
        }
        // Iterates a copy because a callback may remove its own subscriber, which edits
        // subscriberList during the loop.
        val subscribeList = ArrayList<EventSubscriber<T>>(subscriberList)
        for (s in subscribeList) {
            // A subscriber whose callback called stopPropagation returns true, and the subscribers
            // after it in the list then get nothing.
            if (s.considerChange(value, version)) {
                break
            }
        }
    }

    fun removeAllSubscriber() {
        for (sub in subscriberList) {
            sub.removeSubscribe()
        }
        subscriberList.clear()
        // Clearing the field before invoking it means the removal callback runs at most once, even
        // if this method is called again.
        val f = removeDispatcherFunc
        removeDispatcherFunc = null
        f?.invoke()
    }
}
