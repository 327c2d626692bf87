/*
 * Holds one printer's saved settings as a Serializable record: its identity, connection type, USB,
 * Bluetooth and network address fields, a PrinterConfig, paper width, usage labels, copy counts
 * and a stall. Callers fill it through setters after the no-argument constructor or the
 * three-argument one. connectStatus tracks the link with three int constants. isConfig decides
 * from printerType which PrinterConfig fields must be filled before the printer can be reached.
 */
package com.example.printlibrary.bean;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.example.printlibrary.config.PrinterConfig;
import com.quarovo.base.bean.StallBean;

import java.io.Serializable;

public class PrintListBean implements Serializable {


    private String id;

    private String name;

    private PrinterConfig printerConfig;

    /**
     * Values for connectStatus. Only CONNECTED makes isConnected() return true, so a PAIRED
     * printer still counts as not connected.
     */
    public  static final int DISCONNECTED=0;
    public  static final int PAIRED=1;
    public  static final int CONNECTED=2;

    public int getConnectStatus() {
        return connectStatus;
    }

    /**
     * Starts at DISCONNECTED for both constructors. setConnectStatus stores any int without
     * checking it against the three constants.
     */
    private int connectStatus = DISCONNECTED;

    /**
     * Paper width is kept as a String and defaults to "58".
     */
    private String printWidth="58";

    /**
     * Fixed default labels that stay in place until setPrintUsed or setPrintChu replaces them.
     */
    private String printUsed="收银台";

    private String printChu="合单打印";

    private String printerType;

    private BluetoothDevice bluetoothDevice;

    /**
     * Marked transient, so Java serialization skips the USB handle and a deserialized copy has
     * usbDevice null until setUsbDevice is called again. The usbDeviceName string survives
     * serialization.
     */
    private transient UsbDevice usbDevice;

    private String ipAddress;

    private String ipPort;

    private String bluetoothDeviceName;

    private String usbDeviceName ;

    /**
     * Both counts are Strings that default to "1", and nothing in this class parses or bounds
     * them.
     */
    private String ticketNum = "1";

    private String emptyNum = "1";

    private String printConnect;

    private boolean enableLabel;

    private StallBean stallBean;
    private boolean isRepast;

    public StallBean getStallBean() {
        return stallBean;
    }

    public void setStallBean(StallBean stallBean) {
        this.stallBean = stallBean;
    }

    public boolean getEnableLabel() {
        return enableLabel;
    }

    public void setEnableLabel(boolean enableLabel) {
        this.enableLabel = enableLabel;
    }

    public String getPrintConnect() {
        return printConnect;
    }

    public void setPrintConnect(String printConnect) {
        this.printConnect = printConnect;
    }

    public String getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(String emptyNum) {
        this.emptyNum = emptyNum;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public boolean isRepast() {
        return isRepast;
    }

    public void setRepast(boolean repast) {
        isRepast = repast;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public void setBluetoothDeviceName(String bluetoothDeviceName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
    }

    public String getUsbDeviceName() {
        return usbDeviceName;
    }

    public void setUsbDeviceName(String usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }

    public PrintListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    /**
     * Sets only name, id and printerType. Every other field keeps its declared default, such as
     * connectStatus DISCONNECTED and width "58".
     */
    public PrintListBean(String name, String id, String printerType) {
        this.name = name;
        this.id = id;
        this.printerType = printerType;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public String getIpPort() {
        return ipPort;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public String getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(String printWidth) {
        this.printWidth = printWidth;
    }

    public String getPrintUsed() {
        return printUsed;
    }

    public void setPrintUsed(String printUsed) {
        this.printUsed = printUsed;
    }

    public String getPrintChu() {
        return printChu;
    }

    public void setPrintChu(String printChu) {
        this.printChu = printChu;
    }

    public PrinterConfig getPrinterConfig() {
        return printerConfig;
    }

    public void setPrinterConfig(PrinterConfig printerConfig) {
        this.printerConfig = printerConfig;
    }

    public boolean isConnected(){
        return connectStatus == CONNECTED;
    }

    /**
     * Returns true only when printerConfig exists and holds the field that printerType needs.
     * "USB" and "标签" need a USB device name or product name, "蓝牙" needs a Bluetooth address or
     * name, and "网络" needs an IP address. Any other type gives false.
     */
    public boolean isConfig(){
        if (printerConfig == null){
           return false;
        }
        boolean result = false;
        // printerType must be non-null here, because a switch on a null String throws
        // NullPointerException. Example: type "网络" with an empty ipAddress yields false, and any
        // non-empty ipAddress yields true.
        switch (printerType){
            case "USB":
                result = !TextUtils.isEmpty(printerConfig.getUsbDeviceName()) || !TextUtils.isEmpty(printerConfig.getUsbProductName());
                break;
            case "标签":
                result = !TextUtils.isEmpty(printerConfig.getUsbDeviceName()) || !TextUtils.isEmpty(printerConfig.getUsbProductName());
                break;
            case "蓝牙":
                result = !TextUtils.isEmpty(printerConfig.getBltAddress()) || !TextUtils.isEmpty(printerConfig.getBltName());
                break;
            case "网络":
                result = !TextUtils.isEmpty(printerConfig.getIpAddress());
                break;
            default:
                break;

        }
        return result;
    }


    @Override
    public String toString() {
        // printConnect and isRepast are left out of the output. A null printerConfig or stallBean
        // prints as "null" instead of being dereferenced.
        return "PrintListBean{" +
                "id='" + id + '\'' +
                "name='" + name + '\'' +
                ", printerConfig=" + (printerConfig == null ? null : printerConfig.toString()) +
                ", connectStatus=" + connectStatus +
                ", printWidth='" + printWidth + '\'' +
                ", printUsed='" + printUsed + '\'' +
                ", printChu='" + printChu + '\'' +
                ", printerType='" + printerType + '\'' +
                ", bluetoothDevice=" + bluetoothDevice +
                ", usbDevice=" + usbDevice +
                ", ipAddress='" + ipAddress + '\'' +
                ", ipPort='" + ipPort + '\'' +
                ", bluetoothDeviceName='" + bluetoothDeviceName + '\'' +
                ", usbDeviceName='" + usbDeviceName + '\'' +
                ", ticketNum='" + ticketNum + '\'' +
                ", emptyNum='" + emptyNum + '\'' +
                ", enableLabel='" + enableLabel + '\'' +
                ", stallBean=" + (stallBean == null ? null : stallBean.toString()) +
                '}';
    }
}
