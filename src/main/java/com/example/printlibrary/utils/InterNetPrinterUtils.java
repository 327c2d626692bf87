/*
 * Builds receipt print jobs in one shared static command builder and sends the finished bytes to a
 * printer over a TCP socket or a USB bulk endpoint. A job starts with initCommand, which creates
 * the builder that every print, feed and alignment method appends to; calling those methods before
 * initCommand leaves command null. startPrint then appends the closing feed and print commands on
 * a pool thread, reads the accumulated bytes and writes them in slices of at most 10000 bytes. For
 * network jobs it first reconnects with the address and port last stored by connect or
 * autoConnectPrinter. The socket, stream and address fields are shared by connect,
 * autoConnectPrinter, closeConnection and writeBytes, and the job and auto-connect paths lock on
 * the class object.
 */
package com.example.printlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.util.Log;

import com.example.printlibrary.bean.PrintListBean;
import com.example.printlibrary.config.PrintConfig;
import com.example.printlibrary.manager.PrintListManager;
import com.example.printlibrary.sdk.printer.command.CjkCharUtil;
import com.example.printlibrary.common.ThreadPoolManager;
import com.example.printlibrary.state.ConnectStateObserver;
import com.quarovo.base.utils.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InterNetPrinterUtils implements PrintFormat {

    /**
     * Default matches the "58" model; setPrinterModel switches it between 384 and 560, and it is
     * passed as the width to every barcode, QR and PDF417 builder call.
     */
    public static int printWidth = 384;
    /**
     * printDivider calls equals on this value, so setPrinterModel must run before the first
     * divider is printed.
     */
    private String printerModel;

    /**
     * 将超过10000字节的数据分批
     *
     * @param vector 数据向量
     */
    private List<Vector<Byte>> splitIntoChunks(Vector<Byte> vector) {
        // Slices by index: 25000 bytes gives copies of 10000, 10000 and 5000 bytes; a vector of
        // 10000 bytes or fewer comes back as the only list element, the same object rather than a
        // copy.
        final int MAX_CHUNK_SIZE = 10000;
        List<Vector<Byte>> list = new ArrayList<>();
        int totalSize = vector.size();
        // 分批
        if (totalSize > MAX_CHUNK_SIZE) {
            int offset = 0;
            while (offset < totalSize) {
                int chunkSize = Math.min(MAX_CHUNK_SIZE, totalSize - offset);
                list.add(new Vector<>(vector.subList(offset, offset + chunkSize)));
                offset += chunkSize;
            }
        } else {
            list = new ArrayList<>();
            list.add(vector);
            return list;
        }
        return list;
    }


    /**
     * 将超过10000字节的数据分批发送
     *
     * @param vector 数据向量
     */
    private void sendChunks(Vector<Byte> vector, boolean isUsb) throws IOException {
        // Same slicing as splitIntoChunks, but each slice is converted and written at once, so one
        // write or bulk transfer never carries more than 10000 bytes; 25000 bytes becomes three
        // writes in order.
        final int MAX_CHUNK_SIZE = 10000;
        int totalSize = vector.size();
        // 分批发送数据
        if (totalSize > MAX_CHUNK_SIZE) {
            int offset = 0;
            while (offset < totalSize) {
                int chunkSize = Math.min(MAX_CHUNK_SIZE, totalSize - offset);
                Vector<Byte> chunkVector = new Vector<>(vector.subList(offset, offset + chunkSize));
                byte[] bytes = toByteArray(chunkVector);
                writeBytes(bytes, isUsb);
                offset += chunkSize;
            }
        } else {
            byte[] bytes1 = toByteArray(vector);
            writeBytes(bytes1, isUsb);
        }
    }

    /**
     * On the USB path nothing is written and no exception is raised when UsbPrinterManager reports
     * no connection; the timeout of 0 makes bulkTransfer wait without limit.
     */
    private void writeBytes(byte[] bytes, boolean isUsb) throws IOException {
        if (isUsb) {
            if (UsbPrinterManager.getInstance().isConnected()) {
                final UsbDeviceConnection usbDeviceConnection = UsbPrinterManager.getInstance().getConnection();
                usbDeviceConnection.bulkTransfer(UsbPrinterManager.getInstance().getBulkOutEndpoint(), bytes, bytes.length, 0);
            }
        } else {
            // The network path needs both the socket and its stream, which connect sets together;
            // empty arrays are skipped and each slice is flushed on its own.
            if (socket != null && outputStream != null) {
                if (bytes.length > 0) {
                    Log.e("InterNetPrinterUtils", "run: startPrint:bytes1.length=" + bytes.length);
                    outputStream.write(bytes, 0, bytes.length);
                    outputStream.flush();
                }
            }
        }
    }

    /**
     * Remembered by connect and autoConnectPrinter so that startPrint can reopen the socket for
     * each network job.
     */
    private String ipAddress;
    private int ipPort;
    private Socket socket;
    private OutputStreamWriter writer;
    private OutputStream outputStream;
    private Handler handler;

    private static InterNetPrinterUtils instance;

    /**
     * The whole body holds the class lock, the same monitor startPrint and autoConnectPrinter use,
     * so getInstance waits while a job or connection attempt holds it.
     */
    public static InterNetPrinterUtils getInstance() {
        synchronized (InterNetPrinterUtils.class) {
            if (instance == null) {
                synchronized (InterNetPrinterUtils.class) {
                    if (instance == null) {
                        instance = new InterNetPrinterUtils();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Static, so every caller of getInstance shares one pending job; replaced on each initCommand.
     */
    private static volatile CjkCharUtil command;

    // 初始化打印命令
    public void initCommand() {
        // A fresh builder drops whatever the previous one held, so each job begins with the
        // printer reset and one fed line.
        command = new CjkCharUtil();
        command.initPrinter();
        command.feedLines((byte) 1); // 进纸1行
    }

    // 大号字体打印
    public void printLargeText(String content) {
        // Scale 3 applies only to this text; resetting to scale 0 keeps later text small.
        command.setFontSize(getFontScale(FontSize.LARGE));
        command.addText(content); // 打印大号字体文本
        command.setFontSize(getFontScale(FontSize.SMALL)); // 重置为小号字体
    }


    public void feedPaper() {
        command.feedLines((byte) 1);
    }

    public void feedLines(int n) {
        command.feedLines((byte) n);
    }

    // 中号字体打印
    public void printMiddleText(String content) {
        command.setFontSize(getFontScale(FontSize.MIDDLE));
        command.addText(content); // 打印中号字体文本
        command.setFontSize(getFontScale(FontSize.SMALL)); // 重置为小号字体
    }

    // 大号二维码打印
    public void printLargeImage(String content) {
        // Draws a square QR code of PrintConfig.qrCodeSize pixels; when no bitmap is produced
        // nothing is added, and the bitmap is recycled once its bytes are in the builder.
        int heightAndWidth = PrintConfig.qrCodeSize;
        Bitmap bitmap = CodeImageUtils.createQrCode(content, heightAndWidth, heightAndWidth, null);
        if (bitmap != null) {
            byte[] data = CjkCharUtil.bitmapToBytes(bitmap);
            command.addImage(data);
            bitmap.recycle();
        }
    }

    public void printText(String content) {
        command.addText(content);
    }

    // 带字体大小参数的打印方法
    public void printTextWithSize(String content, FontSize size) {
        command.setFontSize(getFontScale(size));
        command.addText(content);
        command.setFontSize(getFontScale(FontSize.SMALL)); // 重置为小号字体
    }

    public void printBarcode(String str, String nWidth, String nHeight) {
        try {
            // An IOException from the builder is only printed, and the job goes on; the font is
            // reset to small afterwards in the success case.
            command.addBarcode(str, nWidth, nHeight, printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printBarcodeWithSize(String str, String nWidth, String nHeight, FontSize size) {
        try {
            command.addBarcodeWithSize(str, nWidth, nHeight, getFontScale(size), printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printQrCode(String str, String nWidth) {
        try {
            command.addQrCode(str, nWidth, printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printQrCodeWithSize(String str, String nWidth, FontSize size) {
        try {
            command.addQrCodeWithSize(str, nWidth, getFontScale(size), printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printQrCodeWithSizes(String str, String nWidth, FontSize x, FontSize y) {
        try {
            command.addQrCodeWithSizes(str, nWidth, getFontScale(x), getFontScale(y), printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printPdf417(String str, String nWidth, FontSize size) {
        try {
            command.addPdf417(str, nWidth, getFontScale(size), printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭连接
     */
    public void closeConnection() {
        // Acts only when a socket exists; the stream and writer are cleared and the observer told
        // the network is down, while the socket field keeps its closed object, so connectIfNeeded
        // afterwards takes its isConnected branch.
        try {
            if (socket != null) {
                socket.close();
                if (outputStream != null) {
                    outputStream.flush();
                }
                outputStream = null;
                writer = null;
                ConnectStateObserver.getInstance().notifyNet(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPrinterModel(String model) {
        this.printerModel = model;
        // An empty model or "58" selects 384, any other string 560; a null model throws a
        // NullPointerException here.
        if (model.equals("") || model.equals("58")) {
            printWidth = 384;
        } else {
            printWidth = 560;
        }
    }

    /**
     * The job runs on ThreadPoolManager under the class lock, so jobs and auto-connect attempts
     * never interleave their writes.
     */
    public void startPrint(boolean isUsb) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (InterNetPrinterUtils.class) {
                    if (isUsb) {
                        // USB jobs feed 3 lines before the print command, network jobs 6.
                        command.feedLines((byte) (3));
                    } else {
                        command.feedLines((byte) (6));
                    }
                    command.addPrint();
                    // GS r 1
                    byte[] bytes = new byte[]{0x1D, 0x72, 0x01};
                    command.addBytes(bytes);
                    Vector<Byte> datas = command.getCommand();
                    try {
                        if (isUsb) {
                            sendChunks(datas, isUsb);
                        } else {
                            // Each network job reconnects with the stored address and port,
                            // closing any earlier socket; if that fails nothing is sent.
                            boolean isConnection = connect(ipAddress, ipPort);
                            if (isConnection) {
                                sendChunks(datas, isUsb);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("InterNetPrinterUtils", "run: startPrint:" + e.toString());
                    } finally {
                        // Runs on success, failure or exception alike, so the next queued message
                        // always gets its turn.
                        PrintUtil.getInstance().sendNextMessage();
                    }
                }
            }
        });
    }

    @Override
    public int getFontScale(FontSize size) {
        switch (size) {
            case MIDDLE:
                return 1;
            case LARGE:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Copies element by element into an array of equal length; an empty vector yields an empty
     * array, which writeBytes skips on the network path.
     */
    protected byte[] toByteArray(Vector<Byte> data) {

        byte[] byteArray = new byte[data.size()];
        try {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    byteArray[i] = data.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    public void autoConnectPrinter(Context context) {
        // A new cached pool is created on each call.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<PrintListBean> printList;
                    printList = PrintListManager.getPrinterList();
                    if (printList != null) {
                        if (printList.size() > 0) {
                            // Entries are visited in saved order, and the first one whose type is
                            // not "网络" or whose address is empty ends the whole scan, so only a
                            // leading run of network entries is tried.
                            for (int i = 0; i < printList.size(); i++) {
                                PrintListBean data = printList.get(i);
                                if ("网络".equals(data.getPrinterType())) {
                                    if (data != null) {
                                        if (data.getIpAddress() != null && !data.getIpAddress().equals("")) {
                                            //连接操作
                                            synchronized (InterNetPrinterUtils.class) {
                                                ipAddress = data.getIpAddress();
                                                // An empty port string means 9100, "9101" gives
                                                // 9101; a non-numeric value throws, is caught below
                                                // and stops the scan.
                                                ipPort = data.getIpPort().equals("") ? 9100 : Integer.parseInt(data.getIpPort());

                                                if (socket != null) {
                                                    socket.close();
                                                }
                                                // Each entry replaces the previous socket, so after
                                                // the scan the shared socket belongs to the last
                                                // entry reached; status 2 or 0 is written back and
                                                // the list saved after every entry.
                                                socket = new Socket(ipAddress, ipPort);
                                                socket.setKeepAlive(true);
                                                outputStream = socket.getOutputStream();
                                                writer = new OutputStreamWriter(outputStream, "GBK");
                                                if (socket.isConnected()) {
                                                    LogUtil.logInfo("autoConnectPrinter_InterNet :" + "成功");
                                                    data.setConnectStatus(2);
                                                } else {
                                                    LogUtil.logInfo("autoConnectPrinter_InterNet :" + "失败");
                                                    data.setConnectStatus(0);
                                                }
                                            }
                                            printList.set(i, data);
                                            PrintListManager.savePrinterList(printList);
                                        } else {
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With a socket present only its state is reported, without reconnecting; otherwise a new
     * connection is opened.
     */
    public boolean connectIfNeeded(String ipAddress, int ipPort) {
        if (socket != null) {
            return isConnected();
        }
        return connect(ipAddress, ipPort);
    }


    /**
     * Every call reports its result to ConnectStateObserver, including the false for a missing
     * socket.
     */
    public boolean isConnected() {
        if (socket == null) {
            ConnectStateObserver.getInstance().notifyNet(false);
            return false;
        }
        boolean connected = socket.isConnected();
        ConnectStateObserver.getInstance().notifyNet(connected);
        return connected;
    }

    /**
     * Closes any earlier socket, stores the target, then opens a blocking connection with
     * keep-alive; on any exception the socket is nulled so connectIfNeeded will try again, and the
     * observer is told the outcome either way.
     */
    public boolean connect(String ipAddress, int ipPort) {
        boolean isConnection;
        try {
            if (socket != null) {
                socket.close();
            }
            this.ipAddress = ipAddress;
            this.ipPort = ipPort;
            socket = new Socket(ipAddress, ipPort);
            socket.setKeepAlive(true);
            outputStream = socket.getOutputStream();
            writer = new OutputStreamWriter(outputStream, "GBK");
            isConnection = socket.isConnected();
        } catch (Exception e) {
            socket = null;
            Log.e("InterNetPrinterUtils", "isconnction: " + e.getMessage());
            isConnection = false;
        }
        ConnectStateObserver.getInstance().notifyNet(isConnection);
        return isConnection;
    }

    /**
     * 0 means left, 1 center, and any other value, negative ones included, right.
     */
    public void setAlignment(int alignment) {
        if (alignment == 0) {
            command.setAlign(CjkCharUtil.Align.LEFT);
        } else if (alignment == 1) {
            command.setAlign(CjkCharUtil.Align.CENTER);
        } else {
            command.setAlign(CjkCharUtil.Align.RIGHT);
        }
    }


    public void printBitmapText(String text) {
        int barcodeWidth = PrintConfig.barcodeWidth;
        // Height is half the configured width, for example 300 by 150 pixels; no bitmap means
        // nothing is added.
        int barcodeHeight = barcodeWidth / 2;
        Bitmap barcodeBitmap = CodeImageUtils.createBarcode(text, barcodeWidth, barcodeHeight);

        if (barcodeBitmap != null) {
            byte[] data = CjkCharUtil.bitmapToBytes(barcodeBitmap);
            command.addImage(data); // 添加条形码数据
            barcodeBitmap.recycle();
        }
    }

    /**
     * Zero and negative counts are skipped; the byte cast keeps only the low 8 bits of larger
     * values.
     */
    public void feedLinesIfPositive(int printFeed) {
        if (printFeed > 0) {
            command.feedLines((byte) printFeed);
        }
    }


    /**
     * The argument is not read; only the print command is appended.
     */
    public void flush(String s) {
        command.addPrint();
    }

    public void printDivider() {
        // The same model test as setPrinterModel picks the shorter dash line for the 384 width and
        // the longer one otherwise.
        if (printerModel.equals("") || printerModel.equals("58")) {
            command.addText("--------------------------------");
        } else {
            command.addText("------------------------------------------------");
        }
    }

    public void printBarcodeFull(String str, String nWidth, String nHeight, String nPrintHri) {
        try {
            // Passes the HRI setting through to the builder together with the current printWidth.
            command.addBarcodeFull(str, nWidth, nHeight, nPrintHri, printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printBarcodeFullWithSize(String str, String nWidth, String nHeight, String nPrintHri, FontSize size) {
        try {
            command.addBarcodeFullWithSize(str, nWidth, nHeight, nPrintHri, getFontScale(size), printWidth);
            command.setFontSize(getFontScale(FontSize.SMALL));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDebug(boolean b) {
    }
}
