/*
 * Builds KProgressHUD spinners with one shared style: indeterminate spin, cancellable by the user,
 * and the background dimmed to 0.5.
 */
package com.quarovo.common.utils;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressHudUtils {

	/**
	 * 无文本ProgressHudUtils
	 */
	public static KProgressHUD create(Context ctx){
		// Unlike the other two factories, this one returns the HUD without showing it, so the
		// caller must call show().
		return KProgressHUD.create(ctx).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
						.setCancellable(true)
						.setDimAmount(0.5f);
	}

	/**
	 * 默认使用的ProgressHudUtils
	 */
	public static KProgressHUD createDefault(Context ctx){
		return KProgressHUD.create(ctx).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setDimAmount(0.5f)
				.show();
	}
	
	public static KProgressHUD createWithLabel(Context ctx, String rableText){
		// Adds the given text as a label under the spinner and shows the HUD at once.
		return KProgressHUD.create(ctx).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
			.setLabel(rableText)
			.setCancellable(true)
			.setDimAmount(0.5f)
			.show();

}}
