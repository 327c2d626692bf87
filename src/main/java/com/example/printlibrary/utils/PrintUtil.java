/*
 * Runs print jobs through one app-wide instance, either from a queue or as direct test prints.
 * addToQueue stores jobs, and startPrint claims the printing flag and posts a poll to the main
 * looper. Each polled job runs realPrint on a cached thread pool. realPrint's finally block sends
 * printMessageWhat to messageHandler, which schedules the next poll after a delay. The chain ends
 * when a poll finds the queue empty and clears printing, while printBills prints sample bills
 * built from the settings directly, outside the queue.
 */
package com.example.printlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.printlibrary.bean.PrintBillInfo;
import com.example.printlibrary.bean.PrintListBean;
import com.example.printlibrary.printer.EscPrintJob;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.connection.PrinterDeviceManager;
import com.quarovo.base.utils.LogUtil;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class PrintUtil {
    /**
     * Wait in milliseconds before the next poll while printing is set. It is public and mutable,
     * so callers can change the pace between jobs.
     */
    public static int busyDelay = 500; //打印忙的延时时间

    /**
     * Message code that messageHandler acts on. sendNextMessage sends it, and any other code is
     * ignored.
     */
    public static int printMessageWhat = 0x6E;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PrintUtil instance;
    /**
     * Settings last passed to realPrint, printBills or the setter. It is overwritten per job, so
     * getPrintListBean reports the most recent one.
     */
    private PrintListBean printListBean;
    private Handler callbackHandler;
    private final String tag = PrintUtil.class.getSimpleName();
    /**
     * Handed to PrinterFactory.createPrinter for ESC printers. It stays null unless
     * setOutputStream is called.
     */
    private OutputStream outputStream = null;
    /**
     * Runs each queued realPrint off the main thread, creating threads as needed.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so both the delay choice and scheduleNext's poll run on the main
     * thread.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == PrintUtil.printMessageWhat) {
                //取得延时时间
                long delay = PrintUtil.this.printing.get() ? PrintUtil.busyDelay: 100;
                LogUtil.logInfoTagged("PrintUtil", "PrintQueue----------------mMessageQueue: size=" + PrintUtil.this.messageQueue.size() +
                        "  delay:" + delay + "  atomicBoolean:" + PrintUtil.this.printing.get());
                //启动读取下一条打印消息并执行
                PrintUtil.this.scheduleNext(delay);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    /**
     * True from startPrint, or from a poll that found a job, until a poll finds the queue empty.
     * It keeps a second startPrint from starting a parallel chain.
     */
    private AtomicBoolean printing = new AtomicBoolean(false);
    private volatile Deque<PrintMessage> messageQueue = new LinkedList<>();

    public static PrintUtil getInstance() {
        if (instance == null) {
            synchronized (PrintUtil.class) {
                if (instance == null) {
                    instance = new PrintUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Sample kitchen tickets, all with print type 25. Split mode gives two bills: the first has a
     * serial number and one item, the second has another item and no serial. Otherwise one bill
     * holds both items.
     */
    private List<PrintBillInfo> buildDemoBills(boolean isSplit, PrintListBean printListBean) {
        //准备测试数据
        List<PrintBillInfo> printBillList = new ArrayList<>();
        if (isSplit) {
            PrintBillInfo printBillInfoBean = new PrintBillInfo();
            printBillInfoBean.setSerialNumber("#265335");
            printBillInfoBean.setTicketName("厨打单");
            printBillInfoBean.setStoreName("门店订单");
            printBillInfoBean.setTableNumber("二楼-3号桌");
            List<PrintBillInfo.GoodsBean> goodsBeans = new ArrayList<>();
            goodsBeans.add(new PrintBillInfo.GoodsBean("测试测试测试测试测试商品1", 999, "20", "双份/加辣"));
            printBillInfoBean.setGoodsBeanList(goodsBeans);
            printBillInfoBean.setPracticalMoney("50");
            printBillInfoBean.setPayType("现金支付");
            printBillInfoBean.setGoodsAmount("50");
            printBillInfoBean.setPrintType(25);

            PrintBillInfo printBillInfoBean2 = new PrintBillInfo();
            printBillInfoBean2.setTicketName("厨打单");
            printBillInfoBean2.setStoreName("门店订单");
            printBillInfoBean2.setTableNumber("二楼-3号桌");
            List<PrintBillInfo.GoodsBean> goodsBeans2 = new ArrayList<>();
            goodsBeans2.add(new PrintBillInfo.GoodsBean("测试商品2", 1, "30", "30", "瓶", 3));
            printBillInfoBean2.setGoodsBeanList(goodsBeans2);
            printBillInfoBean2.setPracticalMoney("50");
            printBillInfoBean2.setPayType("现金支付");
            printBillInfoBean2.setGoodsAmount("50");
            printBillInfoBean2.setPrintType(25);

            printBillList.add(printBillInfoBean);
            printBillList.add(printBillInfoBean2);
        } else {
            PrintBillInfo printBillInfoBean = new PrintBillInfo();
            printBillInfoBean.setSerialNumber("#265335");
            printBillInfoBean.setTicketName("厨打单");
            printBillInfoBean.setStoreName("门店订单");
            printBillInfoBean.setTableNumber("二楼-3号桌");
            List<PrintBillInfo.GoodsBean> goodsBeans = new ArrayList<>();
            PrintBillInfo.GoodsBean goodsBean1=new PrintBillInfo.GoodsBean("测试测试测试测试测试商品1", 999, "20", "双份/加辣");
            PrintBillInfo.GoodsBean goodsBean2=new PrintBillInfo.GoodsBean("测试商品2", 1, "30", "瓶");
            goodsBeans.add(goodsBean1);
            goodsBeans.add(goodsBean2);
            printBillInfoBean.setGoodsBeanList(goodsBeans);
            printBillInfoBean.setPracticalMoney("50");
            printBillInfoBean.setPayType("现金支付");
            printBillInfoBean.setGoodsAmount("50");
            printBillInfoBean.setPrintType(25);

            printBillList.add(printBillInfoBean);
        }
        return printBillList;
    }

    /**
     * One sample order bill with print type 20, third source 2 and two goods, each carrying a
     * store phone number.
     */
    private List<PrintBillInfo> buildSampleBill(PrintListBean printListBean) {
        //创建测试数据
        List<PrintBillInfo> printBillInfoList = new ArrayList<>();
        //订单
        PrintBillInfo printBillInfoBean = new PrintBillInfo();
        printBillInfoBean.setSerialNumber("#265335");
        printBillInfoBean.setStoreName("门店订单");
        //商品List
        List<PrintBillInfo.GoodsBean> goodsBeans = new ArrayList<>();

        PrintBillInfo.GoodsBean goodsBean1 = new PrintBillInfo.GoodsBean("测试商品1", 1, "20", "20", "100ml", 3);
        goodsBean1.setStoreTelephone("10000000000");
        PrintBillInfo.GoodsBean goodsBean2 = new PrintBillInfo.GoodsBean("测试商品2", 1, "30", "30", "瓶", 3);
        goodsBean2.setStoreTelephone("10000000000");
        goodsBeans.add(goodsBean1);
        goodsBeans.add(goodsBean2);
        printBillInfoBean.setGoodsBeanList(goodsBeans);
        printBillInfoBean.setPracticalMoney("50");
        printBillInfoBean.setClaimGoodsTime("12月12日 10:00-10:30");
        printBillInfoBean.setTakeFoodNumber("8899");
        printBillInfoBean.setOrderNumber("6930331800184");
        printBillInfoBean.setOrderTime("2021-02-03");
        printBillInfoBean.setThirdSource(2);
        printBillInfoBean.setPayType("现金支付");
        printBillInfoBean.setGoodsAmount("50");
        printBillInfoBean.setPrintType(20);

        HashMap<String, String> goodsPayType = new HashMap<>();
        goodsPayType.put("微信", "16.00");
        goodsPayType.put("支付宝", "16.00");
        goodsPayType.put("云闪付", "16.00");
        // Repeats the first key, so the map keeps three entries. The same map object is then set
        // as both the groceries map and the refund map.
        goodsPayType.put("微信", "16.00");
        printBillInfoBean.setGroceriesMap(goodsPayType);
        printBillInfoBean.setRefundMap(goodsPayType);

        printBillInfoList.add(printBillInfoBean);
        return printBillInfoList;
    }

    /**
     * After delay ms on the main looper, polls the queue once. A job sets printing and goes to the
     * executor, whose realPrint triggers the next poll. An empty queue clears printing and ends
     * the chain.
     */
    private void scheduleNext(long delay) {
        Runnable task = new Runnable() {
            public void run() {
                PrintMessage printMsg = PrintUtil.this.messageQueue.poll();
                LogUtil.logDebugTagged(PrintUtil.this.tag, "PrintQueue----------------realPrint: printMsg=\n" + printMsg);
                if (printMsg != null) {
                    PrintUtil.this.printing.set(true);
                    PrintUtil.this.executor.execute(() -> {
                        PrintUtil.this.realPrint(printMsg.context, printMsg.printListBean, printMsg.printBillInfo, false);
                    });
                } else {
                    PrintUtil.this.printing.set(false);
                }
            }
        };
        this.messageHandler.postDelayed(task, delay);
    }

    /**
     * Prints one bill and returns true whenever the printer for printListBean's id is connected,
     * even if the type matches no branch. Returns false when the settings cannot be applied or
     * there is no live connection.
     */
    private boolean realPrint(Context context, PrintListBean printListBean, PrintBillInfo printBillInfo, boolean isPrintTest) {
        this.printListBean = printListBean;

        boolean success = false;
        try {
            if (printListBean != null || printBillInfo != null || context != null) {
                String printerType = null;
                boolean isConnected = false;
                try {
                    // An exception here, such as from a null bill or a non-numeric empty count, is
                    // caught and skips the connection check, so nothing prints.
                    printBillInfo.setPageWidth(printListBean.getPrintWidth());
                    if (30 != printBillInfo.getPrintType()) {
                        // Type 30 keeps its own empty-line count. Other types take the setting,
                        // with 1 used when it is empty.
                        printBillInfo.setEmptyNum(TextUtils.isEmpty(printListBean.getEmptyNum()) ? 1 : Integer.parseInt(printListBean.getEmptyNum()));
                    }
                    printerType = printListBean.getPrinterType();
                    // Looks up an existing connection by printer id. No connection is opened here.
                    PrinterConnection connection = PrinterDeviceManager.getInstance().getPort(printListBean.getId());
                    if (connection != null && connection.isConnected()) {
                        isConnected = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logDebug("realPrint:" + e.toString());
                }
                if (isConnected) {
                    success = true;
                    // a failure while printing is only logged, the result stays successful
                    try {
                        // The three listed types use the ESC command job. The label type prints
                        // through LabelPrinter only for tests or when labels are enabled in the
                        // settings.
                        if ("蓝牙".equals(printerType) || "USB".equals(printerType) || "网络".equals(printerType)) {
                            LogUtil.logInfo("------ESC-----打印机---" + printerType);
                            EscPrintJob escPrintManager = new EscPrintJob(printListBean.getId());
                            PrinterFactory.createPrinter(context, outputStream, "", printBillInfo).print(escPrintManager, printBillInfo);
                        } else if ("标签".equals(printerType) && (isPrintTest || printListBean.getEnableLabel())) {
                            LogUtil.logInfo("------TSC-----打印机---" + printerType);
                            LabelPrinter.getInstance().printBill(printBillInfo, printListBean.getId(), printListBean.isRepast());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logDebug("realPrint:" + e.toString());
                    }
                }
            }
        } finally {
            // The next queue step is always triggered for queued jobs, even when the print throws.
            // A test print from printBills does not poll the queue.
            if (!isPrintTest) {
                sendNextMessage();
            }
        }
        return success;
    }

    /**
     * Sends what to the callback handler 100 ms later. Does nothing when no handler has been set.
     */
    private void sendMessageLater(final int what) {
        if (callbackHandler != null) {
            Runnable task = new Runnable() {
                public void run() {
                    PrintUtil.this.callbackHandler.sendEmptyMessage(what);
                }
            };
            this.callbackHandler.postDelayed(task, 100L);
        }
    }

    /**
     * Only enqueues the job and always returns true. Processing starts with startPrint, or the job
     * is picked up by a chain that is already running.
     */
    public boolean addToQueue(Context context, PrintListBean printListBean, PrintBillInfo printBillInfo) throws Exception {

        LogUtil.logDebugTagged(this.tag, "PrintQueue----------------printMsgQueue.add:\n" + context + "\n" + printListBean + "\n" + printBillInfo + "\n");

        messageQueue.add(new PrintMessage(context, printListBean,printBillInfo));
        return true;
    }

    /**
     * Returns true when Bluetooth is already on. Otherwise calls requestEnable and returns false
     * at once, without waiting for the outcome.
     */
    public boolean ensurePrinterReady(Activity activity) {
        if (BluetoothPrintManager.getInstance().isBluetoothEnabled()) {
            return true;
        } else {
            BluetoothPrintManager.getInstance().requestEnable(activity);
            return false;
        }
    }

    public boolean enableBluetooth(Activity activity) {
        return ensurePrinterReady(activity);
    }

    /**
     * Same as printBills, so it prints sample data, not queued jobs.
     */
    public boolean printTest(Context context, PrintListBean printListBean) throws Exception {
        return printBills(context, printListBean);
    }

    public PrintListBean getPrintListBean() {
        return printListBean;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * compareAndSet lets only the caller that flips printing from false to true start a chain.
     * Later calls while jobs run return at once, and their jobs are taken by the running chain.
     */
    public void startPrint() {

        LogUtil.logInfoTagged("PrintUtil", "PrintQueue----------------startPrint：atomicBoolean:" + printing.get());
        if (!this.printing.compareAndSet(false, true)) {
            return;
        }
        LogUtil.logInfoTagged("PrintUtil", "PrintQueue----------------startPrint：mMessageQueue.size()：" +
                messageQueue.size() +
                " atomicBoolean:" + printing.get());
        this.scheduleNext(0L);
    }

    /**
     * Triggers the next delayed poll through messageHandler. realPrint calls it after every queued
     * job.
     */
    public void sendNextMessage(){
        this.messageHandler.sendEmptyMessage(PrintUtil.printMessageWhat);
    }
    public void setPrintListBean(PrintListBean printListBean) {
        this.printListBean = printListBean;
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * Prints sample bills chosen from the settings' usage and split options, one after another on
     * the calling thread, sleeping one second before each. Returns the result of the last bill
     * printed, or false when no bill list was built.
     */
    public boolean printBills(Context context, PrintListBean printListBean) throws Exception {
        this.printListBean = printListBean;
        boolean success = false;

        List<PrintBillInfo> printBillInfoList = null;

        try {
            if (printListBean != null) {
                if ("后厨".equals(printListBean.getPrintUsed())) {
                    if ("拆单打印".equals(printListBean.getPrintChu())) {
                        printBillInfoList = buildDemoBills(true, printListBean);
                    } else {
                        printBillInfoList = buildDemoBills(false, printListBean);
                    }
                } else {
                    printBillInfoList = buildSampleBill(printListBean);
                }
            }
            //批量打印
            if (printBillInfoList != null && printBillInfoList.size() > 0) {
                for (PrintBillInfo printBillInfo : printBillInfoList) {
                    Thread.sleep(1000);
                    // isPrintTest keeps these prints out of the queue chain and lets label
                    // printers print even when labels are disabled in the settings.
                    success = this.realPrint(context, this.printListBean, printBillInfo, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * One queued job: the arguments given to addToQueue, kept until scheduleNext polls it.
     */
    class PrintMessage {
        public PrintBillInfo printBillInfo;
        public PrintListBean printListBean;
        public Context context;

        public PrintMessage(Context context, PrintListBean printListBean, PrintBillInfo printBillInfo) {
            this.context = context;
            this.printListBean = printListBean;
            this.printBillInfo = printBillInfo;
        }

        public String toString() {
            return "PrintMsg{context=" + context + ", printListBean=" + printListBean + ", printBillInfo=" + printBillInfo + "}";
        }
    }
}
