package com.hd.duty.api.evenbus

/**
 * EventBus event: the handover screen's page at [position] was selected.
 */
class TabSelectedPos(val position: Int)
