/*
 * Builds KProgressHUD spinners that share one look: an indeterminate spin, cancellable by the
 * user, and the background dimmed to half.
 */
package com.hd.setting.progress;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HudUtils {
    /**
     * Returns the HUD configured but not shown, so the caller decides when to call show().
     */
    public static KProgressHUD createHud(Context context){
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setDimAmount(0.5f);
    }

    /**
     * Shows at once; keep the returned HUD to dismiss it later.
     */
    public static KProgressHUD createShownHud(Context context){
        return createHud(context).show();
    }

    /**
     * Repeats createHud's settings instead of calling it, so a style change must be made in both
     * places.
     */
    public static KProgressHUD createShownHudWithLabel(Context context, String label){
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setCancellable(true)
                .setDimAmount(0.5f)
                .show();
    }
}
