/*
 * Builds ESC/POS byte sequences for text, rows, barcodes and paper cuts, and hands them to the USB
 * printer held by UsbPrinterManager. Text is GBK-encoded. Row layout measures each character as 12
 * units, or 24 for Chinese or wide characters, against a paper width of 384 or 530 set by the
 * constructor. Every print call ends in sendBytes, which checks the connection and queues the
 * bytes on one shared writer thread; there writeBytes does a bulk transfer on the manager's
 * connection and bulk-out endpoint. Because paperWidth is static, the last instance constructed
 * sets the width for all of them.
 */
package com.example.printlibrary.utils;

import android.content.Context;

import com.quarovo.base.utils.ToastUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类介绍：打印工具类（支持58、80热敏打印机设备）
 */
public class PrinterUtil {
    private static String TAG = "PrinterUtil";
    /**
     * Shared by all instances and rewritten by each constructor; splitText, remainingWidth and
     * printRow read it.
     */
    public static int paperWidth = 384;
    private Context context;//上下文
    private String paperType;//打印纸大小  58mm ? 80mm
    public static final byte LF = 0x0A; // 换行
    public static final byte ESC = 0x1B;
    public static final byte GS = 0x1D;
    /**
     * Static, so every instance shares one queue, and bytes sent from different instances still go
     * out in submission order.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    /**
     * paperType must be non-null; only the exact string "80" selects 530, and anything else,
     * including "58" or "", selects 384.
     */
    public PrinterUtil(Context context, String paperType) {
        this.context = context;
        this.paperType = paperType;
        if (paperType.equals("80")) {
            paperWidth = 530;
        } else {
            paperWidth = 384;
        }
    }

