/*
 * Static helpers for Android views that work independently of one another. Most accept null views,
 * or varargs of views, and skip the null entries. The only shared state is the atomic counter that
 * generateViewId uses below API 17. expandTouchAreaBy, setPivotRatio and the posting branch of
 * requestLayoutIfNeeded run their work through view.post, so it happens after the view has been
 * laid out and has a size. resetTouchDelegate delays its work by 300 ms through the parent's
 * queue. The two touch-area helpers replace the single TouchDelegate held by the parent.
 */
package com.hd.management.viewutil;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicInteger;

import logging.base.util.Logger;

/**
 * View相关工具类
 */
@SuppressWarnings("unused")
public class ViewUtils {

    /**
     * 清除图片，设置空的Bitmap
     */
    public static void clearImage(ImageView iv) {
        if (iv == null) return;
        iv.setImageBitmap(null);
    }

    /**
     * 扩大点击区域
     */
    public static void expandTouchArea(View v, int px) {
        // Grows the area by the same amount on all four sides. For example, px = 10 turns a 100x40
        // hit area into 120x60.
        expandTouchAreaBy(v, px, px, px, px);
    }

    /**
     * The argument order is top, bottom, left, right, not left, top, right, bottom. The work is
     * posted so the hit rect is read after layout. The parent must be a ViewGroup or the cast
     * throws. Because the parent holds one TouchDelegate, a later call for a sibling replaces this
     * one.
     */
    public static void expandTouchAreaBy(final View view, final int top, final int bottom, final int left, final int right) {
        if (view == null) return;
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent == null) return;

