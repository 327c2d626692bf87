package com.example.printlibrary.sdk.printer.command;

import android.graphics.Bitmap;

import com.example.printlibrary.utils.EscCommand;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Vector;

/**
 * ESC/POS command buffer: text in GBK, sizes, alignment, columns by absolute position, codes and
 * images, collected as bytes for one send. Font scales are EscCommand.printModeString's numbers.
 */
public class CjkCharUtil {

    private static final Charset GBK = Charset.forName("GBK");
    private static final int CHAR_DOTS = 12;

    public enum Align {
        LEFT, CENTER, RIGHT
    }

    public enum Toggle {
        ON, OFF
    }

    private final Vector<Byte> command = new Vector<>();

    /** GS v 0 raster command for the bitmap. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return EscCommand.printBitmapWithMode(bitmap, 0);
    }

    public void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public Vector<Byte> getCommands() {
        return command;
    }

    /** ESC @ */
    public void initPrinter() {
        addBytes(EscCommand.initializePrinter());
    }

    public void initialize() {
        initPrinter();
    }

    /** Drops the collected bytes and starts again with ESC @. */
    public void reset() {
        command.clear();
        initPrinter();
    }

    /** ESC d n */
    public void feedLines(byte n) {
        addBytes(new byte[]{EscCommand.ESC, 'd', n});
    }

    public void addPrint() {
        addLineFeed();
    }

    public void addLineFeed() {
        addBytes(new byte[]{EscCommand.LF});
    }

    /** GS ! n */
    public void setFontSize(int scale) {
        addBytes(EscCommand.getPrintModeBytes(scale));
    }

    public void setFontScale(int scale) {
        setFontSize(scale);
    }

    /** ESC a n */
    public void setAlign(Align align) {
        addBytes(new byte[]{EscCommand.ESC, 'a', (byte) align.ordinal()});
    }

    public void addText(String text) {
        addBytes(text.getBytes(GBK));
    }

    public void addImage(byte[] image) {
        addBytes(image);
    }

    /** ESC p m t1 t2: a pulse on drawer pin 2 (F2) or 5 (F5). */
    public void setPrintParams(LabelCommandBuilder.PrintParams pin, byte on, byte off) {
        addBytes(new byte[]{EscCommand.ESC, 'p', (byte) pin.ordinal(), on, off});
    }

