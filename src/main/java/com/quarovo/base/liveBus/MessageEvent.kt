package com.quarovo.base.liveBus

/**
 * A named event posted on EventBus, e.g. "FINISH" when the pay flow ends.
 */
data class MessageEvent(val message: String)
