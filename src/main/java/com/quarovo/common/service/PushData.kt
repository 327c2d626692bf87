/*
 * Carries push message fields as nullable, mutable strings in a Serializable data class.
 */
package com.quarovo.common.service

import java.io.Serializable

/**
 * Omitted arguments leave fields null, except status, which defaults to "3".
 */
data class PushData(
	var pushType: String? = null,
	var event: String? = null,
	var status: String? = "3",
	var scene: String? = null,
	var thirdSource: String? = null,
	var preOrderType: String? = null,
	var newBaseMessageType: String? = null,
	var deviceSn: String? = null,
	var tableRecordId: String? = null,
	var tableNo: String? = null
) : Serializable
