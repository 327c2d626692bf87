/*
 * Keeps one process-wide registry of printer connections keyed by config id, builds or refreshes
 * them from PrinterConfig values, and keeps USB entries in step as devices come and go.
 * createPortWithConfig reuses the entry for a config's id or registers a new one, and
 * isPortConflicting checks a config against the other entries. USB attach and detach events go
 * through handleUsbChange, which either rebinds a connection to a device's new path or closes it
 * while leaving it registered. Ids put in illegalIds are closed and dropped by closeIllegalPorts,
 * and savePrinterConfig writes a config into the JSON printer list held by AppHelper. Only
 * handleUsbChange, closeAllPorts and closeIllegalPorts lock on the instance.
 */
package com.example.printlibrary.connection;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.text.TextUtils;

import com.example.printlibrary.bean.PrintListBean;
import com.example.printlibrary.config.PrinterConfig;
import com.example.printlibrary.utils.UsbDeviceScanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarovo.base.AppHelper;
import com.quarovo.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrinterDeviceManager {

    private static final String TAG = "PrinterDeviceManager";
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile PrinterDeviceManager instance;

    /**
     * Keyed by PrinterConfig id; a USB entry closed by closeUsbPort stays here, closed, until
     * updateUsbPort reopens it or the entry is removed.
     */
    private Map<String, PrinterConnection> ports = new HashMap<>();
    /**
     * Ids waiting for closeIllegalPorts, which closes and removes those ports and then empties
     * this list.
     */
    private List<String> illegalIds = new ArrayList<>();

    /**
     * 关闭端口
     */
    private void closePort(String id, PrinterConnection factoryManager){
        // The map entry is removed even when the connection is null, so a null placeholder does
        // not survive.
        if (factoryManager != null){
            factoryManager.closePort();
            LogUtil.logVerboseTagged(TAG,"closePort() id -> " + id);
        }
        ports.remove(id);
    }

    public static PrinterDeviceManager getInstance() {
        if (instance == null) {
            synchronized (PrinterDeviceManager.class) {
                if (instance == null) {
                    instance = new PrinterDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断打印机列表中是否已存在相同的配置
     * @return true-存在 false-不存在
     */
    private boolean containsSameConfig(PrinterConfig config, List<PrintListBean> printerList){
        // Scans stored entries of the same transport and stops at the first match. NET needs a
        // non-empty IP and an equal port, so the same IP on 9100 and on 9101 counts as two
        // printers. BLUETOOTH needs an equal address and name, with the stored name non-empty. USB
        // compares product name, product id and vendor id, but not the device path. The entry with
        // the config's own id is not skipped, so re-saving unchanged settings is reported as
        // existing.
        boolean isExist = false;
        for (PrintListBean bean : printerList){
            PrinterConfig config1 = bean.getPrinterConfig();
            if (config1 == null){
                continue;
            }
            if (config.getConnMethod() != config1.getConnMethod()){
                continue;
            }
            switch (config.getConnMethod()){
                case NET:
                    if (!TextUtils.isEmpty(config.getIpAddress())
                        && config.getIpAddress().equals(config1.getIpAddress())
                        && config.getPort() == config1.getPort()){
                        isExist = true;
                    }
                    break;
                case BLUETOOTH:
                    if (!TextUtils.isEmpty(config.getBltAddress())
                        && !TextUtils.isEmpty(config1.getBltName())
                        && config.getBltAddress().equals(config1.getBltAddress())
                        && config1.getBltName().equals(config.getBltName())){
                        isExist = true;
                    }
                    break;
                case USB:
                    if (!TextUtils.isEmpty(config.getUsbProductName())
                        && config.getUsbProductName().equals(config1.getUsbProductName())
                        && config.getProductId() == config1.getProductId()
                        && config.getVendorId() == config1.getVendorId()){
                        isExist = true;
                    }
                    break;
                default:break;
            }
            if (isExist){
                break;
            }
        }
        return isExist;
    }

    /**
     * 处理端口
     * @param isUpdate true-更新端口 false-关闭端口
     */
    private void handleUsbChange(UsbDevice usbDevice, boolean isUpdate) {
        synchronized (this) {
            try {
                // A null device does nothing, and any exception in the loop is printed and ends
                // the scan.
                if (usbDevice != null) {
                    Iterator<Map.Entry<String, PrinterConnection>> iter = ports.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, PrinterConnection> entry = iter.next();
                        String key = entry.getKey();
                        PrinterConnection printer = entry.getValue();
                        if (printer == null){
                            continue;
                        }
                        if (PrinterConnection.ConnectMethod.USB != printer.getConnMethod()){
                            continue;
                        }
                        if (isUpdate){
                            // UsbDevice.getProductName exists only from API 21; below it, or when
                            // the device reports no name, the name is empty, so only configs with
                            // an empty product name match.
                            String productName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                    ? usbDevice.getProductName()
                                    : "";
                            if (productName == null){
                                productName = "";
                            }
                            // The same product name, vendor id and product id under a different
                            // device path means the same printer now appears at a new path. It is
                            // closed, pointed at the new device and reopened, and the break stops
                            // after the first such entry.
                            if (productName.equals(printer.getUsbProductName())
                                && usbDevice.getVendorId() == printer.getVendorId()
                                && usbDevice.getProductId() == printer.getProductId()
                                && !usbDevice.getDeviceName().equals(printer.getUsbDeviceName())){
                                LogUtil.logVerboseTagged(TAG,"updateUsbPort() id -> " + key
                                    + "  old: " + printer.getUsbDeviceName() + "  new: " + usbDevice.getDeviceName());
                                printer.closePort();
                                printer.setUsbDevice(usbDevice);
                                printer.openPort();
                                break;
                            }
                        }else {
                            // Detach matches on the exact device path plus both ids, and every
                            // matching entry is closed, since this branch has no break.
                            if (usbDevice.getDeviceName().equals(printer.getUsbDeviceName())
                                    && usbDevice.getVendorId() == printer.getVendorId()
                                    && usbDevice.getProductId() == printer.getProductId()) {
                                LogUtil.logVerboseTagged(TAG, "closeUsbPort() id -> " + key + ": " + usbDevice.getDeviceName());
                                // Closed but kept in the map, unlike closePort, so a later
                                // updateUsbPort can rebind it to the device's new path.
                                printer.closePort();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据配置信息判断端口是否已经被占用
     * @param config 打印机端口配置
     * @param isUseDeviceName true-使用usb名称过滤并不包含其它条件 false-使用usb名称和其它配置信息过滤
     */
    public boolean isPortConflicting(PrinterConfig config, boolean isUseDeviceName){
        // An exception during the scan is printed and leaves the result false, because the loop
        // breaks as soon as a conflict is found.
        boolean isConflict = false;//true-端口已被占用 false-端口未被占用
        if (config != null) {
            try {
                String currId = config.getId();
                Iterator<Map.Entry<String, PrinterConnection>> iter = ports.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, PrinterConnection> entry = iter.next();
                    String key = entry.getKey();
                    PrinterConnection value = entry.getValue();
                    // The entry registered under the config's own id is ignored, so a printer
                    // never conflicts with itself.
                    if (!key.equals(currId) && value != null){
                        switch (value.getConnMethod()){
                            case NET:
                                if (!TextUtils.isEmpty(config.getIpAddress())
                                    && value.getIpAddress().equals(config.getIpAddress())
                                    && value.getPort() == config.getPort()){
                                    isConflict = true;
                                }
                                break;
                            case BLUETOOTH:
                                if (!TextUtils.isEmpty(config.getBltAddress())
                                    && !TextUtils.isEmpty(config.getBltName())
                                    && value.getBltAddress().equals(config.getBltAddress())
                                    && value.getBltName().equals(config.getBltName())){
                                    isConflict = true;
                                }
                                break;
                            case USB:
                                // With isUseDeviceName the product-name result is overwritten, so
                                // only the device path decides. For example, two entries with
                                // product name P and ids 1 and 2 but paths A and B conflict when
                                // the flag is false and do not conflict when it is true.
                                isConflict = !TextUtils.isEmpty(config.getUsbProductName())
                                    && value.getUsbProductName().equals(config.getUsbProductName())
                                    && value.getProductId() == config.getProductId()
                                    && value.getVendorId() == config.getVendorId();
                                if (isUseDeviceName){
                                    isConflict = !TextUtils.isEmpty(config.getUsbDeviceName())
                                        && value.getUsbDeviceName().equals(config.getUsbDeviceName());
                                }
                                break;
                            default:break;
                        }
                    }
                    if (isConflict){
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isConflict;
    }

    /**
     * 关闭所有端口
     */
    public void closeAllPorts() {
        synchronized (this) {
            try {
                // iterate over a copy, closePort removes entries from the map
                Iterator<Map.Entry<String, PrinterConnection>> iter = new HashMap<>(ports).entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, PrinterConnection> entry = iter.next();
                    String key = entry.getKey();
                    PrinterConnection printer = entry.getValue();
                    LogUtil.logVerboseTagged(TAG, "closeAllPort() id -> " + key);
                    closePort(key, printer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭非法的端口
     */
    public void closeIllegalPorts(){
        // The empty check runs before locking, so an empty list returns without taking the
        // monitor.
        if (illegalIds.size() <= 0){
            return;
        }
        synchronized (this) {
            try {
                for (String key : illegalIds){
                    if (ports.containsKey(key)){
                        PrinterConnection printer = ports.get(key);
                        LogUtil.logVerboseTagged(TAG, "closeIllegalPrinter() id -> " + key);
                        closePort(key, printer);
                    }
                }
                // Cleared after the loop, so ids that had no registered port are discarded as
                // well; if closing throws, the clear is skipped and the list keeps its ids.
                illegalIds.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void closeUsbPort(UsbDevice usbDevice) {
        handleUsbChange(usbDevice, false);
    }

    /**
     * Returns the registered connection for config.getId(), updated in place when one exists and
     * otherwise newly built and added to the map. It returns null when config is null or no
     * builder could be made. printId only sets the label flag and appears in the log.
     */
    public PrinterConnection createPortWithConfig(Context context, String printId, PrinterConfig config, boolean isUseDeviceName){
        PrinterConnection printerConnection = null;
        if (config != null){
            // Looked up before the switch so that an existing connection object is updated rather
            // than replaced, and anyone holding it sees the new settings.
            PrinterConnection printerConn = getPort(config.getId());
            PrinterConnection.PrinterConnectionBuilder connBuilder = null;
            switch (config.getConnMethod()){
                case NET:
                    if (!TextUtils.isEmpty(config.getIpAddress())) {
                        // The label flag is true only when printId is exactly the fixed string
                        // literal compared here; any other printId builds an ordinary connection.
                        connBuilder = new PrinterConnection
                                .PrinterConnectionBuilder(config.getId())
                                .setConnMethod(PrinterConnection.ConnectMethod.NET)
                                .setIpAddress(config.getIpAddress())
                                .setPort(config.getPort())
                                .setLabelPrinter("标签".equals(printId));
                    }
                    break;
                case BLUETOOTH:
                    if (!TextUtils.isEmpty(config.getBltAddress())) {
                        connBuilder = new PrinterConnection
                                .PrinterConnectionBuilder(config.getId())
                                .setConnMethod(PrinterConnection.ConnectMethod.BLUETOOTH)
                                .setBltAddress(config.getBltAddress())
                                .setBltName(config.getBltName())
                                .setLabelPrinter("标签".equals(printId));
                    }
                    break;
                case USB:
                    // Takes the first attached device whose product name equals the config's. With
                    // isUseDeviceName the ids are not compared; otherwise product id and vendor id
                    // must match too. If no device matches, connBuilder stays null.
                    for(UsbDevice usb : UsbDeviceScanner.getInstance().findDevices(context)){
                        String productName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                ? usb.getProductName()
                                : "";
                        if (productName == null){
                            productName = "";
                        }
                        if (productName.equals(config.getUsbProductName())
                                && (isUseDeviceName
                                ||  (usb.getProductId() == config.getProductId()
                                    && usb.getVendorId() == config.getVendorId()))){
                            connBuilder = new PrinterConnection
                                    .PrinterConnectionBuilder(config.getId())
                                    .setConnMethod(PrinterConnection.ConnectMethod.USB)
                                    .setUsbDevice(usb)
                                    .setContext(context)
                                    .setLabelPrinter("标签".equals(printId));
                            break;
                        }
                    }
                    break;
                default:break;
            }

            if (connBuilder != null){
                if (printerConn != null) {
                    printerConn.updateConfig(connBuilder);
                    printerConnection = printerConn;
                } else {
                    printerConnection = connBuilder.build();
                    PrinterDeviceManager.getInstance().addPort(config.getId(), printerConnection);
                }
            }else {
                // A null builder comes from an empty IP or Bluetooth address, no matching USB
                // device, or another method; nothing is registered and null is returned.
                LogUtil.logVerboseTagged(TAG, "createDeviceConnFactoryManagerWithConfig: " +
                        "printer config is error，please choice other device！"
                        + printId);
            }
        }
        return printerConnection;
    }

    public Map<String, PrinterConnection> getPortMap() {
        // Returns the live map, not a copy, so changes made by callers act on the registry
        // directly.
        return ports;
    }

    public PrinterConnection getPort(String id) {
        // Gives null both for an unknown id and for an id mapped to null.
        return ports.containsKey(id) ? ports.get(id) : null;
    }

    public List<String> getIllegalIds(){return illegalIds;}

    /**
     * 移除端口
     */
    public void removePort(String id){
        // Closes the connection before removing it so it is released along with the entry; unlike
        // closeAllPorts, this takes no lock.
        try {
            if (ports.containsKey(id)){
                PrinterConnection printer = getPort(id);
                if (printer != null){
                    printer.closePort();
                }
                ports.remove(id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void savePrinterConfig(PrinterConfig printerConfig){
        try {
            String beforeStr = AppHelper.INSTANCE.getPrinterListNew();
            LogUtil.logVerboseTagged(TAG,"savePrinterConfig: before: " + beforeStr);
            List<PrintListBean> printerList = null;
            Gson gson = new Gson();
            // An empty stored string, or JSON that parses to null, falls back to an empty list.
            if (!TextUtils.isEmpty(beforeStr)) {
                printerList = gson.fromJson(beforeStr,
                        new TypeToken<List<PrintListBean>>(){}.getType());
            }
            if (printerList == null){
                printerList = new ArrayList<>();
            }
            // A config is written only into an existing bean with the same id, and only if no
            // entry already holds the same device; an empty list stays empty and is saved as [].
            if (printerList.size() > 0){
                if (!containsSameConfig(printerConfig, printerList)){
                    for (PrintListBean bean : printerList){
                        if (bean.getId().equals(printerConfig.getId())){
                            bean.setPrinterConfig(printerConfig);
                        }
                    }
                }else {
                    LogUtil.logVerboseTagged(TAG,"savePrinterConfig: " +
                            "printer device is exist，please choice other device！"
                            + printerConfig);
                }
            }
            // The list is written back even when nothing changed; a parse failure or a bean with a
            // null id ends in the catch and leaves the stored string untouched.
            String afterStr = gson.toJson(printerList);
            LogUtil.logVerboseTagged(TAG,"savePrinterConfig: after: " + afterStr);
            AppHelper.INSTANCE.setPrinterListNew(afterStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addPort(String id, PrinterConnection printer){
        // Replaces any connection already under this id without closing it.
        ports.put(id, printer);
    }

    public void setIllegalIds(List<String> list){
        // Copies the given ids into the existing list, so a list obtained earlier from
        // getIllegalIds sees the new contents.
        illegalIds.clear();
        illegalIds.addAll(list);
    }

    public void updateUsbPort(UsbDevice usbDevice) {
        handleUsbChange(usbDevice, true);
    }

    // the names the settings screen uses for the members above
    public PrinterConnection getConnection(String id) { return getPort(id); }
    public PrinterConnection createConnection(Context context, String printId, PrinterConfig config, boolean isUseDeviceName) {
        return createPortWithConfig(context, printId, config, isUseDeviceName);
    }
    public void removeConnection(String id) { removePort(id); }
    /**
     * isPrinterUsed is isPortConflicting under the name the settings screen uses.
     */
    public boolean isPrinterUsed(PrinterConfig config, boolean isUseDeviceName) { return isPortConflicting(config, isUseDeviceName); }
}
