/*
 * Lays out receipt text, column rows, barcodes and QR codes in a shared command buffer, then sends
 * that buffer to a printer connection. One instance is used through getInstance, and every layout
 * method appends to the static driver. For that reason initDriver must run before any layout call,
 * and setPrinterModel must run before printDivider. Column rows measure the text and cut an
 * overlong left or title string. They print the part that fits beside the other columns and put
 * the rest on the next line. startPrintJob adds a trailer on a pool thread and writes the buffer
 * to the port registered under connectionId.
 */
package com.example.printlibrary.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.example.printlibrary.config.PrintConfig;
import com.example.printlibrary.sdk.printer.command.CjkCharUtil;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.connection.PrinterDeviceManager;
import com.example.printlibrary.common.ThreadPoolManager;

import java.io.IOException;
import java.util.Vector;

public class EscPrinterUtils implements PrintFormat {
    /**
     * Key used to look up the port in PrinterDeviceManager when data is sent. If no port is
     * registered under it, the data is dropped.
     */
    private String connectionId;
    /**
     * Printable width in dots, shared by the whole class: 384 for the 58 model or an empty model,
     * 560 otherwise. Column widths, split points and the half-line limit are all derived from it.
     */
    public static int lineWidth = 384;
    private String printerModel;

    private static EscPrinterUtils instance;

    /**
     * Creates the single instance lazily. The method itself is synchronized, so concurrent first
     * calls still create only one instance.
     */
    public static synchronized EscPrinterUtils getInstance() {
        if (instance == null) {
            synchronized (EscPrinterUtils.class) {
                if (instance == null) {
                    instance = new EscPrinterUtils();
                }
            }
        }
        return instance;
    }

    // Sends the data in blocks of at most 10000 bytes
    private void sendBytes(Vector<Byte> data) throws IOException {
        // Example: 25000 bytes go out as writes of 10000, 10000 and 5000, while exactly 10000
        // bytes go out in one write.
        int length = data.size();
        if (length > 10000) {
            for (int i = 0; i < length; i += 10000) {
                int remain = length - i;
                int block = 0;
                if (remain >= 10000) {
                    block = 10000;
                } else {
                    block = remain;
                }

                // The sublist ends at block + i, so the last block stops exactly at the vector's
                // end.
                Vector<Byte> subData = new Vector<>(data.subList(i, block + i));
                byte[] byteArray = toByteArray(subData);
                sendToConnection(byteArray);
            }
        } else {
            byte[] byteArray = toByteArray(data);
            sendToConnection(byteArray);
        }
    }

    private void sendToConnection(byte[] bytes) {
        PrinterConnection port = PrinterDeviceManager.getInstance().getPort(this.connectionId);
        if (port != null) {
            port.write(bytes);
        }
    }

    private String leftPart(String text, int split) {
        // The text is split only at an index strictly inside it: "ABCDEF" with 4 gives "ABCD" and
        // "EF". Zero, or an index at or past the end, keeps the whole text (even null) for the row
        // and leaves an empty rest.
        if (!TextUtils.isEmpty(text) && split > 0 && split < text.length()) {
            return text.substring(0, split);
        }
        return text;
    }

    private String rightPart(String text, int split) {
        if (!TextUtils.isEmpty(text) && split > 0 && split < text.length()) {
            return text.substring(split);
        }
        return "";
    }

    private int computeSplitIndex(String content, FontSize font, int contentWidth, int pad) {
        // The average glyph width is the content's measured width divided by its character count,
        // or 24 dots for empty content. A width outside 1..lineWidth/2 gives 0, which makes
        // leftPart keep the whole text. Example: content measuring 60 over 5 characters averages
        // 12, so a width of 120 on a 384-dot line allows 10 characters.
        double avgWidth = !TextUtils.isEmpty(content) ? driver.measureTextWidth(content, getFontScale(font)) / content.length() : 24;
        int visibleWidth = lineWidth / 2;
        if (contentWidth > 0 && contentWidth <= visibleWidth) {
            return charsForWidth(font, contentWidth, avgWidth);
        }
        return 0;
    }

    /**
     * Command buffer that every layout call appends to. Calls made before initDriver hit a null
     * driver and throw NullPointerException.
     */
    static private volatile CjkCharUtil driver;

    public void initDriver() {
        // Starts a fresh buffer for a new receipt; commands added to the previous buffer are no
        // longer reachable through driver.
        driver = new CjkCharUtil();
        driver.initialize();
        driver.feedLines((byte) 1);
    }

    public void setConnectionId(String id) {
        this.connectionId = id;
    }

    public void setPrinterModel(String model) {
        this.printerModel = model;

        // A null model throws here. lineWidth is static, so assigning it through this changes it
        // for the whole class.
        if (this.printerModel.equals("") || this.printerModel.equals("58")) {
            this.lineWidth = 384;
        } else {
            this.lineWidth = 560;
        }
    }

    public void setDebugMode(boolean e) {
    }


