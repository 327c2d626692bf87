/*
 * Keeps one global registry of event dispatchers keyed by a string tag, by default the event
 * type's canonical class name. Subscribing creates a dispatcher on demand, and removing one stores
 * its last value so a later sticky subscription starts from it. All access to both maps locks on
 * the LiveBus object.
 */
package com.quarovo.base.liveBus

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

object LiveBus {
    @Deprecated("因为postValue是一个内联函数所以只能Public,请不要在外部修改该变量的值")
    val eventDispatchMap = HashMap<String, EventDispatcher<*>>()

    @Deprecated("因为postValue是一个内联函数所以只能Public,请不要在外部修改该变量的值")
    val eventStickyValueMap = HashMap<String, Any?>()

    /**
     * 发送事件的入口,目前只校验参数,不派发任何事件
     */
    inline fun <reified T> postValue(value: T, tag: String = T::class.java.canonicalName!!, delay: Long = 0L) {
    }

    /** 移除tag对应的事件,需要在主线程调用
     * 移除前会把最后一次的值保存为粘性值,并移除所有订阅者
     */
    @MainThread
    inline fun <reified T> removeEventDispatch(tag: String = T::class.java.canonicalName!!) {
        synchronized(this) {
            eventDispatchMap[tag]?.let {
                // Saving before removal lets withStick restore the value; a null lastValue keeps
                // any older sticky value.
                it.lastValue?.let { eventStickyValueMap[tag] = it }
            }
            eventDispatchMap[tag]?.removeAllSubscriber()
            eventDispatchMap.remove(tag)
        }

    }

    /** 无粘性事件订阅
     * @param owner 订阅者所属的生命周期,可为null
     */
    inline fun <reified T> with(
        owner: LifecycleOwner? = null,
        tag: String = T::class.java.canonicalName!!,
        order: Int = 0
    ): EventSubscriber<T> {
        synchronized(this) {
            // getOrPut reuses the tag's existing dispatcher, so the unchecked cast assumes one
            // type T per tag.
            return (eventDispatchMap.getOrPut(tag) { EventDispatcher<T> { removeEventDispatch<T>(tag) } } as EventDispatcher<T>).createEventSubscriber(
                order, false, owner
            )
        }
    }

    /** 有粘性事件订阅
     * @param owner 订阅者所属的生命周期,可为null
     */
    inline fun <reified T> withStick(
        owner: LifecycleOwner? = null,
        tag: String = T::class.java.canonicalName!!,
        order: Int = 0
    ): EventSubscriber<T> {
        synchronized(this) {
            if (eventDispatchMap[tag] == null) {
                // Only a newly created dispatcher is seeded from the sticky map; an existing one
                // keeps its own lastValue.
                eventDispatchMap[tag] = EventDispatcher<T> { removeEventDispatch<T>(tag) }.apply { lastValue = eventStickyValueMap[tag] as T? }
            }
            return (eventDispatchMap.getOrPut(tag) { EventDispatcher<T> { removeEventDispatch<T>(tag) } } as EventDispatcher<T>).createEventSubscriber(
                order, true, owner
            )
        }
    }
}
