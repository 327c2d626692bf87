package com.quarovo.base.liveBus

/**
 * EventBus event: a message to the screens ("FINISH", "UNDER", "ONLINE", ...).
 */
class MessageEvent(val message: String)