    public void reset() {
        driver.reset();
        driver.feedLines((byte) 1);
    }

    public void setPrintDensity(int type) {
        // Zero and negative values are ignored.
        if (type > 0) {
            driver.feedLines((byte) type);
        }
    }

    public void setAlignment(int alignment) {
        // 0 is left, 1 is centre, and any other value is right.
        if (alignment == 0) {
            driver.setAlign(CjkCharUtil.Align.LEFT);
        } else if (alignment == 1) {
            driver.setAlign(CjkCharUtil.Align.CENTER);
        } else {
            driver.setAlign(CjkCharUtil.Align.RIGHT);
        }
    }

    public void printImage(String text) {
        // The barcode image is half as tall as it is wide. It is converted to bytes before
        // recycle, because a recycled bitmap can no longer be read.
        Bitmap resBmp = CodeImageUtils.createBarcode(text, PrintConfig.barcodeWidth, PrintConfig.barcodeWidth / 2);
        if (resBmp != null) {
            byte[] bmpByte = CjkCharUtil.bitmapToBytes(resBmp);
            driver.addImage(bmpByte);
            resBmp.recycle();
        }
    }

    public void printImageFit(String text) {
        // Square QR image, PrintConfig.qrCodeSize on each side.
        Bitmap resBmp = CodeImageUtils.createQrCode(text, PrintConfig.qrCodeSize, PrintConfig.qrCodeSize, null);
        if (resBmp != null) {
            byte[] bmpByte = CjkCharUtil.bitmapToBytes(resBmp);
            driver.addImage(bmpByte);
            resBmp.recycle();
        }
    }


    public void printText(String text) {
        driver.addText(text);
    }

    public void printSizedText(String content, FontSize fontSize) {
        // The scale is reset to small after the text, so later calls start at normal size.
        driver.setFontScale(getFontScale(fontSize));
        driver.addText(content);
        driver.setFontScale(getFontScale(FontSize.SMALL));
    }

