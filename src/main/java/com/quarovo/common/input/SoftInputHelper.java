/*
 * Wraps the system InputMethodManager for one activity so callers can hide, show or toggle the
 * soft keyboard. The constructor looks the manager up once and keeps the activity only through a
 * weak reference. Each method does nothing when the manager is missing.
 */
package com.quarovo.common.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * 软件盘操作工具类
 * 
 */
public class SoftInputHelper {

	private WeakReference<Activity> activityRef;
	private WeakReference<InputMethodManager> imManagerRef;


	private SoftInputHelper delegate;

	private InputMethodManager inputMethodManager;

	public SoftInputHelper(Activity activity) {
		super();
		// A null activity is rejected at once because the service lookup below needs it.
		if (activity == null) {
			throw new NullPointerException("activity is null");
		}
		this.activityRef = new WeakReference<Activity>(activity);
		this.imManagerRef = new WeakReference<InputMethodManager>((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		// The manager fetched here is kept in a strong field, and all three methods use that field
		// rather than the weak reference.
		this.inputMethodManager = this.imManagerRef.get();
	}

	/**
	 * 隐藏虚拟键盘
	 */
	public void hideSoftInput(View focusedView) {
		if (inputMethodManager != null
			&& activityRef != null && activityRef.get() != null) {

			// The token of the activity's currently focused view is preferred. The passed view's
			// token is used only when nothing in the activity has focus, and the call is skipped
			// if that view's token is null.
			if (activityRef.get().getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(activityRef.get().getCurrentFocus().getWindowToken(),
					0);
			} else if (inputMethodManager != null && focusedView.getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
					0);
			}

		}
	}

	/**
	 * 显示默认的软键盘
	 */
	public void showSoftInput(View focusedView) {
		if (this.inputMethodManager != null && focusedView != null) {
			// SHOW_FORCED keeps the keyboard open until it is closed explicitly. A null view skips
			// the call.
			this.inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * 切换窗口上已经打开的输入方法面板(软键盘)的显示状态
	 */
	public void toggleSoftInput() {
		if (this.inputMethodManager != null) {
			this.inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		}
	}
}
