/*
 * Holds one printer's connection settings under an id, with one field group per transport:
 * Bluetooth name and address, USB device name, product name and ids, network IP and port, and
 * serial path and baud rate. The transport is kept as the enum constant's name string, and
 * getConnMethod converts it back on each call. The bulk setters fill one group, log it and return
 * this for chaining. clear wipes every group but keeps the id and transport, so the object still
 * names its printer.
 */
package com.example.printlibrary.config;

import android.util.Log;

import com.example.printlibrary.connection.PrinterConnection;

import java.io.Serializable;

public class PrinterConfig implements Serializable {

    private static final String TAG = PrinterConfig.class.getSimpleName();

    private String id;
    //连接方式 USB NET BLUETOOTH
    private String connMethod;

    //蓝牙 配置信息
    private String bltName;
    private String bltAddress;

    //USB 配置信息
    private String usbDeviceName;
    private String usbProductName;
    private int productId;
    private int vendorId;

    //NET 配置信息
    private String ipAddress;
    /**
     * Defaults to 9100, and clear restores 9100 rather than zero, while the other numeric fields
     * go back to 0.
     */
    private int port = 9100;

    //串口配置信息
    private String serialPortPath;
    private int baudRate;

    /**
     * Leaves id and connMethod null, so getConnMethod throws until setConnMethod or
     * setConnectMethod supplies a method.
     */
    public PrinterConfig() {}

    public PrinterConfig(String id, PrinterConnection.ConnectMethod connMethod) {
        this.id = id;
        // Stores the constant's name, which getConnMethod turns back with valueOf; a null
        // connMethod argument throws here on name().
        this.connMethod = connMethod.name();
    }

    public void setUsbProductName(String usbProductName) {
        this.usbProductName = usbProductName;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getBaudRate() {
        return this.baudRate;
    }

    public String getBltAddress() {
        return this.bltAddress;
    }

    public String getBltName() {
        return this.bltName;
    }

    /**
     * Strings become empty rather than null, and numbers become 0 except port; id and connMethod
     * are left as they were.
     */
    public void clear(){
        bltName = "";
        bltAddress = "";
        usbDeviceName = "";
        usbProductName = "";
        productId = 0;
        vendorId = 0;
        ipAddress = "";
        port = 9100;
        serialPortPath = "";
        baudRate = 0;
    }

    public PrinterConnection.ConnectMethod getConnMethod() {
        // valueOf throws IllegalArgumentException when the stored name is empty, as after
        // setConnMethod(null), and NullPointerException when no method was ever set.
        return PrinterConnection.ConnectMethod.valueOf(this.connMethod);
    }

    public String getId() {
        return this.id;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public int getPort() {
        return this.port;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getSerialPortPath() {
        return this.serialPortPath;
    }

    public String getUsbDeviceName() {
        return this.usbDeviceName;
    }

    public String getUsbProductName() {
        return this.usbProductName;
    }

    public int getVendorId() {
        return this.vendorId;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setBltAddress(String bltAddress) {
        this.bltAddress = bltAddress;
    }

    /**
     * Sets both Bluetooth fields together, logs them and returns this so the call can be chained
     * after construction.
     */
    public PrinterConfig setBltConfig(String bltAddress, String bltName) {
        this.bltAddress = bltAddress;
        this.bltName = bltName;
        Log.d(TAG, "setBltConfig: " + bltAddress + "//" + bltName);
        return this;
    }

    public void setBltName(String bltName) {
        this.bltName = bltName;
    }

    public void setConnMethod(PrinterConnection.ConnectMethod connectMethod) {
        // A null method is stored as an empty string, which getConnMethod cannot convert back.
        this.connMethod = connectMethod != null ? connectMethod.name() : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Replaces the port as well, so passing 0 overwrites the 9100 default.
     */
    public PrinterConfig setNetConfig(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
        Log.d(TAG, "setNetConfig: " + ipAddress + ":" + port);
        return this;
    }

    @Override
    public String toString() {
        return "PrinterConfig{" +
                "id='" + id + '\'' +
                ", connMethod='" + connMethod + '\'' +
                ", bltName='" + bltName + '\'' +
                ", bltAddress='" + bltAddress + '\'' +
                ", usbDeviceName='" + usbDeviceName + '\'' +
                ", usbProductName='" + usbProductName + '\'' +
                ", productId=" + productId +
                ", vendorId=" + vendorId +
                ", ipAddress='" + ipAddress + '\'' +
                ", port=" + port +
                ", serialPortPath='" + serialPortPath + '\'' +
                ", baudRate=" + baudRate +
                '}';
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Fills the serial group and returns this; the baud rate is stored as given, with no range
     * check.
     */
    public PrinterConfig setSerialConfig(String serialPortPath, int baudRate) {
        this.serialPortPath = serialPortPath;
        this.baudRate = baudRate;
        Log.d(TAG, "setSerialConfig: " + serialPortPath + "//" + baudRate);
        return this;
    }

    public void setSerialPortPath(String serialPortPath) {
        this.serialPortPath = serialPortPath;
    }

    /**
     * PrinterDeviceManager matches USB connections on product name, product id and vendor id, so
     * the four values set here should describe the same device.
     */
    public PrinterConfig setUsbConfig(String usbDeviceName, String usbProductName, int productId, int vendorId) {
        this.usbDeviceName = usbDeviceName;
        this.usbProductName = usbProductName;
        this.productId = productId;
        this.vendorId = vendorId;
        Log.d(TAG, "setUsbConfig: " + usbDeviceName + "//" + usbProductName + "//" + productId + "//" + vendorId);
        return this;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }

    // the names the settings screen uses for the members above
    public void setConnectMethod(PrinterConnection.ConnectMethod connectMethod) { setConnMethod(connectMethod); }
    /**
     * These aliases share fields with the members above: Bt name is bltName, MAC address is
     * bltAddress, USB name is usbProductName rather than usbDeviceName, and ip is ipAddress.
     */
    public String getBtName() { return bltName; }
    public void setBtName(String btName) { bltName = btName; }
    public String getMacAddress() { return bltAddress; }
    public void setMacAddress(String macAddress) { bltAddress = macAddress; }
    public String getUsbName() { return usbProductName; }
    public void setUsbName(String usbName) { usbProductName = usbName; }
    public String getIp() { return ipAddress; }
    public void setIp(String ip) { ipAddress = ip; }
}
