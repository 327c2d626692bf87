/*
 * Opens the preview web screen by route path, passing the title, subtitle and URL as extras, after
 * storing the action in the screen's one-slot pool.
 */
@file:JvmName("PreviewWebActivityKt")

package com.quarovo.common.widget

import com.quarovo.base.router.RouteNavigator
import com.quarovo.common.bean.FunAction

fun startPreviewWebActivity(
	title: String, url: String, subTitle: String = "", action: () -> Unit = {}
) {
	// Acquiring first frees the slot, so the release below always has room. A pooled instance is
	// reused when one is present.
	val funAction = PreviewWebActivity.funAction.acquire() ?: FunAction {}
	funAction.action = action
	PreviewWebActivity.funAction.release(funAction)
	RouteNavigator.buildPostcard(
		"/common/PreviewWeb"
	).withString(
		"Key_ActivityTitle", title
	).withString(
		"Key_ActivitySubTitle", subTitle
	).withString(
		"Key_PreviewWebUrl", url
	).navigation()
}