                Rect r = new Rect();
                // getHitRect gives the view's bounds in its parent's coordinates, which is the
                // space TouchDelegate compares touches against.
                view.getHitRect(r);// view点击区域
                // Worked example: a hit rect of (left 10, top 20, right 110, bottom 60) with 8 on
                // every side becomes (2, 12, 118, 68).
                r.top -= top;
                r.bottom += bottom;
                r.left -= left;
                r.right += right;
                Logger.i("扩大触摸面积 ", r);
                parent.setTouchDelegate(new TouchDelegate(r, view));
            }
        });
    }

    /**
     * From API 17 the platform generator is used. Older devices use the compare-and-set loop over
     * sNextId.
     */
    public static final int generateViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            // If another thread changes the counter between get and compareAndSet, the set fails
            // and the loop retries. Each caller therefore receives a distinct value.
            for (; ; ) {
                final int result = sNextId.get();
                int newValue = result + 1;
                // Values stay within 1 to 0x00FFFFFF, so the high byte of a returned id is always
                // zero and the id is never 0.
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextId.compareAndSet(result, newValue)) {
                    // Returns the value from before the increment, so the first call yields 1.
                    return result;
                }
            }
        }
    }

    /**
     * Shared counter, read only on devices below API 17. It holds the next id to hand out.
     */
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    public static View inflate(Context context, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(resource, root, attachToRoot);
    }

    /**
     * 判断坐标（x, y） 是否在人手最前端展示view内
     * 包含view旋转缩放 getX getY
     */
    public static boolean isPointInView(View view, float x, float y) {
        // isShown is false when the view or any ancestor is not visible, or when the view is not
        // attached. Such views never count as hit.
        if (view == null || !view.isShown()) {
            return false;
        }
        // x and y are taken in the parent's coordinates, because the view's left and top are
        // subtracted next.
        float[] itemLocalRect = new float[2];

        itemLocalRect[0] = x;
        itemLocalRect[1] = y;
        //change toucPoint to localTouch Point
        itemLocalRect[0] -= view.getLeft();
        itemLocalRect[1] -= view.getTop();

        // The view matrix holds its rotation, scale and translation. Applying the inverse maps the
        // point back into the view's untransformed local space. The identity case skips the
        // allocation.
        Matrix itemMatrix = view.getMatrix();
        if (!itemMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            itemMatrix.invert(inverse);
            inverse.mapPoints(itemLocalRect);
        }

        // The right and bottom edges are exclusive. Example: a 100x50 view at left 20, top 30 with
        // no transform. Point (50, 40) becomes (30, 10) and is inside. Point (120, 40) becomes
        // (100, 10) and is outside.
        if (itemLocalRect[0] >= 0 && itemLocalRect[1] >= 0
                && itemLocalRect[0] < view.getWidth()
                && itemLocalRect[1] < view.getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static View removeFromParent(View view) {
        // Returns the same view so the caller can re-add it elsewhere. removeViewInLayout removes
        // the child without asking the parent for a new layout.
        if (view == null) return null;
        ViewParent p = view.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeViewInLayout(view);
        }

        return view;
    }

    /**
     * Replaces the parent's delegate with one over an empty rect, so no touch is forwarded to the
     * button any more. This runs 300 ms later on the parent's queue, and the parent is checked
     * again at that time.
     */
    public static void resetTouchDelegate(final View button) {
        if (button == null) return;
        if (button.getParent() != null) {
            ((View) button.getParent()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Rect r = new Rect();
                    r.setEmpty();
                    TouchDelegate touchDelegate = new TouchDelegate(r, button);
                    Class c = View.class;
                    if (c.isInstance(button.getParent())) {
                        ((View) button.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            }, 300);
        }
    }

    /**
     * 对View进行重新布局
     * 如果View自身及其父容器没有Layout请求则对View自身发起Layout请求
     * 解决android Request Layout处理机制: 如果View和其父视图在进行Layout中，则请求会被忽略。
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void requestLayoutIfNeeded(final View view) {
        // Hidden or detached views are skipped entirely.
        if (view == null || !view.isShown()) return;

        ViewParent viewParent;
        boolean isLayoutRequested = false;
        // The view's own pending flag is only consulted while it is inside a layout pass.
        if (view.isInLayout()) {
            isLayoutRequested = view.isLayoutRequested();
        }

        // With nothing pending, the request is made at once. Otherwise it is re-issued after the
        // current work on the view's queue.
        if (!isLayoutRequested) {
            viewParent = view.getParent();
            // Walks every ancestor up to the root. Any ancestor with a pending request counts as
            // pending for this view.
            while (viewParent != null) {
                if (viewParent.isLayoutRequested()) {
                    isLayoutRequested = true;
                    break;
                }
                viewParent = viewParent.getParent();
            }
        }

        if (!isLayoutRequested) {
            view.requestLayout();
        } else {
            // 无论当前是否有request layout发起，通过post都可以保证最后一定会进行layout
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestLayout();
                }
            });
        }
    }

    public static void setBackgroundCompat(View v, Drawable drawable) {
        if (v == null) return;
        // 16 is API level JELLY_BEAN, where setBackground first appears.
        if (Build.VERSION.SDK_INT >= 16) {
            v.setBackground(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The same listener instance is added to every field. An empty varargs list does nothing.
     */
    public static void addTextWatcher(TextWatcher l, EditText... editTexts) {
        for (EditText et : editTexts) {
            if (et != null) {
                et.addTextChangedListener(l);
            }
        }
    }


    public static void setTextColors(@ColorInt int color, TextView... tvs) {
        for (TextView tv : tvs) {
            if (tv != null) {
                tv.setTextColor(color);
            }
        }
    }

    public static void setCompoundDrawables(TextView tv, @DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        if (tv == null) return;
        Context c = tv.getContext();
        // A resource id of 0 means no drawable on that side. Intrinsic bounds give each drawable
        // its natural size.
        Drawable l = left != 0 ? c.getResources().getDrawable(left) : null;
        Drawable t = top != 0 ? c.getResources().getDrawable(top) : null;
        Drawable r = right != 0 ? c.getResources().getDrawable(right) : null;
        Drawable b = bottom != 0 ? c.getResources().getDrawable(bottom) : null;
        tv.setCompoundDrawablesWithIntrinsicBounds(l, t, r, b);
    }

    /**
     * pivotX = v.getWidth() * xRatio
     * pivotY = v.getHeight() * yRatio
     * 设置旋转点比率
     */
    public static void setPivotRatio(final View view, final float xRatio, final float yRatio) {
        if (view == null) return;

        // Posted so the width and height are measured. For example, a width of 200 with xRatio 0.5
        // gives pivotX 100.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setPivotX(view.getWidth() * xRatio);
                view.setPivotY(view.getHeight() * yRatio);
            }
        });
    }

    /**
     * Sets an absolute pivot in pixels immediately, unlike setPivotRatio.
     */
    public static void setPivot(final View view, final float x, final float y) {
        if (view == null) return;
        view.setPivotX(x);
        view.setPivotY(y);
    }

    public static void setOnClickListeners(@Nullable View.OnClickListener l, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(l);
            }
        }
    }

    /**
     * Each id is looked up in p's subtree. Ids that are not found are skipped.
     */
    public static void setOnClickListenerById(@NonNull View p, @Nullable View.OnClickListener l, @IdRes int... ids) {
        if (p == null) return;

        for (int id : ids) {
            View v = p.findViewById(id);
            if (v != null) {
                v.setOnClickListener(l);
            }
        }
    }

    public static void setEnabledAll(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * The two flags are set independently, so a view can be enabled but not clickable.
     */
    public static void setEnabledAndClickable(boolean enabled, boolean clickable, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
                view.setClickable(clickable);
            }
        }
    }


    public static void setOnFocusChangeListeners(View.OnFocusChangeListener l, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnFocusChangeListener(l);
            }
        }
    }
}
