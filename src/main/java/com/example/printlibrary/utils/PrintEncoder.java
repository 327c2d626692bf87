package com.example.printlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for EscCommand: barcode content, raster bitmaps for GS v 0 and concatenation.
 */
public class PrintEncoder {

    /** CODE128 content in code set B ("{B" prefix), as GS k m=73 expects. */
    public static byte[] encodeBarcodeContent(String content) {
        return ("{B" + content).getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * xL xH yL yH followed by one bit per dot, 8 dots a byte, row by row; a dark, opaque pixel is
     * printed.
     */
    public static byte[] bitmapToBytes(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[4 + rowBytes * height];
        data[0] = (byte) (rowBytes % 256);
        data[1] = (byte) (rowBytes / 256);
        data[2] = (byte) (height % 256);
        data[3] = (byte) (height / 256);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = bmp.getPixel(x, y);
                int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                if (Color.alpha(p) > 127 && gray < 128) {
                    data[4 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    /** The bitmap scaled to the given width in dots (height in proportion), then as bitmapToBytes. */
    public static byte[] scaledBitmapToBytes(Bitmap bmp, int width) {
        int height = Math.max(1, bmp.getHeight() * width / bmp.getWidth());
        return bitmapToBytes(Bitmap.createScaledBitmap(bmp, width, height, false));
    }
}