    /** Width in dots at the scale: 12 a narrow and 24 a wide character, times the width factor. */
    public int measureTextWidth(String text, int scale) {
        byte[] mode = EscCommand.getPrintModeBytes(scale);
        int factor = mode.length == 3 ? ((mode[2] >> 4) & 0x0F) + 1 : 1;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += (EscPrinter.isWideChar(text.charAt(i)) ? 2 : 1) * CHAR_DOTS * factor;
        }
        return width;
    }

    /** Room for the left column of a three-column row: the middle one starts at half the line. */
    public int threeColumnWidth(int lineWidth) {
        return lineWidth / 2;
    }

    /** Room for the left column of a four-column row: the second one starts at a third. */
    public int fourColumnWidth(int lineWidth) {
        return lineWidth / 3;
    }

    public int titleColumnWidth(int lineWidth) {
        return lineWidth / 2;
    }

    /** Room left of a right-aligned right column. */
    public int twoColumnWidth(String right, int scale, int lineWidth) {
        return lineWidth - measureTextWidth(right, scale);
    }

    /** One row: each text at its position (ESC $ nL nH), in one scale, then a line feed. */
    private void row(int scale, String[] texts, int[] positions) {
        setFontSize(scale);
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                int pos = Math.max(0, positions[i]);
                addBytes(new byte[]{EscCommand.ESC, '$', (byte) (pos % 256), (byte) (pos / 256)});
            }
            addText(texts[i]);
        }
        addLineFeed();
    }

    public void printThreeColumns(String left, String center, String right, int lineWidth) throws IOException {
        printThreeColumnsScaled(left, center, right, 0, lineWidth);
    }

    public void printThreeColumnsScaled(String left, String center, String right, int scale, int lineWidth) throws IOException {
        row(scale, new String[]{left, center, right},
                new int[]{0, lineWidth / 2, lineWidth - measureTextWidth(right, scale)});
    }

    public void printTwoColumns(String left, String right, int lineWidth) throws IOException {
        printTwoColumnsScaled(left, right, 0, lineWidth);
    }

    public void printTwoColumnsScaled(String left, String right, int scale, int lineWidth) throws IOException {
        row(scale, new String[]{left, right}, new int[]{0, lineWidth - measureTextWidth(right, scale)});
    }

    /** Left and right in their own scales, the right one ending at the line's end. */
    public void printTwoColumnsMixed(String left, String right, int leftScale, int rightScale, int lineWidth) throws IOException {
        setFontSize(leftScale);
        addText(left);
        int pos = Math.max(0, lineWidth - measureTextWidth(right, rightScale));
        addBytes(new byte[]{EscCommand.ESC, '$', (byte) (pos % 256), (byte) (pos / 256)});
        setFontSize(rightScale);
        addText(right);
        addLineFeed();
    }

    public void printTitleRow(String title, String content, int scale, int lineWidth) throws IOException {
        printTwoColumnsScaled(title, content, scale, lineWidth);
    }

    public void printFourColumns(String left, String center1, String center2, String right, int lineWidth) throws IOException {
        printFourColumnsScaled(left, center1, center2, right, 0, lineWidth);
    }

    public void printFourColumnsScaled(String left, String center1, String center2, String right, int scale, int lineWidth) throws IOException {
        row(scale, new String[]{left, center1, center2, right}, new int[]{0, lineWidth / 3,
                lineWidth * 3 / 4 - measureTextWidth(center2, scale), lineWidth - measureTextWidth(right, scale)});
    }

    public void addBarcode(String content, String moduleWidth, String height, int printWidth) throws IOException {
        addBarcodeFull(content, moduleWidth, height, "2", printWidth);
    }

    public void addBarcodeWithSize(String content, String moduleWidth, String height, int scale, int printWidth) throws IOException {
        addBarcodeFullWithSize(content, moduleWidth, height, "2", scale, printWidth);
    }

    public void addBarcodeFull(String content, String moduleWidth, String height, String hriPosition, int printWidth) throws IOException {
        addBarcodeFullWithSize(content, moduleWidth, height, hriPosition, 0, printWidth);
    }

    /**
     * CODE128 (GS k 73), the readable text (HRI) at the given position (0 none, 1 above, 2
     * below) in the given scale; the module width is narrowed until the code fits the paper.
     */
    public void addBarcodeFullWithSize(String content, String moduleWidth, String height, String hriPosition, int scale, int printWidth) throws IOException {
        byte[] data = PrintEncoder.encodeBarcodeContent(content);
        int w = parse(moduleWidth, 2);
        while (w > 1 && (11 * (data.length + 1) + 13) * w > printWidth) {
            w--;
        }
        setFontSize(scale);
        addBytes(new byte[]{EscCommand.GS, 'H', (byte) parse(hriPosition, 2)});
        addBytes(new byte[]{EscCommand.GS, 'w', (byte) w});
        addBytes(new byte[]{EscCommand.GS, 'h', (byte) parse(height, 80)});
        addBytes(new byte[]{EscCommand.GS, 'k', 73, (byte) data.length});
        addBytes(data);
        addLineFeed();
    }

    public void addQrCode(String content, String moduleSize, int printWidth) throws IOException {
        addQrCodeWithSize(content, moduleSize, 0, printWidth);
    }

    public void addQrCodeWithSize(String content, String moduleSize, int scale, int printWidth) throws IOException {
        setFontSize(scale);
        addSymbol(49, parse(moduleSize, 6), content, printWidth);
    }

    public void addQrCodeWithSizes(String content, String moduleSize, int scaleX, int scaleY, int printWidth) throws IOException {
        addQrCodeWithSize(content, moduleSize, Math.max(scaleX, scaleY), printWidth);
    }

    public void addPdf417(String content, String moduleWidth, int scale, int printWidth) throws IOException {
        setFontSize(scale);
        addSymbol(48, parse(moduleWidth, 3), content, printWidth);
    }

    /**
     * GS ( k for a QR code (cn 49) or PDF417 (cn 48): module size, error correction level M / 1,
     * store the data, print it. The module size shrinks while the symbol would pass the paper.
     */
    private void addSymbol(int cn, int moduleSize, String content, int printWidth) {
        byte[] data = content.getBytes(GBK);
        int size = moduleSize;
        while (size > 1 && cn == 49 && (21 + 4 * (data.length / 14 + 1)) * size > printWidth) {
            size--;
        }
        addBytes(new byte[]{EscCommand.GS, '(', 'k', 3, 0, (byte) cn, 67, (byte) size});
        addBytes(cn == 49 ? new byte[]{EscCommand.GS, '(', 'k', 3, 0, (byte) cn, 69, 49}
                : new byte[]{EscCommand.GS, '(', 'k', 4, 0, (byte) cn, 69, 48, 49});
        int len = data.length + 3;
        addBytes(new byte[]{EscCommand.GS, '(', 'k', (byte) (len % 256), (byte) (len / 256), (byte) cn, 80, 48});
        addBytes(data);
        addBytes(new byte[]{EscCommand.GS, '(', 'k', 3, 0, (byte) cn, 81, 48});
        addLineFeed();
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
