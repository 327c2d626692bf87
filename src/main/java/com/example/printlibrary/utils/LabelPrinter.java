/*
 * Turns a bill into one label per unit of goods and sends the labels, one at a time, to the
 * printer whose id comes with the bill. printBill runs on a pool thread. It expands each goods
 * line into per-unit copies that carry the bill-level fields and a running label number, queues
 * them, and hands the first one to sendLabel. sendLabel builds the bytes with the table or takeout
 * layout, writes them to the port, waits one second and recurses on the next queued copy until the
 * queue is empty. The printer id, the queue and the counter live on the single instance and are
 * read and written only while holding its monitor.
 */
package com.example.printlibrary.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.CharacterSet;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.Direction;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.Mirror;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.Multiplier;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.PrintParams;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.Rotation;
import com.example.printlibrary.sdk.printer.command.LabelCommandBuilder.TearMode;
import com.example.printlibrary.sdk.printer.command.CjkCharUtil.Toggle;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.connection.PrinterDeviceManager;
import com.example.printlibrary.common.ThreadPoolManager;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Builds label print commands for a bill and sends them to one printer, one label per unit of
 * goods. There is a single shared instance, and the printer id and the label queue live on it, so
 * they belong to the bill whose labels are being sent.
 */
public class LabelPrinter {
    /**
     * Port id for the bill being printed. Each printBill run replaces it, and every send looks it
     * up.
     */
    private String printerId = "";

    /**
     * volatile so the double-checked lock below never hands another thread a half-built instance.
     */
    private static volatile LabelPrinter instance;

