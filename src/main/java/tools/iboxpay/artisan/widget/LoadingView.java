/*
 * Draws a round-capped 270° arc whose start angle an animator sweeps from 0 to 360 once a second,
 * until stop() cancels it. start() stores each animated value in angle and redraws. onDraw works
 * out the stroke width and the inset rectangle from the view's current size. Detaching from the
 * window calls stop().
 */
package tools.iboxpay.artisan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Class 加载中动画: a 270° arc that turns once a second while started.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** 当前旋转角度 */
    private float angle;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    /**
     * 设置圆弧颜色
     */
    public void setRgbValue(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
        invalidate();
    }

    public void start() {
        // A second start() while one is running is ignored, so two animators never write angle at
        // the same time.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        // Repeats without end. stop(), which detaching also calls, cancels it and clears the
        // reference so the next start() builds a new one.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side, so a 200×100 view gets a 10px stroke. The
        // rectangle is inset by that width plus padding on each side, so the half of the stroke
        // drawn outside the arc's path still stays within the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        rect.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
        // angle is the arc's start, so the 90° gap turns with it. useCenter false draws an open
        // arc with no wedge to the centre.
        canvas.drawArc(rect, angle, 270f, false, paint);
    }
}
