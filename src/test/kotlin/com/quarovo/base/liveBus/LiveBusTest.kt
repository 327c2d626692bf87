package com.quarovo.base.liveBus

import org.junit.Assert.assertEquals
import org.junit.Test

class LiveBusTest {
    /** A sticky subscriber to a tag whose dispatcher was removed still gets the value it last held. */
    @Test
    fun aRemovedTagsLastValueReachesAStickySubscriber() {
        val tag = "LiveBusTest.sticky"
        LiveBus.with<String>(tag = tag).subscribe { _, _ -> }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (LiveBus.eventDispatchMap[tag] as EventDispatcher<String>).dispatch("已退款")
        LiveBus.removeEventDispatch<String>(tag)

        val got = mutableListOf<String>()
        LiveBus.withStick<String>(tag = tag).subscribe { _, value -> got += value }
        assertEquals(listOf("已退款"), got)
    }
}