    public void printLeftRight(String left, String center, String right) {
        try {
            // The left text is cut at a character count derived from the center column's width.
            // The first part goes on the row, and any remainder is printed alone on the next line;
            // printWithDensity skips it when it is empty.
            int maxLen = driver.threeColumnWidth(lineWidth);
            int subIndex = computeSplitIndex(center, FontSize.SMALL, maxLen, 3);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printThreeColumns(firLine, center, right, lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, FontSize.SMALL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printLeftRightSized(String left, String center, String right, FontSize fontSize) {
        try {
            int maxLen = driver.threeColumnWidth(lineWidth);
            int subIndex = computeSplitIndex(center, fontSize, maxLen, 3);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printThreeColumnsScaled(firLine, center, right, getFontScale(fontSize), lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, fontSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void printAligned(String left, String right) {
        try {
            // Same split as printLeftRight, but measured against the right column's text.
            int maxLen = driver.twoColumnWidth(right, 0, lineWidth);
            int subIndex = computeSplitIndex(right, FontSize.SMALL, maxLen, 2);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printTwoColumns(firLine, right, lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, FontSize.SMALL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printAlignedSized(String left, String right, FontSize fontSize) {
        try {
            int maxLen = driver.twoColumnWidth(right, getFontScale(fontSize), lineWidth);
            int subIndex = computeSplitIndex(right, fontSize, maxLen, 2);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printTwoColumnsScaled(firLine, right, getFontScale(fontSize), lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, fontSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printTwoSizedColumns(String left, String right, FontSize leftFont, FontSize rightFont) {
        int maxLen = 0;
        String firLine, secLine;
        try {
            int rightLen = driver.measureTextWidth(right, getFontScale(rightFont));
            // When the right text takes more than half the line, it is the right text that gets
            // cut. Example: lineWidth 384, right measuring 240 over 20 characters, left plus a
            // space measuring 200. The overflow is 56, so the right part may use 184 dots, and 184
            // / 12 allows 15 characters on the row and 5 on the next line.
            if (rightLen > lineWidth / 2) {
                int allSize = driver.measureTextWidth(left + " ", getFontScale(leftFont)) + rightLen;
                int overSize = allSize - lineWidth;
                if (overSize > 0) {
                    // Right column too wide: split it and print the rest on the next line
                    int expectLen = rightLen - overSize;
                    maxLen = charsForWidth(rightFont, expectLen, rightLen / right.length());
                    firLine = leftPart(right, maxLen);
                    secLine = rightPart(right, maxLen);
                    driver.printTwoColumnsMixed(left + " ", firLine, getFontScale(leftFont), getFontScale(rightFont), lineWidth);
                    if (!TextUtils.isEmpty(secLine)) {
                        printWithDefaultDensity(secLine, rightFont);
                    }
                } else {
                    driver.printTwoColumnsMixed(left, right, getFontScale(leftFont), getFontScale(rightFont), lineWidth);
                }
            } else {
                // Otherwise the left text is split as in the other column rows, and its remainder
                // is printed at the right column's font size.
                maxLen = driver.twoColumnWidth(right, getFontScale(rightFont), lineWidth);
                int subIndex = computeSplitIndex(right, rightFont, maxLen, 2);
                firLine = leftPart(left, subIndex);
                secLine = rightPart(left, subIndex);
                driver.printTwoColumnsMixed(firLine, right, getFontScale(leftFont), getFontScale(rightFont), lineWidth);
                if (!TextUtils.isEmpty(secLine)) {
                    printWithDefaultDensity(secLine, rightFont);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs even after an IOException, so the next call starts at small scale.
            driver.setFontScale(getFontScale(FontSize.SMALL));
        }
    }

    public void printRowWithSize(String title, String content, FontSize fontSize) {
        try {
            // Title rows cut the title at a count derived from the content column's width.
            int maxLen = driver.titleColumnWidth(lineWidth);
            int subIndex = computeSplitIndex(content, fontSize, maxLen, 2);
            String firLine = leftPart(title, subIndex);
            String secLine = rightPart(title, subIndex);
            driver.printTitleRow(firLine, content, getFontScale(fontSize), lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, fontSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printFourFieldRow(String left, String center1, String center2, String right) {
        try {
            // Four-column rows cut the left text against the first center column.
            int maxLen = driver.fourColumnWidth(lineWidth);
            int subIndex = computeSplitIndex(center1, FontSize.SMALL, maxLen, 4);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printFourColumns(firLine, center1, center2, right, lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, FontSize.SMALL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printFourFieldRowSized(String left, String center1, String center2, String right, FontSize fontSize) {
        try {
            int maxLen = driver.fourColumnWidth(lineWidth);
            int subIndex = computeSplitIndex(center1, fontSize, maxLen, 4);
            String firLine = leftPart(left, subIndex);
            String secLine = rightPart(left, subIndex);
            driver.printFourColumnsScaled(firLine, center1, center2, right, getFontScale(fontSize), lineWidth);
            driver.setFontScale(getFontScale(FontSize.SMALL));
            printWithDefaultDensity(secLine, fontSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printDivider() {
        // 32 dashes fill a line on the 58 model and 48 fill the wider one. A null printerModel
        // throws here.
        if (this.printerModel.equals("") || this.printerModel.equals("58")) {
            driver.addText("--------------------------------");
        } else {
            driver.addText("------------------------------------------------");
        }
    }

    public void feedLine(String text) {
        // The text argument is ignored; only a line feed is added.
        driver.addLineFeed();
    }

    public void printWithDensity(String text, int density, FontSize fontSize) {
        if (!TextUtils.isEmpty(text)) {
            setDensity(density);
            printSizedText(text, fontSize);
        }
    }

    public void printWithDefaultDensity(String text, FontSize fontSize) {
        // Density 0 is passed to feedLines, and the text is printed only when it is non-empty.
        printWithDensity(text, 0, fontSize);
    }

    public void setDensity(int density) {
        // The int is cast to a byte, so values above 127 wrap to negative.
        driver.feedLines((byte) density);
    }

    public void setDefaultDensity() {
        setDensity(1);
    }

    public void startPrintJob(){
        // This job's buffer, so that initDriver for the next receipt does not reach it
        final CjkCharUtil job = driver;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Locking on the class makes jobs send one at a time, so the blocks of two
                // receipts never interleave in sendBytes.
                synchronized (EscPrinterUtils.class) {
                    // Trailer added to this job's buffer before sending: three feeds, the print
                    // parameters and a final line feed.
                    job.feedLines((byte) 3);
                    job.setPrintParams(LabelCommandBuilder.PrintParams.F2, (byte) 0xFF, (byte) 0xFF);
                    job.addLineFeed();

                    byte[] data = new byte[] {};
                    job.addBytes(data);
                    Vector<Byte> datas = job.getCommands();
                    try {
                        // An exception stops the remaining blocks and is only logged.
                        sendBytes(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("EscPrinterUtils","startPrint:"+e.getMessage());
                    }
                }
            }
        });
    }





    @Override
    public int getFontScale(FontSize fontSize) {
        int scale;
        switch (fontSize) {
            case LARGE:
                scale = 3;
                break;
            case MIDDLE:
                scale = 1;
                break;
            default:
                scale = 0;
                break;
        }
        return scale;
    }
    /**
     * Number of whole characters that fit in startX dots at avgWidth each, rounded down; a width
     * of 0 or less gives 0.
     */
    private int charsForWidth(FontSize fontSize, int startX, double avgWidth) {
        int maxLen = 0;
        if (startX > 0) {
            maxLen = (int) ((double) startX / avgWidth);
        }
        return maxLen;
    }

    protected byte[] toByteArray(Vector<Byte> datas) {
        // Unboxes each element in order. If one fails, the exception is printed and the remaining
        // positions stay 0.
        byte[] bytes = new byte[datas.size()];
        try {
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    byte data = datas.get(i);
                    bytes[i] = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }
}
