/* Stand-in for EasyPopup (com.github.zyyoona7:EasyPopup, JitPack only): a builder over android.widget.PopupWindow with the members the app calls. */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {

    /** Builds the content once, right after apply(). */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private final PopupWindow window = new PopupWindow();
    private Context context;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside;
    private boolean dim;
    private OnViewListener onViewListener;
    private ColorDrawable dimDrawable;
    private ViewGroup dimmed;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public static EasyPopup create(Context context) {
        EasyPopup popup = new EasyPopup();
        popup.context = context;
        return popup;
    }

    public EasyPopup setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        return setContentView(layoutId, width, height);
    }

    public EasyPopup setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dim) {
        this.dim = dim;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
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

    public EasyPopup apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }
        window.setContentView(contentView);
        window.setWidth(width);
        window.setHeight(height);
        window.setFocusable(focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(this::undim);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /** yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom; xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(spec(width), spec(height));
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int dx;
        switch (xGravity) {
            case 1: dx = -w; break;
            case 2: dx = anchor.getWidth(); break;
            case 3: dx = 0; break;
            case 4: dx = anchor.getWidth() - w; break;
            default: dx = (anchor.getWidth() - w) / 2;
        }
        int dy;
        switch (yGravity) {
            case 1: dy = -(anchor.getHeight() + h); break;
            case 2: dy = 0; break;
            case 3: dy = -anchor.getHeight(); break;
            case 4: dy = -h; break;
            default: dy = -(anchor.getHeight() + h) / 2;
        }
        if (dim && anchor.getRootView() instanceof ViewGroup) {
            dimmed = (ViewGroup) anchor.getRootView();
            dimDrawable = new ColorDrawable(0x66000000);
            dimDrawable.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
            ViewGroupOverlay overlay = dimmed.getOverlay();
            overlay.add(dimDrawable);
        }
        window.showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }

    private void undim() {
        if (dimmed != null) {
            dimmed.getOverlay().remove(dimDrawable);
            dimmed = null;
        }
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
