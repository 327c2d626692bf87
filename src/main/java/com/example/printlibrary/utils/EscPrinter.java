/*
 * Sends receipt text and images to a thermal printer as ESC/POS bytes over a caller-supplied
 * OutputStream, through one shared instance. The caller sets the stream, encoding and model, then
 * calls init. init wraps the stream in a writer, sets the static printWidth in dots from the
 * model, and resets the printer. Column layouts build a byte buffer of GBK text joined by ESC $
 * absolute-position commands, counting 12 dots per narrow character and 24 per wide one. Every
 * method that changes the ESC ! mode writes mode 0 again afterwards.
 */
package com.example.printlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.printlibrary.config.PrintConfig;
import com.example.printlibrary.sdk.printer.command.CjkCharUtil;
import com.github.promeg.pinyinhelper.Pinyin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 热敏打印机打印文本工具类
 */
public class EscPrinter {

    /**
     * 单例
     */
    private static volatile EscPrinter instance;
    private final String tag = EscPrinter.class.getSimpleName();
    private String encoding;
    private String model;
    private OutputStream outputStream;

    public static final byte ESC = 0x1B;  // 换码
    public static final byte GS = 0x1D;   // 组符
    public static final byte FS = 0x1C;   // 文件分隔符
    /**
     * Created only by init when a stream is set. Every text method writes through it, so calling
     * one before init throws NullPointerException.
     */
    private OutputStreamWriter writer = null;