    public static LabelPrinter getInstance() {
        if (instance == null) {
            synchronized (LabelPrinter.class) {
                // Second check inside the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new LabelPrinter();
                }
            }
        }
        return instance;
    }

    /**
     * Number of the last label queued for the current bill, counted from 1. It is reset to 0 for
     * each bill so numbering restarts at 1.
     */
    private int labelIndex = 0;
    /**
     * Per-unit copies still to be sent. Each printBill run creates it fresh, and sendLabel drains
     * it.
     */
    private Deque<PrintBillInfo.GoodsBean> goodsQueue;

    /**
     * Builds the takeout label for one unit: a header with the pickup or serial text and the label
     * count, the goods name at double size, the sku on one or two lines, then time, price and
     * store phone. A null bean yields a label made only of the literal fallback texts.
     */
    private Vector<Byte> buildTakeoutLabel(PrintBillInfo.GoodsBean bean) {
        LabelCommandBuilder tsc = new LabelCommandBuilder();

        // Page setup is issued before clearBuffer and the text commands, so every label gets the
        // same 40 by 30 size, peel and tear on and cutter off.
        tsc.setPeel(Toggle.ON);
        // 设置标签尺寸
        tsc.setSize(40, 30);

        // 设置浓度
        tsc.setDensity(10);

        // 设置打印方向和镜像
        tsc.setDirection(Direction.FORWARD, Mirror.NORMAL);

        tsc.setTear(TearMode.ON);

        // 设置标签原点坐标
        tsc.setReference(0, 0);

        // 清除打印缓冲区
        tsc.clearBuffer();

        tsc.setCutter(Toggle.OFF);

        String seq = "自提 15";
        // Pickup number first. The distribution-type branch below overrides it whenever that type
        // is set.
        if (bean != null && !TextUtils.isEmpty(bean.getTakeFoodNumber())) {
            seq = "自提 " + bean.getTakeFoodNumber();
        }

        if (bean != null && !TextUtils.isEmpty(bean.getDistribType())) {
            if (bean.getDistribType().equals("扫码点餐")) {
                // Only a dine way that parses to 0 gets the 堂食 prefix; any other number, or an
                // empty value, gets 打包. Both show the serial number instead of the pickup number.
                if (!TextUtils.isEmpty(bean.getDineWay()) && Integer.parseInt(bean.getDineWay()) == 0) {
                    seq = "堂食 " + bean.getSerialNumber();
                } else {
                    seq = "打包 " + bean.getSerialNumber();
                }
            } else {
                // Any other distribution type is printed as it is, followed by the serial number.
                seq = bean.getDistribType() + " " + bean.getSerialNumber();
            }
        }
        String number = "1/5";
        if (bean != null) {
            // Position of this unit among all units of the bill, so the third of five prints 3/5.
            number =bean.getLableNumber() + "/" + bean.getTotalGoodsNumber();
        }
        String name = "名称";
        if (bean != null) {
            name = bean.getGoodsName();
        }
        String sku = "属性+规格";
        String sku1 = "";
        if (bean != null) {
            try {
                // Splits the sku at 24 GBK bytes: characters are dropped from the end until the
                // head fits, and the rest becomes a second line. For 15 Chinese characters (30
                // bytes, 2 each) the head keeps 12 and sku1 gets the last 3. Any exception leaves
                // the whole sku on the first line.
                if (bean.getGoodsSku().getBytes("gbk").length > 24) {
                    sku = bean.getGoodsSku();
                    while (sku.getBytes("gbk").length > 24) {
                        sku = sku.substring(0, sku.length() - 1);
                    }
                    sku1 = bean.getGoodsSku().substring(sku.length());
                } else {
                    sku = bean.getGoodsSku();
                }
            } catch (Exception e) {
                e.printStackTrace();
                sku = bean.getGoodsSku();
            }
        }
        String orderTime = "06-04 12:13:00";
        if (bean != null && !TextUtils.isEmpty(bean.getOrderTime())) {
            // Drops everything up to the first '-', so a stamp shaped yyyy-MM-dd HH:mm:ss prints
            // as MM-dd HH:mm:ss. Without a '-', indexOf gives -1 and the whole string is kept.
            orderTime = bean.getOrderTime().substring(bean.getOrderTime().indexOf("-") + 1);
        }
        String price = "￥20";
        if (bean != null) {
            price = "￥" + bean.getGoodsPrice();
        }
        String store = "门店电话：13800000000";
        if (bean != null) {
            // A missing phone leaves only the label text instead of the word null.
            store = "门店电话：" + (bean.getStoreTelephone() != null ? bean.getStoreTelephone() : "");
        }

        // 绘制序号
        tsc.addText(15, 10,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                seq);
        // 绘制份数
        tsc.addText(250, 10,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                number);

        // Divider under the header row. Rows below step down 30 units each, except the double-size
        // name, which takes two steps.
        tsc.addText(15, 30,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                "-------------------------");
        // 绘制商品名称
        tsc.addText(15, 60,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_2,
                Multiplier.MUL_2,
                name);
        // 绘制属性+规格
        tsc.addText(15, 120,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                sku);

        // 绘制时间 金额 门店电话
        if (!TextUtils.isEmpty(sku1)) {
            // 绘制属性+规格
            tsc.addText(15, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    sku1);
            // With an sku overflow line at 150, time and price move down to 180 and the store
            // phone is not printed, so the text still fits in the same six rows.
            tsc.addText(15, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    orderTime);
            tsc.addText(200, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    price);
        } else {
            // Without overflow, time and price share row 150 and the store phone takes row 180.
            tsc.addText(15, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    orderTime);
            tsc.addText(200, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    price);
            tsc.addText(15, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    store);
        }

        // 打印标签
        tsc.addPrint(1, 1);

        tsc.addSound(2, 100);

        tsc.addPrintParams(PrintParams.F5, 255, 255);

        // Returns the complete command sequence for one label, which sendLabel passes to
        // PrinterConnection.sendData.
        return tsc.getCommand();
    }

    /**
     * Same setup and layout as the takeout label, except that the header shows the table number
     * and the price slot is drawn with empty text, so no price appears. A null bean prints an
     * empty header.
     */
    private Vector<Byte> buildTableLabel(PrintBillInfo.GoodsBean bean) {
        LabelCommandBuilder tsc = new LabelCommandBuilder();

        tsc.setPeel(Toggle.ON);
        // 设置标签尺寸
        tsc.setSize(40, 30);

        // 设置浓度
        tsc.setDensity(10);

        // 设置打印方向和镜像
        tsc.setDirection(Direction.FORWARD, Mirror.NORMAL);

        tsc.setTear(TearMode.ON);

        // 设置标签原点坐标
        tsc.setReference(0, 0);

        // 清除打印缓冲区
        tsc.clearBuffer();

        tsc.setCutter(Toggle.OFF);

        String seq = "";
        if (bean != null) {
            // The table number, copied from the bill by printBill, takes the place of the pickup
            // or serial header.
            seq = bean.getTableNo();
        }
        String number = "1/5";
        if (bean != null) {
            number = bean.getLableNumber() + "/" + bean.getTotalGoodsNumber();
        }
        String name = "名称";
        if (bean != null) {
            name = bean.getGoodsName();
        }
        String sku = "属性+规格";
        String sku1 = "";
        if (bean != null) {
            try {
                // Same 24-byte GBK split as in the takeout label.
                if (bean.getGoodsSku().getBytes("gbk").length > 24) {
                    sku = bean.getGoodsSku();
                    while (sku.getBytes("gbk").length > 24) {
                        sku = sku.substring(0, sku.length() - 1);
                    }
                    sku1 = bean.getGoodsSku().substring(sku.length());
                } else {
                    sku = bean.getGoodsSku();
                }
            } catch (Exception e) {
                e.printStackTrace();
                sku = bean.getGoodsSku();
            }
        }
        String orderTime = "06-04 12:13:00";
        if (bean != null && !TextUtils.isEmpty(bean.getOrderTime())) {
            orderTime = bean.getOrderTime().substring(bean.getOrderTime().indexOf("-") + 1);
        }
        String store = "门店电话：13800000000";
        if (bean != null) {
            store = "门店电话：" + (bean.getStoreTelephone() != null ? bean.getStoreTelephone() : "");
        }

        // 绘制序号
        tsc.addText(15, 10,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                seq);
        // 绘制份数
        tsc.addText(250, 10,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                number);

        tsc.addText(15, 30,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                "-------------------------");
        // 绘制商品名称
        tsc.addText(15, 60,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_2,
                Multiplier.MUL_2,
                name);
        // 绘制属性+规格
        tsc.addText(15, 120,
                CharacterSet.SIMPLIFIED_CHINESE,
                Rotation.ROTATION_0,
                Multiplier.MUL_1,
                Multiplier.MUL_1,
                sku);

        // 绘制时间 门店电话
        if (!TextUtils.isEmpty(sku1)) {
            // 绘制属性+规格
            tsc.addText(15, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    sku1);
            tsc.addText(15, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    orderTime);
            // Empty text where the takeout label prints the price.
            tsc.addText(200, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    "");
        } else {
            tsc.addText(15, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    orderTime);
            tsc.addText(200, 150,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    "");
            tsc.addText(15, 180,
                    CharacterSet.SIMPLIFIED_CHINESE,
                    Rotation.ROTATION_0,
                    Multiplier.MUL_1,
                    Multiplier.MUL_1,
                    store);
        }

        // 打印标签
        tsc.addPrint(1, 1);

        tsc.addSound(2, 100);

        tsc.addPrintParams(PrintParams.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * Sends one label, then recursively sends each remaining queued copy in the same thread until
     * poll returns null. It is synchronized on the instance like the printBill task, so when
     * called from there the reentrant monitor is already held.
     */
    public synchronized void sendLabel(PrintBillInfo.GoodsBean bean, boolean isTable) {
        Vector<Byte> datas = null;
        if (isTable) {
            datas = buildTableLabel(bean);
        } else {
            datas = buildTakeoutLabel(bean);
        }
        // The port is looked up for each label by the current printerId. If none is found the
        // method returns before polling, so the remaining copies stay queued until the next
        // printBill replaces the queue.
        PrinterConnection mPort = PrinterDeviceManager.getInstance().getPort(printerId);
        if (mPort == null) {
            Log.d("发送数据", "sendLabel: 打印机为空   mId:" + printerId);
            return;
        }
        mPort.sendData(datas);

        try {
            // Spaces consecutive labels one second apart. An interrupt only ends the wait early,
            // and sending continues.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // isTable is passed on unchanged, so every label of a bill uses the same layout.
        PrintBillInfo.GoodsBean poll = goodsQueue.poll();
        if (poll != null) {
            sendLabel(poll, isTable);
        }
    }

    @SuppressLint("CheckResult")
    public void printBill(PrintBillInfo printBillInfo, String mId, boolean isTable) {
        // The table layout is used only when the caller asks for it and the bill has a non-empty
        // table number; otherwise every label uses the takeout layout.
        isTable = isTable && printBillInfo != null && !TextUtils.isEmpty(printBillInfo.getTableNumber());
        boolean finalIsTable = isTable;
        // The whole job, including the one-second waits, runs on a pool thread. Holding the
        // instance monitor keeps a second bill from resetting printerId and the queue until this
        // one has finished sending.
        ThreadPoolManager.getInstance().execute(() -> {
            synchronized (LabelPrinter.this) {
            printerId = mId;
            goodsQueue = new LinkedList<>();
            labelIndex = 0;
            if (printBillInfo != null) {
                int totalGoodsNumber = 0;
                // Counts every unit across all goods lines; lines with 2 and 3 units give 5, the
                // denominator printed on each label.
                for (int i = 0; i < printBillInfo.getGoodsBeanList().size(); i++) {
                    for (int j = 0; j < printBillInfo.getGoodsBeanList().get(i).getGoodsNumber(); j++) {
                        totalGoodsNumber++;
                    }
                }
                // 每份商品单独生成一张标签
                for (int i = 0; i < printBillInfo.getGoodsBeanList().size(); i++) {
                    PrintBillInfo.GoodsBean goodsBean = printBillInfo.getGoodsBeanList().get(i);
                    for (int j = 0; j < goodsBean.getGoodsNumber(); j++) {
                        // labelIndex counts across the whole bill, not per goods line, so the
                        // 2-and-3 example numbers its labels 1/5 through 5/5.
                        labelIndex++;
                        // A new bean for each unit, so the label number and bill-level fields set
                        // here leave the bill's own goods beans unchanged.
                        PrintBillInfo.GoodsBean bean = new PrintBillInfo.GoodsBean();
                        bean.setGoodsName(goodsBean.getGoodsName());
                        bean.setGoodsMoney(goodsBean.getGoodsMoney());
                        bean.setGoodsPrice(goodsBean.getGoodsPrice());
                        bean.setGoodsSku(goodsBean.getGoodsSku());
                        bean.setGoodsRefundNum(goodsBean.getGoodsRefundNum());
                        bean.setComposeGoodsList(goodsBean.getComposeGoodsList());
                        bean.setDishesNumber(goodsBean.getDishesNumber());
                        bean.setStoreTelephone(goodsBean.getStoreTelephone());
                        bean.setTotalGoodsNumber(totalGoodsNumber);
                        bean.setTakeFoodNumber(printBillInfo.getTakeFoodNumber());
                        bean.setOrderTime(printBillInfo.getOrderTime());
                        bean.setDistribType(printBillInfo.getDistribType());
                        bean.setDineWay(printBillInfo.getDineWay());
                        bean.setSerialNumber(printBillInfo.getSerialNumber());
                        bean.setTableNo(printBillInfo.getTableNumber());
                        bean.setLableNumber(labelIndex);
                        goodsQueue.add(bean);
                    }
                }
                // Only the first copy is sent here; sendLabel drains the rest.
                PrintBillInfo.GoodsBean poll = goodsQueue.poll();
                if (poll != null) {
                    sendLabel(poll, finalIsTable);
                }
            } else {
                // A null bill still sends one takeout label built from the literal fallback texts,
                // with an empty queue behind it.
                sendLabel(null, finalIsTable);
            }
            }
        });
    }
}