    /**
     * 方法介绍：查找文本切割处
     *
     * @param text          文本
     * @param singleMaxSize 单行该打印的宽度（中文算两个宽度）
     * @return 切割处
     */
    private int findSplitIndex(String text, int singleMaxSize) {
        // Each character counts 12 units, or 24 when Pinyin.isChinese or EscPrinter.isWideChar is true. The method
        // returns the index at which the running count reaches the limit, so that character starts
        // the next piece. With limit 48 and "abcdef", the count reaches 48 at index 3, so the
        // first piece is "abc".
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Pinyin.isChinese(ch) && !EscPrinter.isWideChar(ch)) {
                count = count + 12;
            } else {
                count = count + 24;
            }
            if (count >= singleMaxSize) {
                return i;
            }

        }
        return text.length();
    }

    /**
     * 方法介绍：测量该段文本的宽度
     *
     * @param text 文本
     * @return 该段文本的宽度
     */
    private int measureWidth(String text) {
        // Uses the same 12/24 units as findSplitIndex, so two Chinese and two narrow characters
        // measure 24 + 24 + 12 + 12 = 72.
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Pinyin.isChinese(ch) && !EscPrinter.isWideChar(ch)) {
                count = count + 12;
            } else {
                count = count + 24;
            }

        }
        return count;
    }

    /**
     * Each call is queued on a single writer thread, so writes run in the order of the calls.
     * Exceptions thrown while writing are dropped.
     */
    public void sendBytes(final byte[] data) {
        // The connection is checked here on the caller's thread before queuing, and nothing is
        // queued when no device is connected.
        if (!UsbPrinterManager.getInstance().isConnected()) {
            ToastUtils.show("请连接USB打印机");
            return;
        }
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    writeBytes(data);
                } catch (Exception e) {

                }
            }
        });
    }

    public void setTextMode(boolean big){
        if (big){
            sendBytes(EscCommand.largeTextCommand());
        }else {
            sendBytes(EscCommand.normalTextCommand());
        }
    }

    public void printLines(List<String> lines) {
        // Fixed capacity of 163840 bytes: the reset, four line feeds, every line and the cut must
        // fit, or put throws BufferOverflowException.
        ByteBuffer wrap = ByteBuffer.allocate(20 * 8192);
        wrap.put(getResetCommand());
        wrap.put(getLineFeedCommand());
        wrap.put(getLineFeedCommand());
        wrap.put(getLineFeedCommand());
        wrap.put(getLineFeedCommand());
        for (int i = 0; i < lines.size(); i++) {
            try {
                wrap.put((lines.get(i) + "\n").getBytes("GBK"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        wrap.put(getCutCommand());
        // Only the bytes written so far are copied out, so the unused capacity is not sent.
        int positoin = wrap.position();
        byte[] b = new byte[positoin];
        wrap.rewind();
        wrap.get(b, 0, positoin);
        wrap.clear();
        sendBytes(b);
    }

    public void printStatus(){
        sendBytes(EscCommand.statusCommand());
    }

    public byte[] getCutCommand() {
        // GS V command bytes, which printLines appends after the text.
        return new byte[]{0x1D, 0x56, 0x41, 0x00};
    }

    /**
     * Delegates to UsbPrinterManager.releaseInterface, which needs an open connection.
     */
    public void releaseUsb() {
        //释放权限，一定要主动释放
        UsbPrinterManager.getInstance().releaseInterface();
    }

    /**
     * 方法介绍：对文本进行切割
     *
     * @param text     需切割的文本
     * @param fontSize 文本字体大小
     * @return 切割后的文本集合
     * @throws IOException
     */
    public List<byte[]> splitText(String text, int fontSize) throws IOException {

        List<byte[]> list = new ArrayList<>();
        // Line limit in measure units. On 384 width with fontSize 2 it is 192, which 16 narrow
        // characters reach at index 15, so the first piece holds 15.
        int singleMaxSize = paperWidth / fontSize;
        int start = 0;
        int end = findSplitIndex(text, singleMaxSize);
        // 每段的长度取第一段的切割处
        int splitIndex = end;
        // The number of pieces comes from character count divided by the first cut, not from
        // measured width. Example: 40 narrow characters with end 15 give 2.67, so count = 3 and
        // the pieces are [0,15), then [15,30) plus a newline, then [30,40). Empty text gives 0f/0
        // = NaN, which fails size > 1, so one empty piece is returned.
        float size = (float) text.length() / end;
        if (size > 1) {
            int count = (int) (size + 1);

            for (int i = 0; i < count; i++) {
                // Each middle piece gets a trailing newline and the first and last do not, so
                // printRow can place the first piece on its own row.
                if (i == count - 1) {
                    list.add(text.substring(start).getBytes("GBK"));
                } else {
                    if (i == 0) {
                        list.add(text.substring(start, end).getBytes("GBK"));
                    } else {
                        list.add((text.substring(start, end) + "\n").getBytes("GBK"));
                    }
                }
                start = (end);
                // end is clamped to the text length so substring never runs past the end.
                if ((end + splitIndex) > text.length()) {
                    end = (text.length());
                } else {
                    end = (end + splitIndex);
                }
            }
        } else {
            list.add(text.getBytes("GBK"));
        }
        return list;
    }

    /**
     * 方法介绍：转化为GBK格式
     *
     * @param text 需转化的文本
     * @return
     * @throws IOException
     */
    public byte[] toGbkBytes(String text) throws IOException {
        return text.getBytes("GBK");
    }

    /**
     * 方法介绍：剩余的打印宽度
     *
     * @param text 文本
     * @return 剩余的打印宽度
     */
    public int remainingWidth(String text) {
        // Result is in measure units, as in measureWidth; a negative result means the text is
        // wider than the paper.
        return paperWidth - measureWidth(text);
    }

    /**
     * 方法介绍：重置打印机中的设置
     *
     * @return
     */
    public byte[] getResetCommand() {
        return new byte[]{0x1B, 0x40};
    }

    /**
     * 方法介绍：打印条码
     *
     * @param content 条码内容
     */
    public void printBarcode(String content) {
        sendBytes(EscCommand.buildBarcode(content, 5, 90, 5, 2));
    }

    /**
     * 方法介绍：打印换行的命令
     *
     * @return
     */
    public static byte[] getLineFeedCommand() {
        return new byte[]{10};
    }


    /**
     * 方法介绍：找到该打印的位置
     *
     * @param n
     * @return
     * @throws IOException
     */
    public byte[] getPositionCommand(int n) throws IOException {
//        ESC $ nL nH 指定水平绝对打印辙迹（pl ，从控制面板的左边测量，单位是“英寸/60”（或者0.0423毫米）。
//        nL：打印辙迹的低8位字节
//        nH：打印辙迹的高8位字节
//        设定完左边界后，命令后面的所有数据从该位置开始打印。pl 被定义为“nL+256 x nH”。
//        当打印辙迹的位置（pl*0.0423毫米）超过当前左右边界的间距时，该命令无效。
//        该命令不改变行设置
//        默认值：0
        return new byte[]{0x1B, 0x24, (byte) (n % 256), (byte) (n / 256)};
    }

    /**
     * 方法介绍：设置打印
     *
     * @param feedNum
     */
    public void setFeed(int feedNum) {
        // Passes feedNum straight to EscCommand.getPrintModeBytes and queues the result ahead of
        // any text that follows.
        sendBytes(EscCommand.getPrintModeBytes(feedNum));
    }


    /**
     * 方法介绍：换行
     */
    public void printNewLine() {
        printTextNoFeed("\n");
    }


    /**
     * 方法介绍：打印空行
     *
     * @param number 空行的数目
     */
    public void printBlankLines(int number) {
        for (int i = 0; i < number; i++) {
            printTextNoFeed("\n");
        }
    }

    /**
     * 方法介绍：打印分割符
     */
    public void printDivider() {
        // The 58 mm divider is 32 dashes, 32 × 12 = 384 units, one full line at that width.
        if (paperType.equals("") || paperType.equals("58")) {
            printTextNoFeed("--------------------------------");
        } else {
            printTextNoFeed("------------------------------------------------");
        }
    }

    /**
     * @param text 需打印的文本
     * @description: 打印文本
     */
    public void printText(String text) {
        byte[] data = new byte[0];
        try {
            data = text.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Queued before the text, so on the writer thread the mode bytes reach the printer first.
        setFeed(3);
        sendBytes(data);
    }

    /**
     * 方法介绍：居中打印文本
     *
     * @param text 需打印的文本
     */
    public void printTextSpaced(String text) {
        // Sends the same sequence as printText; any centering must come from an earlier
        // setAlignment(1).
        byte[] data = new byte[0];
        try {
            data = text.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setFeed(3);
        sendBytes(data);
    }

    /**
     * 方法介绍：打印文本,不换行
     *
     * @param text 需打印的文本
     */
    public void printTextNoFeed(String text) {
        byte[] data = new byte[0];
        try {
            data = text.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setFeed(0);
        sendBytes(data);
    }

    /**
     * 方法介绍：换行打印文本
     *
     * @param text 需打印的文本
     */
    public void printTextAfterNewline(String text) {
        byte[] data = new byte[0];
        try {
            data = text.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The newline is encoded with the platform default charset and queued as its own write
        // ahead of the text.
        sendBytes(new String("\n").getBytes());
        sendBytes(data);
    }


    /**
     * 方法介绍：设置纸的对齐方式
     *
     * @param alignment 对齐方式（0 左对齐、1 居中、2 右对齐）
     */
    public void setAlignment(final int alignment) {

        switch (alignment) {
            case 0:
                sendBytes(EscCommand.alignLeftCommand());
                break;
            case 1:
                sendBytes(EscCommand.alignCenterCommand());
                break;
            case 2:
                sendBytes(EscCommand.alignRightCommand());
                break;
            default:
                sendBytes(null);
                break;
        }
    }

    /**
     * 方法介绍：打印一行
     *
     * @param left  左边的文本
     * @param mid   中间的文本
     * @param right 右边的文本
     * @throws IOException
     */
    public void printRow(String left, String mid, String right) throws IOException {

        // Fixed 200-byte buffer: the first left piece, two position commands, and mid and right in
        // GBK must all fit, or arraycopy throws.
        byte[] rowBytes = new byte[200];
        byte[] txts = new byte[0];
        int indexSize = 0;
        System.arraycopy(txts, 0, rowBytes, 0, 0);
        indexSize = indexSize + 0;
        // fontSize 2 gives a line limit of paperWidth / 2, so the left text is cut to fit the left
        // half, and only its first piece goes on this row.
        List<byte[]> bytesList = splitText(left, 2);
        if (bytesList != null && bytesList.size() > 0) {
            txts = bytesList.get(0);
        }
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        // paperWidth / 2 is the middle column: 192 on 58 mm paper and 265 on 80 mm.
        // getPositionCommand splits 265 into bytes 9 and 1 (9 + 256 × 1).
        txts = getPositionCommand(paperWidth / 2);
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        txts = toGbkBytes(mid);
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        // Right text starts at paperWidth minus its measured width, so it ends at the right edge.
        // When every character counts 12, a 5-character value starts at 384 − 60 = 324.
        txts = getPositionCommand(remainingWidth(right));
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        txts = toGbkBytes(right);
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        sendBytes(rowBytes);

        // The remaining pieces of the left text are queued as separate writes after the row.
        if (bytesList != null && bytesList.size() > 1) {
            for (int i = 1; i < bytesList.size(); i++) {
                sendBytes(bytesList.get(i));
            }
        }

    }

    /**
     * 方法介绍：打印KV
     *
     * @param key   key
     * @param value value
     * @throws IOException
     */
    public void printKeyValue(String key, String value) throws IOException {
        // Fixed 100-byte buffer: the key, one position command and the value in GBK must fit, or
        // arraycopy throws.
        byte[] rowBytes = new byte[100];
        int indexSize = 0;
        byte[] txts = new byte[0];
        txts = toGbkBytes(key);
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        // The value is placed so it ends at the right edge, as in printRow.
        txts = getPositionCommand(remainingWidth(value));
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        indexSize = indexSize + txts.length;
        txts = toGbkBytes(value);
        System.arraycopy(txts, 0, rowBytes, indexSize, txts.length);
        sendBytes(rowBytes);

    }


    /**
     * 方法介绍：把内容发送到打印机
     *
     * @param data
     */
    public void writeBytes(byte[] data) {
        // Runs on the writer thread. bulkTransfer returns the byte count sent, or a negative value
        // on failure, which chooses the toast. A timeout of 0 waits without limit.
        int b = UsbPrinterManager.getInstance().getConnection().bulkTransfer(UsbPrinterManager.getInstance().getBulkOutEndpoint(),
                data, data.length, 0);
        if (b >= 0) {
            ToastUtils.show("send success");
        } else {
            ToastUtils.show("send failed");
        }
    }
}