    public static EscPrinter getInstance() {
        if (instance == null) {
            synchronized (EscPrinter.class) {
                if (instance == null) {
                    instance = new EscPrinter();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so the width init picks applies to every caller. Each column method copies it to a
     * local at entry.
     */
    public static int printWidth = 384;
    /**
     * Dots counted per narrow character at scale 1; a wide character counts double.
     */
    private static final int CHAR_UNIT = 12;

    /**
     * Builds the ESC ! mode byte as scale times 12: SMALL_BLOD gives 12, MIDDLE 24 and LARGE 48.
     * Any other size, SMALL included, leaves scale at 0 and gives 0, which the printing methods
     * write to restore mode 0.
     */
    private int charWidthFor(PrintFormat.FontSize size) {
        int scale = 0;
        switch (size) {
            case SMALL_BLOD: scale = 1; break;
            case MIDDLE:     scale = 2; break;
            case LARGE:      scale = 4; break;
        }
        return scale * CHAR_UNIT;
    }

    /**
     * Only 2 and 4 are kept as scale factors for width counting; any other value counts as 1.
     */
    private int charScale(int fontSize) {
        switch (fontSize) {
            case 2: return 2;
            case 4: return 4;
            default: return 1;
        }
    }

    /**
     * Horizontal scale of the ESC ! mode byte for a size: bit 0x20 selects double width.
     */
    private int widthScaleFor(PrintFormat.FontSize size) {
        // Worked values: SMALL_BLOD gives 12 and MIDDLE gives 24 (0x18), both with the bit clear,
        // so scale 1. LARGE gives 48 (0x30), bit set, so scale 2.
        return (charWidthFor(size) & 0x20) != 0 ? 2 : 1;
    }

    /**
     * Call setOutputStream, setEncoding and setModel first. With a stream set, a null encoding or
     * model throws NullPointerException here. With no stream set, nothing happens and writer stays
     * null.
     */
    public void init(Context mContext) throws IOException {
        try {
            if (outputStream != null) {
                // An empty encoding means GBK. An unknown charset name throws
                // UnsupportedEncodingException, an IOException that the catch below logs and
                // rethrows.
                writer = new OutputStreamWriter(outputStream, encoding.equals("") ? "GBK" : encoding);

                //设置打印宽度等
                if (model.equals("80")) {
                    printWidth = 560;
                } else {
                    printWidth = 384;
                }

                // ESC @ resets the printer's settings. Chars below 0x80 encode to the same single
                // byte in GBK, so command bytes pass through the writer unchanged.
                writer.write(ESC);
                writer.write("@");
                writer.flush();
            }
        } catch (IOException e) {
            // The IOException is logged and rethrown, so callers can tell a failed init from a
            // successful one.
            e.printStackTrace();
            Log.e("initPrinter", "IOException：" + e.toString());
            throw e;
        }
    }

    /**
     * 换行
     *
     * @throws IOException 异常
     */
    public void newLine() throws IOException {
        writer.write("\n");
        writer.flush();
    }

    /**
     * 换行多行
     *
     * @throws IOException 异常
     */
    public void newLine(int blankRow) throws IOException {
        for (int i = 0; i < blankRow; i++) {
            writer.write("\n");
        }
        writer.flush();
    }

    public void newLineDou(int blankRow) throws IOException {
        // A count of 0 or 1 both give three line feeds, and n gives 3n, so 2 gives six. A negative
        // count writes none.
        if (blankRow == 0) {
            blankRow = 3;
        } else {
            blankRow = blankRow * 3;
        }
        for (int i = 0; i < blankRow; i++) {
            writer.write("\n");
        }
        writer.flush();
    }

    /**
     * 打印制表符
     */
    public void printTab(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            writer.write("\t");
        }
        writer.flush();
    }

    public void printDividingLine() throws IOException {
        // Model "" or "58" gets the shorter rule, and any other model the longer one. A null model
        // throws NullPointerException.
        if (model.equals("") || model.equals("58")) {
            printString("--------------------------------");
        } else {
            printString("------------------------------------------------");
        }
    }

    public void printString(String msg) throws IOException {
        writer.write(msg);
        writer.flush();
    }

    public void printString(String msg, PrintFormat.FontSize size) throws IOException {
        // The size's mode byte, the text and a closing mode 0 are all sent by the single flush at
        // the end, so text printed afterwards is back in mode 0.
        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(size));
        writer.write(msg);

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * Same as printString with MIDDLE, mode byte 24.
     */
    public void printMiddleText(String msg) throws IOException {
        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.MIDDLE));
        writer.write(msg);

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * Same as printString with LARGE, mode byte 48.
     */
    public void printLargeText(String msg) throws IOException {
        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.LARGE));
        writer.write(msg);

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * 二列打印
     */
    public void printTwoDataCol(String left, String right) throws IOException {
        // Puts the left text at the line start, then an ESC $ jump that makes the right text end
        // at the paper edge. Example at 384 dots: "12.50" is five narrow characters, 60 dots, so
        // the right text starts at 324.
        int printWidth = EscPrinter.printWidth;

        // The encoded left text, the command and the right text together must fit in 1000 bytes,
        // or System.arraycopy throws IndexOutOfBoundsException.
        byte[] col = new byte[1000];
        int offset = 0;
        byte[] utfLeft = toGbkBytes(left);
        System.arraycopy(utfLeft, 0, col, offset, utfLeft.length);
        offset += utfLeft.length;

        int rightPrintPos = remainingWidth(right, printWidth);
        byte[] realPos = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPos, 0, col, offset, realPos.length);

        offset += realPos.length;
        byte[] utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, col, offset, utfRight.length);

        writeBytes(col);

