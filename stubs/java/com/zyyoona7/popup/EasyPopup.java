package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Stand-in for EasyPopup (com.github.zyyoona7:EasyPopup, served by JitPack only): a popup built on
 * android.widget.PopupWindow, with only the members the app calls, written from its callers. Built
 * with create(), setContentView and the settings, then apply(); shown next to an anchor view.
 */
public class EasyPopup {

    /** Called once by apply() with the inflated content, to look up and set up its views. */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    /** showAtAnchorView's yGravity: where the popup sits vertically against the anchor. */
    public static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /** showAtAnchorView's xGravity: where the popup sits horizontally against the anchor. */
    public static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean dimBackground;
    private boolean focusAndOutside = true;
    private int animationStyle = -1;
    private int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    private int softInputMode = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private OnViewListener onViewListener;
    private PopupWindow window;
    private View content;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public static EasyPopup create(Context context) {
        EasyPopup popup = new EasyPopup();
        popup.context = context;
        return popup;
    }

    /** For a popup made by create(context), sized to its content. */
    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setInputMethodMode(int mode) {
        this.inputMethodMode = mode;
        return this;
    }

    public EasyPopup setSoftInputMode(int mode) {
        this.softInputMode = mode;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** For a popup made by create(context). */
    public EasyPopup setContentView(int layoutId, int width, int height) {
        return setContentView(context, layoutId, width, height);
    }

    /** Sized to its content unless setWidth / setHeight say otherwise. */
    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    /** Dims the window behind the popup while it shows. */
    public EasyPopup setBackgroundDimEnable(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    /** Focusable, and dismissed by a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /** Inflates the content and builds the window; call after the settings, before showing. */
    public EasyPopup apply() {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        window = new PopupWindow(content, width, height, focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != -1) {
            window.setAnimationStyle(animationStyle);
        }
        window.setInputMethodMode(inputMethodMode);
        if (softInputMode != -1) {
            window.setSoftInputMode(softInputMode);
        }
        window.setOnDismissListener(onDismissListener);
        if (onViewListener != null) {
            onViewListener.initViews(content, this);
        }
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    /** Shows the popup placed by the gravities against the anchor, moved by (x, y) pixels. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = width > 0 ? width : content.getMeasuredWidth();
        int h = height > 0 ? height : content.getMeasuredHeight();
        int dx;
        int dy;
        switch (yGravity) {
            case Y_ABOVE: dy = -(anchor.getHeight() + h); break;
            case Y_BELOW: dy = 0; break;
            case Y_ALIGN_TOP: dy = -anchor.getHeight(); break;
            case Y_ALIGN_BOTTOM: dy = -h; break;
            default: dy = -(anchor.getHeight() + h) / 2;
        }
        switch (xGravity) {
            case X_LEFT: dx = -w; break;
            case X_RIGHT: dx = anchor.getWidth(); break;
            case X_ALIGN_LEFT: dx = 0; break;
            case X_ALIGN_RIGHT: dx = anchor.getWidth() - w; break;
            default: dx = (anchor.getWidth() - w) / 2;
        }
        window.showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
        if (dimBackground) {
            View root = content.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
    }

    /** A view of the content, once apply() has inflated it. */
    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    public PopupWindow getPopupWindow() {
        return window;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
