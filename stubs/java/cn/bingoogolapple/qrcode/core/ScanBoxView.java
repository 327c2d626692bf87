/*
 * The frame is a fixed two-thirds of the shorter side, unlike the library's box, whose size and
 * look come from XML attributes.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Stand-in for BGA QRCode's scan frame (not served): a square frame with the tip text below it. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float y = top + side + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.5f;
        }
    }
}