        // This overload ends with mode 0 even though it never changed the mode.
        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    public void printTwoDataCol(String left, String right, PrintFormat.FontSize size) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] col = new byte[1000];
        int offset = 0;

        // The size's mode byte is flushed before the row bytes, so the printer applies it to both
        // columns.
        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(size));
        writer.flush();
        byte[] utfLeft = toGbkBytes(left);
        System.arraycopy(utfLeft, 0, col, offset, utfLeft.length);
        offset += utfLeft.length;

        // The width is measured at the horizontal scale of the chosen size.
        int rightPrintPos = remainingWidthFor(right, printWidth, widthScaleFor(size));
        // With LARGE the scale is 2, so "12.50" counts 120 dots and starts at 264 on 384-dot
        // paper. MIDDLE measures at scale 1, like the plain overload.
        byte[] realPos = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPos, 0, col, offset, realPos.length);

        offset += realPos.length;
        byte[] utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, col, offset, utfRight.length);

        writeBytes(col);

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * 二列打印
     */
    public void printTwoDataCol2(String left, String right, PrintFormat.FontSize size) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] col = new byte[1000];
        int offset = 0;

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(size));
        writer.flush();
        byte[] utfLeft = toGbkBytes(left);
        System.arraycopy(utfLeft, 0, col, offset, utfLeft.length);
        offset += utfLeft.length;

        // The right column starts at a fixed point rather than ending at the edge. That point is
        // 2/3 of the width on paper wider than 384 dots (373 of 560) and half on 384 (192).
        int rightPrintPos = printWidth > 384 ? printWidth * 2 / 3 : printWidth / 2;
        byte[] realPos = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPos, 0, col, offset, realPos.length);

        offset += realPos.length;
        byte[] utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, col, offset, utfRight.length);

        writeBytes(col);

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * Three-column row. Only the first piece of the left text goes on the row; the middle column
     * starts at half the width; the right column ends at the paper edge. The remaining left pieces
     * are written after the row.
     */
    public void printItemCols(String left, String middle, String right) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] fullItem = new byte[1000];
        int offset = 0;

        byte[] utfLeft = new byte[0];

        List<byte[]> leftArray = splitText(left, 2, printWidth);
        if (leftArray != null && leftArray.size() > 0) {
            utfLeft = leftArray.get(0);
        }
        System.arraycopy(utfLeft, 0, fullItem, 0, utfLeft.length);
        offset += utfLeft.length;

        int nameLen;
        // The middle column starts at half the width however long the left piece is.
        nameLen = printWidth / 2;

        byte[] realPosMid = buildAbsolutePosition(nameLen);
        System.arraycopy(realPosMid, 0, fullItem, offset, realPosMid.length);
        offset += realPosMid.length;

        byte[] utfMiddle = toGbkBytes(middle);
        System.arraycopy(utfMiddle, 0, fullItem, offset, utfMiddle.length);

        offset += utfMiddle.length;
        int rightPrintPos = remainingWidth(right, printWidth);
        byte[] realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);

        offset += realPosRight.length;
        byte[] utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);

        writeBytes(fullItem);

        // 如果原名超出列宽，继续打印剩余字节
        if (leftArray != null && leftArray.size() > 1) {
            for (int i = 1; i < leftArray.size(); i++) {
                writeBytes(leftArray.get(i));
            }
        }
    }

    public void printItemCols(String left, String middle, String right, PrintFormat.FontSize size) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] fullItem = new byte[1000];
        int offset = 0;

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(size));
        writer.flush();
        byte[] utfLeft = new byte[0];
        // Left pieces are measured at scale 1 for every size, while the right column below uses
        // the size's scale.
        List<byte[]> leftArray = splitText(left, 2, printWidth);
        if (leftArray != null && leftArray.size() > 0) {
            utfLeft = leftArray.get(0);
        }
        System.arraycopy(utfLeft, 0, fullItem, 0, utfLeft.length);
        offset += utfLeft.length;

        byte[] realPosMid = buildAbsolutePosition(printWidth / 2);
        System.arraycopy(realPosMid, 0, fullItem, offset, realPosMid.length);
        offset += realPosMid.length;

        byte[] utfMiddle = toGbkBytes(middle);
        System.arraycopy(utfMiddle, 0, fullItem, offset, utfMiddle.length);

        offset += utfMiddle.length;
        int rightPrintPos = remainingWidthFor(right, printWidth, widthScaleFor(size));
        byte[] realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);

        offset += realPosRight.length;
        byte[] utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);

        writeBytes(fullItem);

        // 如果原名超出列宽，继续打印剩余字节
        if (leftArray != null && leftArray.size() > 1) {
            for (int i = 1; i < leftArray.size(); i++) {
                writeBytes(leftArray.get(i));
            }
        }

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    /**
     * Four-column row. The left text is cut into pieces of a third of the width and the middle
     * starts at 1/3. middle2 ends at 3/4 and right ends at the edge. At 384 dots: middle starts at
     * 128, a 24-dot middle2 starts at 264, and a 48-dot right starts at 336.
     */
    public void printItemCols4(String left, String middle, String middle2, String right) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] fullItem = new byte[1000];
        int offset = 0;

        byte[] utfLeft = new byte[0];

        List<byte[]> leftArray = splitText(left, 3, printWidth);
        if (leftArray != null && leftArray.size() > 0) {
            utfLeft = leftArray.get(0);
        }
        System.arraycopy(utfLeft, 0, fullItem, 0, utfLeft.length);
        offset += utfLeft.length;

        byte[] realPosMid = buildAbsolutePosition(printWidth / 3);
        System.arraycopy(realPosMid, 0, fullItem, offset, realPosMid.length);
        offset += realPosMid.length;

        byte[] utfMiddle = toGbkBytes(middle);
        System.arraycopy(utfMiddle, 0, fullItem, offset, utfMiddle.length);
        offset += utfMiddle.length;

        int rightPrintPos = remainingWidth(middle2, printWidth * 3 / 4);
        byte[] realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);
        offset += realPosRight.length;

        byte[] utfRight = toGbkBytes(middle2);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);
        offset += utfRight.length;

        rightPrintPos = remainingWidth(right, printWidth);
        realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);
        offset += realPosRight.length;

        utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);

        writeBytes(fullItem);

        // 如果原名超出列宽，继续打印剩余字节
        if (leftArray != null && leftArray.size() > 1) {
            for (int i = 1; i < leftArray.size(); i++) {
                writeBytes(leftArray.get(i));
            }
        }
    }

    public void printItemCols4(String left, String middle, String middle2, String right, PrintFormat.FontSize size) throws IOException {
        int printWidth = EscPrinter.printWidth;

        byte[] fullItem = new byte[1000];
        int offset = 0;

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(size));
        writer.flush();
        byte[] utfLeft = new byte[0];

        List<byte[]> leftArray = splitText(left, 3, printWidth);
        if (leftArray != null && leftArray.size() > 0) {
            utfLeft = leftArray.get(0);
        }
        System.arraycopy(utfLeft, 0, fullItem, 0, utfLeft.length);
        offset += utfLeft.length;

        byte[] realPosMid = buildAbsolutePosition(printWidth / 3);
        System.arraycopy(realPosMid, 0, fullItem, offset, realPosMid.length);
        offset += realPosMid.length;

        byte[] utfMiddle = toGbkBytes(middle);
        System.arraycopy(utfMiddle, 0, fullItem, offset, utfMiddle.length);
        offset += utfMiddle.length;

        // Both right-hand columns use the size's scale, so with LARGE their measured widths
        // double.
        int rightPrintPos = remainingWidthFor(middle2, printWidth * 3 / 4, widthScaleFor(size));
        byte[] realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);
        offset += realPosRight.length;

        byte[] utfRight = toGbkBytes(middle2);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);
        offset += utfRight.length;

        rightPrintPos = remainingWidthFor(right, printWidth, widthScaleFor(size));
        realPosRight = buildAbsolutePosition(rightPrintPos);
        System.arraycopy(realPosRight, 0, fullItem, offset, realPosRight.length);
        offset += realPosRight.length;

        utfRight = toGbkBytes(right);
        System.arraycopy(utfRight, 0, fullItem, offset, utfRight.length);

        writeBytes(fullItem);

        // 如果原名超出列宽，继续打印剩余字节
        if (leftArray != null && leftArray.size() > 1) {
            for (int i = 1; i < leftArray.size(); i++) {
                writeBytes(leftArray.get(i));
            }
        }

        writer.write(ESC);
        writer.write(33);
        writer.write(charWidthFor(PrintFormat.FontSize.SMALL));
        writer.flush();
    }

    public void setEncoding(String s) {
        encoding = s;
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * 按列宽拆分文本
     */
    public List<byte[]> splitText(String text, int into, int printWidth) throws IOException {
        // Cuts text into pieces of at most printWidth/into dots and encodes each piece as GBK.
        // Example: 40 narrow characters, width 384, into 2. The cap is 192 and indexAtWidth
        // returns 15. 40/15 ≈ 2.67 gives 3 pieces: characters 0–14, 15–29 with "\n" appended, and
        // 30–39. Text that fits yields a ratio of 1.0 and one piece. Empty text gives 0/0 = NaN,
        // which fails the test and yields one empty piece.
        List<byte[]> val = new ArrayList<>();
        int spilt = printWidth / into;

        int pos = indexAtWidth(text, spilt);
        float len = (float) text.length() / (float) pos;
        if (len > 1.0f) {
            int part = (int) (len + 1.0f);
            int begin = 0;
            int end = pos;
            for (int i = 0; i < part; i++) {
                if (i == part - 1) {
                    val.add(text.substring(begin).getBytes("GBK"));
                } else if (i == 0) {
                    val.add(text.substring(begin, end).getBytes("GBK"));
                } else {
                    val.add((text.substring(begin, end) + "\n").getBytes("GBK"));
                }
                begin = end;
                end = begin + pos;
                if (end > text.length()) {
                    end = text.length();
                }
            }
        } else {
            val.add(text.getBytes("GBK"));
        }
        return val;
    }

    /**
     * Dot width at scale 1: 12 per narrow character and 24 per character that Pinyin.isChinese or
     * isWideChar accepts.
     */
    private int textWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Pinyin.isChinese(ch) && !isWideChar(ch)) {
                width += CHAR_UNIT;
            } else {
                width += CHAR_UNIT * 2;
            }
        }
        return width;
    }

    /**
     * The same count multiplied by charScale(fontSize). For example, "AB中" is 12 + 12 + 24 = 48
     * dots at scale 1 and 96 at scale 2.
     */
    private int scaledTextWidth(String str, int fontSize) {
        int scale = charScale(fontSize);
        int width = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (!Pinyin.isChinese(ch) && !isWideChar(ch)) {
                width += scale * CHAR_UNIT;
            } else {
                width += scale * CHAR_UNIT * 2;
            }
        }
        return width;
    }

    /**
     * Counts as wide the CJK range 4E00–9FA5 and the listed full-width punctuation; everything
     * else is narrow unless Pinyin.isChinese says otherwise.
     */
    public static boolean isWideChar(char c) {
        Pattern patternChinese = Pattern.compile("[\\u4e00-\\u9fa5]");
        String sChinese = String.valueOf(c);
        Matcher matcherChinese = patternChinese.matcher(sChinese);
        if (matcherChinese.find()) {
            return true;
        }
        Pattern patternPunct = Pattern.compile("[\\uFF01]|[\\uFF0C-\\uFF0E]|[\\uFF1A-\\uFF1B]|[\\uFF1F]|[\\uFF08-\\uFF09]|[\\u3001-\\u3002]|[\\u3010-\\u3011]|[\\u201C-\\u201D]|[\\u2013-\\u2014]|[\\u2018-\\u2019]|[\\u2026]|[\\u3008-\\u300F]|[\\u3014-\\u3015]");
        String sPunct = String.valueOf(c);
        Matcher matcherPunct = patternPunct.matcher(sPunct);
        return matcherPunct.find();
    }

    // 返回达到或超过cap的第一个字符索引
    private int indexAtWidth(String text, int cap) {
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Pinyin.isChinese(ch) && !isWideChar(ch)) {
                sum += 1 * CHAR_UNIT;
            } else {
                sum += 2 * CHAR_UNIT;
            }
            // For "AB中" with a cap of 24 this returns 1, since A brings the sum to 12 and B to 24.
            // The returned index is the character that reaches the cap, so splitText's pieces stop
            // just before it.
            if (sum >= cap) {
                return i;
            }
        }
        // When the whole text stays below the cap, its length comes back, which splitText reads as
        // a single piece.
        return text.length();
    }

    public byte[] toGbkBytes(String text) throws IOException {
        // Always GBK, whatever encoding the writer was given.
        return text.getBytes("GBK");
    }

    public int remainingWidth(String text, int printWidth) {
        // Start position that makes text end at printWidth when measured at scale 1. Text wider
        // than printWidth gives a negative value.
        return printWidth - scaledTextWidth(text, 1);
    }

    public int remainingWidthFor(String str, int printWidth, int charWidth) {
        // charWidth goes through charScale, so only 2 and 4 change the count. widthScaleFor
        // supplies 1 or 2.
        return printWidth - scaledTextWidth(str, charWidth);
    }

    /**
     * ESC $ <p>
     * 生成定位打印指令， 可以让某个数据前面打印的数据和它自己 之间的间距加大
     *
     * @param pos 绝对打印位置
     */
    public byte[] buildAbsolutePosition(int pos) throws IOException {
        // ESC $ nL nH takes the position low byte first, so 324 becomes 68 and 1 (68 + 1 × 256).
        byte[] locateBytes = new byte[4];
        locateBytes[0] = ESC;
        locateBytes[1] = 36;
        locateBytes[2] = (byte) (pos % 256);
        locateBytes[3] = (byte) (pos / 256);
        return locateBytes;
    }

    /**
     * 设置打印的model（在init（）之前先设置model）
     */
    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    /**
     * The writer stays bound to the stream that was set when init ran. Setting a new stream
     * afterwards sends writer output to the old stream, while writeBytes and writeRaw use the new
     * one.
     */
    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * 设置加粗
     * isBold false: 0  true: 15
     *
     * @throws IOException
     */
    public void setBold(boolean isBold) throws IOException {
        // Not flushed here, so the command waits in the writer until the next flush, such as the
        // one in printString or writeBytes.
        if (isBold) {
            writer.write(ESC);
            writer.write(69);
            writer.write(15);
        } else {
            writer.write(ESC);
            writer.write(69);
            writer.write(0);
        }
    }

    /**
     * 设置对齐方式
     * alignModel 0：左  1：中  2：右
     */
    public void setAlign(int alignModel) throws IOException {
        // alignModel is written as a char with no range check. Like setBold, it is not flushed
        // here.
        writer.write(ESC);
        writer.write(97);
        writer.write(alignModel);//0：左  1：中 2：右
    }

    /**
     * 打印二维码
     *
     * @param text
     */
    public void printQrCode(String text) {
        // The square side is PrintConfig.codeSize. A null bitmap prints nothing, and a write
        // failure is printed, not thrown.
        int customWidth = PrintConfig.codeSize;
        int customHeight = PrintConfig.codeSize;
        Bitmap bitmap = CodeImageUtils.createQrCode(text, customWidth, customHeight, null);
        if (bitmap != null) {
            try {
                printBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打印条形码
     *
     * @param text
     */
    public void printBarCode(String text) {
        int customWidth = PrintConfig.codeSize;
        int customHeight = PrintConfig.codeSize;
        // The barcode image is half as tall as it is wide.
        Bitmap bitmap = CodeImageUtils.createBarcode(text, customWidth, customHeight / 2);
        if (bitmap != null) {
            try {
                printBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Afterwards the bitmap is recycled, so callers must not use it again. If the write throws,
     * recycle is skipped.
     */
    public void printBitmap(Bitmap bitMap) throws IOException {
        writeRaw(CjkCharUtil.bitmapToBytes(bitMap));
        bitMap.recycle();
    }

    /**
     * 是否下划线
     *
     * @param type "1":下划线 其他:取消下划线
     * @throws IOException 异常
     */
    public void setUnderLine(String type) throws IOException {
        // ESC - n: "1" underlines; any other value, null included, ends underlining
        writer.write(ESC);
        writer.write(45);
        writer.write("1".equals(type) ? 1 : 0);
        writer.flush();
    }

    // 写入原始字节
    public void writeBytes(byte[] data) throws IOException {
        // Anything still buffered in the writer is flushed first, so it is sent before these bytes.
        if (writer != null) {
            writer.flush();
        }
        outputStream.write(data);
    }

    /**
     * Unlike writeBytes, this does not flush the writer, so text still buffered there, such as a
     * setAlign command, reaches the stream after these bytes.
     */
    public void writeRaw(byte[] data) throws IOException {
        outputStream.write(data);
        outputStream.flush();
    }
}
