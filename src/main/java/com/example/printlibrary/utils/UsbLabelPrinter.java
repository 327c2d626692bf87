/*
 * Prints 40 by 30 stickers for order items on the label printer registered in PrinterDeviceManager
 * under the id "label". printBill expands each goods entry into one label per unit, numbered
 * against the order total, queues them and prints the first on a pool thread. printLabel lays out
 * one label, sends it, waits one second, then takes the next item from the shared queue and calls
 * itself until the queue is empty. Both methods synchronize on the instance, so a new printBill
 * replaces the queue only after the running chain has finished. Opening, closing and checking the
 * connection all go through that same registered port.
 */
package com.example.printlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.sdk.printer.command.CjkCharUtil;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder;
import com.example.printlibrary.common.ThreadPoolManager;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.connection.PrinterDeviceManager;
import com.example.printlibrary.state.ConnectStateObserver;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class UsbLabelPrinter {

    /**
     * volatile so the double-checked test in getInstance sees a fully built object.
     */
    private static volatile UsbLabelPrinter instance; // 单例实例
    // 标签打印机（外接）相关
    private final String LABEL_ID = "label";

    /**
     * Filled by setUsbDevices and searched by printByProductName; getUsbDevices hands out this
     * live list.
     */
    private List<UsbDevice> usbDevices = new ArrayList<>();

    public UsbLabelPrinter() {
    }

    // 获取单例实例
    public static UsbLabelPrinter getInstance() {
        if (instance == null) {
            synchronized (UsbLabelPrinter.class) {
                if (instance == null) {
                    instance = new UsbLabelPrinter();
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = 21)
    public boolean printByProductName(Context context, String productName) {
        closePort();
        boolean connect = false;
        for (final UsbDevice device : usbDevices) {
            if (!TextUtils.isEmpty(productName) && productName.equals(device.getProductName())) {
                connect = connectUsb(context, device);
                return connect;
            }
        }
        return connect;
    }

    public List<UsbDevice> getUsbDevices() {
        return usbDevices;
    }

    /**
     * Does nothing when no port is registered under the label id.
     */
    public void closePort() {
        PrinterConnection usbManager = PrinterDeviceManager.getInstance().getPort(LABEL_ID);
        Log.d("LableUsbPrint", "initClosePort: " + " mId:" + LABEL_ID + "|| manager:" + usbManager);
        if (usbManager != null) {
            usbManager.closePort();
        }
    }

    public boolean isUsbConnected() {
        PrinterConnection usbManager = PrinterDeviceManager.getInstance().getPort(LABEL_ID);
        Log.d("LableUsbPrint", "usbConn: " + " mId:" + LABEL_ID + "|| manager:" + usbManager);
        if (usbManager != null) {
            return usbManager.isConnected();
        }
        return false;
    }

    /**
     * Running label number within one bill; reset by printBill and copied into each queued item.
     */
    private int labelCounter = 0; // 计数器
    /**
     * Null until printBill first runs, so printLabel must not be called directly before that.
     */
    private Deque<PrintBillInfo.GoodsBean> goodsQueue; // 商品队列

    public synchronized void printLabel(PrintBillInfo.GoodsBean goods) {
        // 1. 初始化标签命令（40x30 标签）
        LabelCommandBuilder command = new LabelCommandBuilder();
        command.setTear(LabelCommandBuilder.TearMode.ON);
        command.setSize(40, 30); // 标签尺寸
        command.setGap(10); // 标签间隙
        command.setDirection(LabelCommandBuilder.Direction.FORWARD, LabelCommandBuilder.Mirror.NORMAL); // 正向打印
        command.setResponse(LabelCommandBuilder.Response.ON);
        command.setReference(0, 0); // 参考起点
        command.clearBuffer(); // 清除缓冲区
        command.setPeel(CjkCharUtil.Toggle.OFF);

        // 2. 构造标签内容
        String fontA = "自提 15";
        if (goods != null && !TextUtils.isEmpty(goods.getTakeFoodNumber())) {
            fontA = "自提 " + goods.getTakeFoodNumber();
        } else {
            fontA = "自提 15";
        }
        String fontB;
        if (goods == null || TextUtils.isEmpty(goods.getDistribType())) {
            // Without goods or a distribution type the header falls back to fontA, built from the
            // take-food number or the built-in sample value.
            fontB = fontA;
        } else {
            if (goods.getDistribType().equals("扫码点餐")) {
                // A dine-way of 0 picks the first prefix and any other number the second; a
                // non-numeric value throws, which ends this label and the rest of the chain.
                if (!TextUtils.isEmpty(goods.getDineWay()) && Integer.parseInt(goods.getDineWay()) == 0) {
                    fontB = "堂食" + " " + goods.getSerialNumber();
                } else {
                    fontB = "打包" + " " + goods.getSerialNumber();
                }
            } else {
                fontB = goods.getDistribType() + " " + goods.getSerialNumber();
            }
        }
        // For example label 2 of an order of 5 units prints "2/5".
        String fontC = goods == null ? "1/5" : goods.getLableNumber() + "/" + goods.getTotalGoodsNumber();
        String fontD = "-------------------------";
        String fontE = goods == null ? "青柠红茶" : goods.getGoodsName();
        String fontF = goods == null ? "大杯+加料" : goods.getGoodsSku();
        String fontG = "";
        if (goods != null) {
            try {
                // Lines are limited to 24 bytes in GBK: a SKU of 15 Chinese characters (30 bytes)
                // is trimmed one character at a time to 12 characters, and fontG gets the
                // remaining 3. A null SKU throws, is caught, and fontF stays null.
                byte[] bytes = goods.getGoodsSku().getBytes("gbk");
                if (bytes.length > 24) {
                    fontF = goods.getGoodsSku();
                    while (fontF.getBytes("gbk").length > 24) {
                        fontF = fontF.substring(0, fontF.length() - 1);
                    }
                    fontG = goods.getGoodsSku().substring(fontF.length());
                } else {
                    fontF = goods.getGoodsSku();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                fontF = goods.getGoodsSku();
            }
        }


        // Drops everything up to and including the first dash, so a value in the form yyyy-MM-dd
        // HH:mm:ss loses its year; with no dash the whole string is kept.
        String fontH = goods == null || TextUtils.isEmpty(goods.getOrderTime()) ? "06-04 12:13:00" : goods.getOrderTime().substring(goods.getOrderTime().indexOf("-") + 1);

        String rmbStr = "￥";
        String fontI = goods == null ? rmbStr + "20" : rmbStr + goods.getGoodsPrice();

        String telTex = "门店电话：";
        String fontJ = goods == null ? telTex + "10000000000" : telTex + goods.getStoreTelephone();

        // 3. 打印动态位置的标签文本
        command.addText(15, 10, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontB);
        command.addText(250, 10, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontC);
        command.addText(15, 30, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontD);
        command.addText(15, 60, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_2, LabelCommandBuilder.Multiplier.MUL_2, fontE);
        command.addText(15, 120, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontF);

        // A wrapped SKU takes the line at 150, pushing time and price down to 180 and leaving out
        // the telephone line.
        if (!TextUtils.isEmpty(fontG)) {
            command.addText(15, 150, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontG);
            command.addText(15, 180, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontH);
            command.addText(200, 180, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontI);
        } else {
            command.addText(15, 150, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontH);
            command.addText(200, 150, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontI);
            command.addText(15, 180, LabelCommandBuilder.CharacterSet.SIMPLIFIED_CHINESE, LabelCommandBuilder.Rotation.ROTATION_0, LabelCommandBuilder.Multiplier.MUL_1, LabelCommandBuilder.Multiplier.MUL_1, fontJ);
        }

        // 4. 打印输出
        command.addPrint(1, 1);
        command.addSound(2, 100);
        command.addPrintParams(LabelCommandBuilder.PrintParams.F5, 255, 255);
        // 发送标签命令
        Vector<Byte> datas = command.getCommand();
        // Without a registered port the method returns before the pause and before polling, so the
        // remaining queued labels stay unprinted until printBill builds a new queue.
        if (PrinterDeviceManager.getInstance().getPort(LABEL_ID) == null) {
            String id = LABEL_ID;
            Log.d("发送数据", "sendLabel: " + "打印机为空" + "   mId:" + id);
            return;
        }
        PrinterDeviceManager.getInstance().getPort(LABEL_ID).sendData(datas);
        // 延迟后打印下一张
        try {
            // One second between labels; the instance lock is held while sleeping.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Each further label adds one nested call on the same thread, and the lock is re-entered
        // rather than released between labels.
        PrintBillInfo.GoodsBean nextGoods = goodsQueue.poll();
        if (nextGoods != null) {
            printLabel(nextGoods); // 递归打印下一张
        }
    }

    @SuppressLint("CheckResult")
    public synchronized void printBill(final PrintBillInfo printBillInfo) {
        // Reset before any work starts; a null bill prints one label with the built-in sample
        // text.
        goodsQueue = new LinkedList<>();
        labelCounter = 0;
        if (printBillInfo == null) {
            ThreadPoolManager.getInstance().execute(() -> {
                printLabel(null);
            });
            return;
        }

        ThreadPoolManager.getInstance().execute(() -> {
            // Holding the instance lock for the whole expansion and print chain keeps another
            // printBill from swapping the queue while labels are still going out.
            synchronized (UsbLabelPrinter.this) {
            goodsQueue = new LinkedList<>();
            labelCounter = 0;
            // Total units across all entries: entries with counts 2 and 3 give 5, and entries with
            // count 0 get no label.
            int goodsNumber = 0;
            for (int j = 0; j < printBillInfo.getGoodsBeanList().size(); j++) {
                for (int k = 0; k < printBillInfo.getGoodsBeanList().get(j).getGoodsNumber(); k++) {
                    goodsNumber++;
                }
            }

            for (int i = 0; i < printBillInfo.getGoodsBeanList().size(); i++) {
                PrintBillInfo.GoodsBean goods = printBillInfo.getGoodsBeanList().get(i);
                for (int j = 0; j < goods.getGoodsNumber(); j++) {
                    labelCounter++;
                    // A separate copy per unit lets each label carry its own number, with
                    // order-level fields taken from the bill.
                    PrintBillInfo.GoodsBean goodsBean = new PrintBillInfo.GoodsBean();
                    goodsBean.setGoodsName(goods.getGoodsName());
                    goodsBean.setGoodsMoney(goods.getGoodsMoney());
                    goodsBean.setGoodsPrice(goods.getGoodsPrice());
                    goodsBean.setGoodsSku(goods.getGoodsSku());
                    goodsBean.setGoodsRefundNum(goods.getGoodsRefundNum());
                    goodsBean.setComposeGoodsList(goods.getComposeGoodsList());
                    goodsBean.setDishesNumber(goods.getDishesNumber());
                    goodsBean.setStoreTelephone(goods.getStoreTelephone());
                    goodsBean.setTotalGoodsNumber(goodsNumber);
                    goodsBean.setTakeFoodNumber(printBillInfo.getTakeFoodNumber());
                    goodsBean.setOrderTime(printBillInfo.getOrderTime());
                    goodsBean.setDistribType(printBillInfo.getDistribType());
                    goodsBean.setDineWay(printBillInfo.getDineWay());
                    goodsBean.setSerialNumber(printBillInfo.getSerialNumber());
                    goodsBean.setLableNumber(labelCounter);
                    goodsQueue.add(goodsBean);
                }
            }

            // Only the first item is printed here; printLabel works through the rest of the queue.
            PrintBillInfo.GoodsBean firstGoods = goodsQueue.poll(); // 获取第一个商品
            if (firstGoods != null) {
                printLabel(firstGoods); // 开始打印第一个商品
            }
            }
        });
    }

    public void setUsbDevices(List<UsbDevice> usbDevices) {
        // Copies into the existing list instead of keeping the caller's; a null argument throws.
        this.usbDevices.clear();
        this.usbDevices.addAll(usbDevices);
    }


    /**
     * Opens the port registered under the label id and reports its state to ConnectStateObserver;
     * with no port registered it reports and returns false.
     */
    public boolean connectUsb(Context context, UsbDevice usbDevice) {
        PrinterConnection usbManager = PrinterDeviceManager.getInstance().getPort(LABEL_ID);
        if (usbManager != null) {
            usbManager.openPort();
            ConnectStateObserver.getInstance().notifyUsbLabel(usbManager.isConnected());
            return usbManager.isConnected();
        } else {
            ConnectStateObserver.getInstance().notifyUsbLabel(false);
            return false;
        }
    }

}
