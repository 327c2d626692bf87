/*
 * Keeps one USB printer connection for the app and auto-connects saved printers once permission is
 * granted. initialize registers a receiver for the permission action and for device detach, then
 * scans. Each permitted printer-class device is added, and autoConnectPrinters matches product
 * names against the saved printer list, opening plain printers through connectDevice and label
 * printers through UsbLabelPrinter. connectDevice fills the endpoint fields and the connection
 * that PrinterUtil reads through getConnection and getBulkOutEndpoint. destroy unregisters and
 * closes, and needs initialize to have run first, since release uses the stored context.
 */
package com.example.printlibrary.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.example.printlibrary.bean.PrintListBean;
import com.example.printlibrary.manager.PrintListManager;
import com.example.printlibrary.state.ConnectStateObserver;
import com.quarovo.base.utils.LogUtil;
import com.quarovo.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsbPrinterManager {
    private static final String USB_PERMISSION_ACTION = "com.usb.printer.USB_PERMISSION";
    private  UsbManager usbManager;
    private PendingIntent permissionIntent;
    private static UsbPrinterManager instance;

    public static UsbPrinterManager getInstance() {
        if (instance == null) {
            instance = new UsbPrinterManager();
        }
        return instance;
    }

    public static void initialize(Context context) {
        getInstance().register(context);
    }

    public static void destroy() {
        getInstance().release();
    }

    private Context context;
    /**
     * 可能有多个设备，用一个集合来存放
     */
    private List<UsbDevice> devices = new ArrayList<>();

    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint bulkOutEndpoint;// out
    private UsbEndpoint bulkInEndpoint;// in
    private UsbEndpoint interruptOutEndpoint;// out
    private UsbEndpoint interruptInEndpoint;// in
    private UsbEndpoint controlEndpoint;// 控制端点

    // 获取到打印机之后获取端点信息
    private void findEndpoints() {
        // 获取到接口之后，一个接口往往对应多个端点
        if (usbInterface != null) {
            // When an interface has several endpoints of one type and direction, the one with the
            // highest index is kept.
            for (int i = 0; i < usbInterface.getEndpointCount(); ++i) {
                // 获取每一个端点的信息
                UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                switch (endpoint.getType()) {
                    // 获取的每一个端点信息对应其属性值
                    case UsbConstants.USB_ENDPOINT_XFER_BULK: {

                        // bulk：大块数据传送
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            bulkOutEndpoint = endpoint;
                            System.out.println("Find the BulkEndpointOut," + "index:"
                                    + i + "," + "使用端点号："
                                    + bulkOutEndpoint.getEndpointNumber());
                        } else {
                            bulkInEndpoint = endpoint;
                            System.out.println("Find the BulkEndpointIn:" + "index:"
                                    + i + "," + "使用端点号："
                                    + bulkInEndpoint.getEndpointNumber());
                        }
                        break;
                    }
                    case UsbConstants.USB_ENDPOINT_XFER_CONTROL: {
                        // 控制
                        controlEndpoint = endpoint;
                        System.out.println("find the ControlEndPoint:" + "index:"
                                + i + "," + controlEndpoint.getEndpointNumber());
                        break;
                    }
                    case UsbConstants.USB_ENDPOINT_XFER_INT: {

                        // interrupt：中断
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            interruptOutEndpoint = endpoint;
                            System.out.println("find the InterruptEndpointOut:" + "index:"
                                    + i + "," + interruptOutEndpoint.getEndpointNumber());
                        }
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            interruptInEndpoint = endpoint;
                            System.out.println("find the InterruptEndpointIn:" + "index:"
                                    + i + "," + interruptInEndpoint.getEndpointNumber());
                        }
                        break;
                    }
                }
            }

        }
    }

    // 发现设备
    private void findPrinterDevices(Context context) {
        try {
            // Requires register to have set usbManager; otherwise the NullPointerException is
            // caught and the scan does nothing.
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            // Rebuilt from scratch on each scan, holding only printer-class devices that already
            // have permission.
            devices.clear();
            if (deviceList != null) {
                for (UsbDevice device : deviceList.values()) {
                    // 判断当前USB设备是否为打印机
                    if (device.getInterfaceCount() > 0) {
                        // 获取到设备接口
                        UsbInterface usbInterface = device.getInterface(0);
                        // 用UsbConstants 常量类来判断
                        if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {

                            // A device without permission is skipped for now; the grant arrives
                            // later at usbReceiver, which scans again.
                            if (!usbManager.hasPermission(device)) {
                                usbManager.requestPermission(device, permissionIntent);
                            } else {
                                devices.add(device);
                                // Called once per permitted device, each time with the devices
                                // found so far, so saved printers matched on an earlier call are
                                // matched again on later ones.
                                autoConnectPrinters(context);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //自动连接打印机
    private void autoConnectPrinters(Context context) {
        if (devices != null && devices.size() > 0) {
            // UsbLabelPrinter gets the whole permitted list before any matching.
            UsbLabelPrinter.getInstance().setUsbDevices(devices);
            List<PrintListBean> printerList = PrintListManager.getPrinterList();
            if (printerList == null || printerList.size() <= 0) {
                return;
            }
            for (int i = 0; i < printerList.size(); i++) {
                PrintListBean printListBean = printerList.get(i);
                if ("USB".equals(printListBean.getPrinterType())) {
                    //USB打印机
                    for (UsbDevice usbDevice : devices) {
                        // A saved entry matches a device only by equal product name; vendor and
                        // product ids are not compared.
                        if (!TextUtils.isEmpty(printListBean.getUsbDeviceName()) &&
                                printListBean.getUsbDeviceName().equals(usbDevice.getProductName())) {
                            if (connectDevice(usbDevice)) {
                                LogUtil.logInfo("autoConnectPrinter_USB :成功");
                                // Status is set to 2 on a successful connect and 0 on failure; the
                                // saved device is set only on success.
                                printListBean.setConnectStatus(2);
                                printListBean.setUsbDevice(usbDevice);
                                ConnectStateObserver.getInstance().notifyUsb(true);
                            } else {
                                LogUtil.logInfo("autoConnectPrinter_USB :失败");
                                printListBean.setConnectStatus(0);
                                ConnectStateObserver.getInstance().notifyUsb(false);
                            }
                        }
                    }
                    // Plain USB entries are saved back even when no device matched.
                    printerList.set(i, printListBean);
                    PrintListManager.savePrinterList(printerList);
                } else if ("标签".equals(printListBean.getPrinterType())) {
                    //USB标签打印机
                    if (TextUtils.isEmpty(printListBean.getUsbDeviceName())) {
                        continue;
                    }
                    // closePort is called before matching, even when no device below matches.
                    UsbLabelPrinter.getInstance().closePort();
                    for (UsbDevice usbDevice : devices) {
                        if (!TextUtils.isEmpty(printListBean.getUsbDeviceName()) &&
                                printListBean.getUsbDeviceName().equals(usbDevice.getProductName())) {
                            if (UsbLabelPrinter.getInstance().connectUsb(context, usbDevice)) {
                                LogUtil.logInfo("autoConnectPrinter_USB_Label :成功");
                                printListBean.setConnectStatus(2);
                                printListBean.setUsbDevice(usbDevice);
                                ConnectStateObserver.getInstance().notifyUsbLabel(true);
                            } else {
                                LogUtil.logInfo("autoConnectPrinter_USB_Label :失败");
                                printListBean.setConnectStatus(0);
                                ConnectStateObserver.getInstance().notifyUsbLabel(false);
                            }
                            printerList.set(i, printListBean);
                            PrintListManager.savePrinterList(printerList);
                        }
                    }
                }
            }
        }
    }

    private void disconnectDevice(UsbDevice device) {
        // A device other than the connected one, or no connected device at all, is treated as a
        // label printer, and only its observer state is set to disconnected.
        if (this.device == null || this.device.getProductId() != device.getProductId()
                || this.device.getVendorId() != device.getVendorId()) {
            ConnectStateObserver.getInstance().notifyUsbLabel(false);
            return;
        }
        // For the matching device, this notifies, closes and drops the connection, then clears
        // device, so isConnected turns false.
        ConnectStateObserver.getInstance().notifyUsb(false);
        if (connection != null) {
            connection.close();
            connection = null;
        }
        this.device = null;
    }

    /**
     * 广播接收者 获取权限
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Locks on the receiver itself, so two broadcasts are handled one at a time.
            synchronized (this) {
                UsbDevice device = intent
                        .getParcelableExtra(UsbManager.EXTRA_DEVICE);

                if (USB_PERMISSION_ACTION.equals(action)) {
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // 打印机相关
                        if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            if (!devices.contains(device)) {
                                devices.add(device);
                            }
                            // findPrinterDevices clears and refills the list. Now that permission
                            // is held, this device is added there and auto-connect runs.
                            findPrinterDevices(context);
                        }
                    } else {
                        // A denied grant and a detach both go through disconnectDevice.
                        disconnectDevice(device);
                        ToastUtils.show("设备权限被拒绝");
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    disconnectDevice(device);
                    ToastUtils.show("关闭设备连接！");
                }
            }
        }
    };

    // 连接信息
    public boolean connectDevice(UsbDevice usbDevice) {
        // Every failure path leaves connection null and notifies the plain USB observer with
        // false. Success does not notify here; the caller does.
        if (usbDevice == null) {
            this.connection = null;
            notifyState(false, false);
            return false;
        }
        // device is set before the checks, so after an early failure it names the failed device
        // while connection stays null.
        device = usbDevice;
        usbInterface = device.getInterface(0);
        if (usbInterface == null) {
            // 当前设备无接口
            this.connection = null;
            notifyState(false, false);
            return false;
        }
        // Endpoints are read before the permission check, so getBulkOutEndpoint reflects this
        // device even when the connect fails.
        findEndpoints();// 获取端点信息
        // 获取权限
        if (!usbManager.hasPermission(device)) {
            this.connection = null;
            notifyState(false, false);
            return false;
        }

        UsbDeviceConnection usbDeviceConnection = this.usbManager
                .openDevice(device);
        if (usbDeviceConnection == null) {
            // 连接为空
            this.connection = null;
            notifyState(false, false);
            return false;
        }
        // The previous connection is closed here, after the new one opened; if the claim below
        // fails, neither remains.
        if (this.connection != null) {
            this.connection.close();
            this.connection = null;
        }
        // force true lets the claim detach a kernel driver bound to the interface.
        if (usbDeviceConnection.claimInterface(usbInterface, true)) {
            // 获取到连接对象
            this.connection = usbDeviceConnection;
            if (this.connection != null) {
                System.out.println("打开设备成功！");
            }
            return true;
        } else {
            usbDeviceConnection.close();
            // 未获取到接口的访问权
            notifyState(false, false);
            return false;
        }
    }

    /**
     * Every call in this class passes false for isUsbLabel, so all of them reach notifyUsb.
     */
    private void notifyState(boolean isUsbLabel, boolean isConnect) {
        if (isUsbLabel) {
            ConnectStateObserver.getInstance().notifyUsbLabel(isConnect);
        } else {
            ConnectStateObserver.getInstance().notifyUsb(isConnect);
        }
    }


    // 资源释放
    private void release() {
        // 取消广播注册
        context.unregisterReceiver(usbReceiver);

        // After release, usbManager and context are null, so register must run again before a scan
        // or a connect.
        if (connection != null) {
            connection.close();
            connection = null;
        }

        context = null;
        usbManager = null;
    }

    // 直接初始化，直接获取权限
    public void register(Context context) {
        this.context = context;
        usbManager = (UsbManager) context
                .getSystemService(Context.USB_SERVICE);
        // Mutable from Android S on, so the system can fill in the device and grant extras;
        // setPackage keeps the broadcast inside this app.
        permissionIntent = PendingIntent.getBroadcast(this.context, 0,
                new Intent(USB_PERMISSION_ACTION).setPackage(context.getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

        IntentFilter permissionFilter = new IntentFilter(USB_PERMISSION_ACTION);
        permissionFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//断开设备
        // The receiver is registered before the scan below, since permission requests made during
        // the scan are answered through it.
        this.context.registerReceiver(usbReceiver, permissionFilter);

        findPrinterDevices(context);
    }

    /**
     * Read by PrinterUtil.writeBytes on its writer thread; it is null before any successful
     * connectDevice.
     */
    public UsbDeviceConnection getConnection() {
        return connection;
    }

    public UsbEndpoint getBulkInEndpoint() {
        return bulkInEndpoint;
    }

    public UsbEndpoint getBulkOutEndpoint() {
        return bulkOutEndpoint;
    }

    public UsbEndpoint getControlEndpoint() {
        return controlEndpoint;
    }

    public UsbEndpoint getInterruptInEndpoint() {
        return interruptInEndpoint;
    }

    public UsbEndpoint getInterruptOutEndpoint() {
        return interruptOutEndpoint;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public List<UsbDevice> getDevices() {
        return devices;
    }

    /**
     * Needs both a connection and a device; PrinterUtil.sendBytes checks this before queuing.
     */
    public boolean isConnected() {
        if (this.connection != null && this.device != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 向在USB上连接的设备发送数据
     *
     * @param data 信息整理成字符串后传输
     */
    public void sendData(final String data) {
        // 确保已连接设备
        if (device != null) {
            // must be string to say data that what to send
            final UsbInterface usbInterface = device.getInterface(0);
            // Sends on the first bulk OUT endpoint of interface 0. When no connection is held, one
            // is opened and kept in the field.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                final UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                // USB_ENDPOINT_XFER_INT 文件中断传输
                // USB_ENDPOINT_XFER_BULK 快速传输
                // 获得对USB打印机的写操作权限，“data”也就是要输出的信息
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        // USB_DIR_OUT 输出
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT
                        && (connection != null || (connection = usbManager.openDevice(device)) != null)) {
                    // this is the endpoint for sending data
                    ToastUtils.show("设备连接！");
                    connection.claimInterface(usbInterface, true);
                    // Captured before the thread starts, so the transfer uses this connection even
                    // if the field changes meanwhile.
                    final UsbDeviceConnection transferConnection = connection;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Encoded with the platform default charset, unlike the GBK used by
                            // PrinterUtil. The timeout is 100000 ms, and the interface is released
                            // after each transfer.
                            byte[] bytes = data.getBytes();
                            int b = transferConnection
                                    .bulkTransfer(endpoint, bytes, bytes.length, 100000);
                            // b<0 为打印失败 Log.i即可看到反馈值
                            Log.i("Return Status", "b-->" + b);
                            transferConnection.releaseInterface(usbInterface);
                        }
                    }).start();
                    // Stops after the first matching endpoint, so there is at most one transfer
                    // per call.
                    break;
                }
            }
        } else {
            ToastUtils.show("没安装USB设备！");
        }
    }

    //释放权限，一定要主动释放
    public void releaseInterface(){
        // Requires an open connection; releases the interface claimed by connectDevice or
        // sendData.
        connection.releaseInterface(usbInterface);
    }
}
