/*
 * Keeps one shared RFCOMM Bluetooth socket to a printer and passes its output stream to PrintUtil,
 * so later print writes go to whichever device connected last. connectWithHandler and
 * connectPrinterList each close the previous socket before opening a new one with the serial-port
 * UUID. Each attempt is reported through ConnectStateObserver.notifyBlu, and also through an
 * optional Handler message or BooleanCallback. Scanning is handed to a BluetoothHelper kept in a
 * static field, which disconnect, stopScan and disconnectIfActive stop. The query methods read the
 * default adapter's bonded devices.
 */
package com.example.printlibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.example.printlibrary.bean.PrintListBean;
import com.example.printlibrary.bluetooth.BluetoothDeviceInfo;
import com.example.printlibrary.bluetooth.BluetoothHelper;
import com.example.printlibrary.listener.BluetoothStateListener;
import com.example.printlibrary.manager.PrintListManager;
import com.example.printlibrary.state.ConnectStateObserver;
import com.example.printlibrary.utils.callback.BooleanCallback;
import com.quarovo.base.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothPrintManager {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile BluetoothPrintManager instance;

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static BluetoothPrintManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothPrintManager.class) {
                if (instance == null) {
                    instance = new BluetoothPrintManager();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the one active printer connection. connectWithHandler and connectPrinterList replace
     * it and set it to null on failure, and isConnected and getSocket read it.
     */
    private static BluetoothSocket socket;
    /**
     * Stays null until scan first runs, and each later scan replaces it.
     */
    private static BluetoothHelper bluetoothHelper;
    public static ResultCallback connectPrinterCallback;

    @SuppressLint("MissingPermission")
    public void probeService(BluetoothDevice device) {
        try {
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接打印机
     */
    @SuppressLint("MissingPermission")
    public BluetoothSocket connect(BluetoothDevice device) {
        // Passing a null handler means the outcome reaches the caller only through the returned
        // socket and ConnectStateObserver.
        return connectWithHandler(device, null);
    }

    @SuppressLint("MissingPermission")
    public BluetoothSocket connectWithHandler(BluetoothDevice device, Handler handler) {
        boolean isConnectSuccess = false;
        try {
            if (isBluetoothEnabled() && device != null) {
                // If close throws here, the field keeps the old socket until the assignment below
                // overwrites it.
                if (socket != null) {
                    try {
                        socket.close();
                        socket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    //蓝牙串口服务对应的UUID
                    socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                    socket.connect();  //尝试连接
                    // The stream is handed to PrintUtil before isConnected is checked, so
                    // PrintUtil gets it as soon as connect() returns without throwing.
                    PrintUtil.getInstance().setOutputStream(socket.getOutputStream());
                    isConnectSuccess = socket.isConnected();
                } catch (Exception e) {
                    e.printStackTrace();

                    // After a failure the handler receives message 0 here and again below, because
                    // socket is null by the time the state check runs.
                    if (handler != null) {
                        handler.sendEmptyMessage(0);//错误
                    }

                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        socket = null;
                    }
                    // Cleared whether or not close succeeded, so getSocket() and isConnected()
                    // report no connection after a failure.
                    socket = null;
                    isConnectSuccess = false;
                }
            }
            if (handler != null) {
                 // The reported result is recomputed from the live socket state, not taken from
                 // the flag set inside the try.
                 if (socket!=null&&socket.isConnected()) {
                    isConnectSuccess = true;
                    handler.sendEmptyMessage(5);//连接成功
                } else {
                    handler.sendEmptyMessage(0);//连接失败
                }
            }
            // Observers are notified whether or not a handler was given. Any exception up to this
            // point is swallowed by the outer catch, so the caller sees only the returned socket.
            ConnectStateObserver.getInstance().notifyBlu(isConnectSuccess);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return socket;
    }

    /**
     * Only stops the scanning helper through disconnectIfActive. The printer socket is closed only
     * by the connect paths.
     */
    public void disconnect() {
        disconnectIfActive();
    }

    /**
     * 通用连接
     */
    @SuppressLint("MissingPermission")
    public void connectPrinterList(Context context, BooleanCallback callback) {

        // A new cached pool is created on each call and the work runs on its thread, so callback
        // and observer calls arrive off the UI thread. The context argument is not used.
        ExecutorService cachedExecutor = Executors.newCachedThreadPool();

        Runnable runnable = () -> {
            // Index of the entry written back into printerList after its connect attempt.
            int printerPosition = 0;
            try {
                List<PrintListBean> printerList = PrintListManager.getPrinterList();
                if (printerList != null && printerList.size() > 0) {
                    BluetoothDevice bluetoothDevice;

                    // Every qualifying entry is tried in order, and each attempt closes the socket
                    // left by the one before it. For a list of Bluetooth A, network B and
                    // Bluetooth C, B only triggers notifyBlu(false), A and C are both attempted,
                    // and the callback fires twice, ending with C's result.
                    for (int i = 0; i < printerList.size(); i++) {
                        PrintListBean printListBean = printerList.get(i);
                        // 仅生成蓝牙连接对象
                        if (!"\u84dd\u7259".equals(printListBean.getPrinterType())) {
                            ConnectStateObserver.getInstance().notifyBlu(false);
                            continue;
                        }

                        if (isBluetoothEnabled() && (printListBean != null && printListBean.getBluetoothDevice() != null)) {
                            printerPosition = i;
                            bluetoothDevice = printerList.get(i).getBluetoothDevice();
                        } else {
                            ConnectStateObserver.getInstance().notifyBlu(false);
                            continue;
                        }
                        // The field is not set to null here because the assignment below replaces
                        // it straight away.
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            //蓝牙串口服务对应的UUID
                            socket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                            socket.connect();  //尝试连接
                            LogUtil.logInfo("generateConnect: \n" +
                                    "socket:" + socket + " \n" +
                                    "socket.isConnected():" + socket.isConnected());
                            if (socket.isConnected()) {
                                // Status 2 is stored on success and 0 otherwise, and the change is
                                // persisted by savePrinterList below.
                                printListBean.setConnectStatus(2);
                                PrintUtil.getInstance().setOutputStream(socket.getOutputStream());
                                PrintUtil.getInstance().setPrintListBean(printListBean);
                                LogUtil.logInfo("generateConnect: \n" +
                                        "printListBean:" + printListBean + " \n" +
                                        "socket.getOutputStream():" + socket.getOutputStream());
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            } else {
                                printListBean.setConnectStatus(0);
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                            // Sent as true whenever connect() returned without throwing, including
                            // the branch where isConnected was false.
                            ConnectStateObserver.getInstance().notifyBlu(true);
                            // 在每次连接成功/失败后写入一次, 确保持久化
                            printerList.set(printerPosition, printListBean);
                            PrintListManager.savePrinterList(printerList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                if (socket != null) {
                                    socket.close();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            socket = null;
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            ConnectStateObserver.getInstance().notifyBlu(false);
                        }
                    }
                }
            } catch (Exception e) {
                // Catches failures outside the per-device try, such as an error from
                // PrintListManager.getPrinterList.
                LogUtil.logInfo("generateConnect: \n" +
                        "Exception:" + e.getMessage());
                e.printStackTrace();
                ConnectStateObserver.getInstance().notifyBlu(false);
            }
        };

        cachedExecutor.execute(runnable);
    }

    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getBondedDevices() {
        // Copies the adapter's bonded set into a new list, which is empty when nothing is paired.
        List<BluetoothDevice> datas = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //获取到本机蓝牙适配器已配对的设备
        final Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        //判断有没有配对设备
        if (devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                datas.add(device);
            }
        }
        return datas;
    }

    public void scan(Activity activity, ResultCallback scanCallback) {
        // Stops any helper from an earlier scan before a fresh BluetoothHelper is created.
        disconnectIfActive();
        bluetoothHelper = new BluetoothHelper();
        if (bluetoothHelper == null) return;
        if (bluetoothHelper.isScanning()) {
            return;
        }
        bluetoothHelper.enableBluetooth();
        bluetoothHelper.startScan(activity, new BluetoothStateListener() {
            @Override
            public void onEvent(int state) {
                // Each helper event is moved onto the UI thread, so scanCallback may run several
                // times in one scan.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // State 3 passes the devices from the helper's getConnections, and every
                        // other state passes null, so callers must handle a null result.
                        if (state == 3) {
                            List<BluetoothDeviceInfo> datas = null;
                            datas = bluetoothHelper.getConnections();
                            List<BluetoothDevice> arr = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                arr.add(datas.get(i).getDevice());
                            }
                            scanCallback.onResult(arr);
                        } else {
                            scanCallback.onResult(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取成像类型设备（打印机）
     * <p>
     * 主要设备类型（BluetoothDevice.getBluetoothClass().getMajorDeviceClass()）为 Imaging - 1536
     */
    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getImagingDevices() {
        // Only bonded devices are checked, so an unpaired printer in range is not returned.
        return getDevicesByMajorClass(1536);
    }

    /**
     * 按主要类型获取蓝牙设备
     */
    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getDevicesByMajorClass(int majorClass) {
        // Keeps each bonded device whose major class equals majorClass; for example, with 1536,
        // only imaging-class devices stay.
        List<BluetoothDevice> bluetoothDevices = getBondedDevices();
        List<BluetoothDevice> list = new ArrayList<>();
        for (BluetoothDevice device : bluetoothDevices) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            int cls = bluetoothClass.getMajorDeviceClass();
            if (cls == majorClass) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * 判断蓝牙是否开启
     */
    public boolean isBluetoothEnabled() {
        // Returns false both when the device has no Bluetooth adapter and when the adapter is off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public boolean isDevicePaired(Context context, String address) {
        if (!isBluetoothEnabled()) {
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        List<BluetoothDevice> devices = getBondedDevices();
        if (devices != null && !devices.isEmpty()) {
            for (BluetoothDevice device : devices) {
                if (device.getAddress().equals(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports only the shared socket's local state, not whether the printer is still reachable.
     */
    public boolean isConnected() {
        try {
            if (socket != null && socket.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public boolean isSocketConnected(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            socket.connect();
            if (socket.isConnected()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns null before any connect and after a failed one.
     */
    public BluetoothSocket getSocket() {
        return socket;
    }

    public void requestEnable(Activity activity) {
        // The result comes back to the activity's onActivityResult with request code 666.
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBTIntent, 666);
    }

    public void scanDevices(Activity activity, ResultCallback scanCallback) {
        // Same behaviour as scan, including stopping the current helper first.
        scan(activity, scanCallback);
    }

    public void stopScan() {
        // Shares its body with disconnect, since both end in disconnectIfActive.
        disconnectIfActive();
    }

    public void disconnectIfActive() {
        // Does nothing when scan has never run.
        if (bluetoothHelper != null) {
            bluetoothHelper.stop();
        }
    }
}
