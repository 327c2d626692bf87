/*
 * Popup wrapper that builds or receives a content view, then makes the window focusable and
 * outside-touchable with a white background. It measures the content once and caches its size. The
 * cached width and height position the popup in showAtCenter and showAbove, relative to the
 * anchor's screen location. The toggle methods show or dismiss depending on isShowing.
 * toggleDropDown and onClick ignore calls that ClickRateLimiter reports as too fast.
 */
package com.hd.management.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quarovo.base.touch.ClickRateLimiter;
import com.hd.management.R;

public class DropDownPopupWindow extends PopupWindow {


    /**
     * Filled by measureContent. If the content changes size, these values stay stale until
     * measureContent is called again.
     */
    private int popupHeight;
    private int popupWidth;

    public DropDownPopupWindow(View contentView) {
        this(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DropDownPopupWindow(Context c, int layoutRes) {
        this(c, layoutRes, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DropDownPopupWindow(Context c, int layoutRes, int width, int height) {
        super();
        // initContent must run before setupPopup, because measuring needs the content view.
        initContent(c, layoutRes, width, height);
        setupPopup(c);
    }

    public DropDownPopupWindow(View contentView, int width, int height) {
        // The window is created non-focusable here, then setupPopup makes it focusable.
        super(contentView, width, height, false);
        setupPopup(contentView.getContext());
    }

    /**
     * Does nothing when given null.
     */
    public static void dismissSafely(DropDownPopupWindow window) {
        if (window != null) {
            window.dismiss();
        }
    }

    private void setupPopup(Context context) {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_white_solid));
        measureContent();
    }

    private void initContent(Context c, int layoutRes, int width, int height) {
        setContentView(View.inflate(c, layoutRes, null));
        setWidth(width);
        setHeight(height);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // Unchecked cast: asking for the wrong type throws ClassCastException at the caller, and a
        // missing id yields null.
        View v = getContentView().findViewById(id);
        return (T) v;
    }

    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public Context getContext() {
        return getContentView().getContext();
    }

    public void measureContent() {
        // UNSPECIFIED lets the content take its full desired size, with no parent constraint.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = getContentView().getMeasuredHeight();
        popupWidth = getContentView().getMeasuredWidth();
    }

    public void toggleDropDown(View v, int xOff, int yOff) {
        if (ClickRateLimiter.isFastClick()) {
            return;
        }

        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(v, xOff, yOff);
        }
    }

    public void toggleAtCenter(View v) {
        if (isShowing()) {
            dismiss();
        } else {
            showAtCenter(v);
        }
    }

    public void toggleAbove(View v) {
        if (isShowing()) {
            dismiss();
        } else {
            showAbove(v);
        }
    }

    public void showAtCenter(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: an anchor at (100, 500) sized 80x40 and a popup of 200x60. x = 100 + 40 - 100 =
        // 40, and y = 500 - 20 - 60 = 420.
        showAtLocation(v, Gravity.NO_GRAVITY,
                location[0] + v.getWidth() / 2 - popupWidth / 2,
                location[1] - v.getHeight() / 2 - popupHeight);
    }

    public void showAbove(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup's left edge sits half its width left of the anchor's left edge, and its bottom
        // meets the anchor's top.
        showAtLocation(v, Gravity.NO_GRAVITY,
                location[0] - popupWidth / 2,
                location[1] - popupHeight);
    }

    /**
     * 禁止快速点击
     */
    public void onClick(View v) {
        if (ClickRateLimiter.isFastClick()) {
            return;
        }

        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(v);
        }
    }
}
