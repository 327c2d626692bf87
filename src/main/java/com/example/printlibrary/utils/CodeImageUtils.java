/*
 * Renders text into Android bitmaps with ZXing. createBarcode encodes a one-dimensional code in
 * the format held by barcodeFormat. createQrCode encodes a QR code and can center a logo on it
 * through overlayBitmap. Both turn the encoded BitMatrix into a row-major array of opaque black
 * and white pixels and copy it into a new Bitmap. Encoding failures return null rather than
 * throwing.
 */
package com.example.printlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CodeImageUtils {
    /**
     * Never reassigned in this class, so every barcode from createBarcode is Code 128.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    private static final int COLOR_WHITE = 0xffffffff;
    private static final int COLOR_BLACK = 0xff000000;

    /**
     * Draws codeBitmap into a new ARGB_8888 bitmap of the same size and paints the logo over its
     * center, scaled so its width is one fifth of the code width. Returns codeBitmap itself when
     * the logo is null or has a zero side. Returns null when the code is null, has a zero side or
     * drawing throws.
     */
    private static Bitmap overlayBitmap(Bitmap codeBitmap, Bitmap logoBitmap) {
        // 判断是否为空
        if (codeBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return codeBitmap;
        }
        // 获取前后图的宽高
        int codeWidth = codeBitmap.getWidth();
        int codeHeight = codeBitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (codeWidth == 0 || codeHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return codeBitmap;
        }

        // 计算logo合适的比例
        float scaleLevel = 5;
        // 缩放比例
        float scaleFactor = codeWidth * 1.0f / scaleLevel / logoWidth;
        Bitmap width = Bitmap.createBitmap(codeWidth, codeHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(width);
            canvas.drawBitmap(codeBitmap, 0.0f, 0.0f, (Paint) null);
            //放大倍数
            canvas.scale(scaleFactor, scaleFactor, codeWidth / 2, codeHeight / 2);
            canvas.drawBitmap(logoBitmap, (codeWidth - logoWidth) / 2, (codeHeight - logoHeight) / 2, (Paint) null);
            canvas.save();
            canvas.restore();
            return width;
        } catch (Exception e) {
            e.getStackTrace();
        }

        return null;
    }

    /**
     * Returns null when ZXing cannot encode the data. The bitmap takes the matrix's own width and
     * height, which can differ from the requested size.
     */
    public static Bitmap createBarcode(String data, int barcodeWidth, int barcodeHeight) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(data, barcodeFormat, barcodeWidth, barcodeHeight);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: pixel (x, y) sits at y * width + x, matching the stride width
            // passed to setPixels.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? COLOR_BLACK
                        : COLOR_WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns null for null or empty data and for any exception, which is swallowed. Otherwise
     * returns the QR bitmap, with the logo overlaid when one is given.
     */
    public static Bitmap createQrCode(String data, int qrcWidth,
                                      int qrcHeight, Bitmap logoBitmap) {
        try {
            if (data != null && data.length() > 0) {
                Map hints = new HashMap();
                // UTF-8 lets non-ASCII text such as Chinese be encoded.
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // 容错级别 注释则使用默认级别
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                QRCodeWriter writer = new QRCodeWriter();

                BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE,
                        qrcWidth, qrcHeight, hints);
                qrcWidth = matrix.getWidth();
                qrcHeight = matrix.getHeight();

                int[] pixels = new int[qrcWidth * qrcHeight];
                for (int y = 0; y < qrcHeight; y++) {
                    for (int x = 0; x < qrcWidth; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * qrcWidth + x] = COLOR_BLACK;
                        } else {
                            pixels[y * qrcWidth + x] = COLOR_WHITE;
                        }
                    }
                }

                // RGB_565 has no alpha channel. When a logo is given, overlayBitmap redraws this
                // bitmap into an ARGB_8888 one.
                Bitmap bitmap = Bitmap.createBitmap(qrcWidth, qrcHeight,
                        Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, qrcWidth, 0, 0, qrcWidth,
                        qrcHeight);
                if (logoBitmap != null) {
                    bitmap = overlayBitmap(bitmap, logoBitmap);
                }

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The image is round-tripped through a quality-100 JPEG, so the returned bitmap is
                // a newly decoded copy whose config comes from the decoder, not from the bitmap
                // drawn above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                byte[] imgBytes = os.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                return bitmap;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
