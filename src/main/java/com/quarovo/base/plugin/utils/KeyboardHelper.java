/*
 * Shows, hides and toggles the soft keyboard for one Activity through its InputMethodManager. The
 * constructor requires a non-null activity and looks up the manager. Each method does nothing when
 * the manager or the view it needs is missing.
 */
package com.quarovo.base.plugin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * 软键盘帮助类
 */
public class KeyboardHelper {
    private static WeakReference<InputMethodManager> imeRef;
    private static KeyboardHelper instance;
    private InputMethodManager inputMethodManager;
    private Activity activity;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;

        if (activity == null) {
            throw new NullPointerException("activity is null");
        }

        // The manager is held in a static weak reference and also in a strong instance field, so
        // it stays reachable for as long as this helper is.
        imeRef = new WeakReference<>((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager = imeRef.get();
    }

    public void hideKeyboard() {
        // Hiding needs a window token, so it only acts when the activity has a focused view.
        if (inputMethodManager != null && activity != null) {
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard(View view) {
        if (inputMethodManager != null && view != null) {
            // SHOW_FORCED asks for the keyboard to stay open until it is hidden explicitly.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public void toggleKeyboard() {
        if (inputMethodManager != null) {
            // With no show flags and HIDE_NOT_ALWAYS, this opens a hidden keyboard and closes a
            // shown one unless it was forced open.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
