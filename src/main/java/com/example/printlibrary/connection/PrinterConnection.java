/*
 * Holds one printer port's settings and its open handle, and writes raw bytes through it. The
 * builder fills the settings. openPort (or connect) opens a TCP, RFCOMM or USB handle according to
 * connMethod, write sends through it, isConnected probes whether it is still alive, and closePort
 * drops it. A failed write closes the port and broadcasts a request for PrinterPortService to
 * check its ports. Every method that touches the handles is synchronized on the instance, so an
 * open, a write and a probe never overlap.
 */
package com.example.printlibrary.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.example.printlibrary.utils.UsbDeviceScanner;
import com.quarovo.base.AppConfig;
import com.quarovo.base.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.UUID;
import java.util.Vector;

/**
 * One printer port: a TCP socket (network printers, port 9100 by default), an RFCOMM serial-port
 * socket (Bluetooth) or the bulk-OUT endpoint of interface 0 (USB), to which raw printer bytes are
 * written.
 */
public class PrinterConnection {

    private static final String TAG = "PrinterConnection";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Milliseconds allowed for the TCP connect only; the Bluetooth connect is given no timeout
     * here.
     */
    private static final int CONNECT_TIMEOUT = 3000;
    /**
     * USB writes go out in bulk transfers of at most this many bytes.
     */
    private static final int USB_CHUNK = 16384;
    /** state extra of action_connect_state that asks PrinterPortService to check its ports */
    public static final int STATE_CHECK = 17;

    public enum ConnectMethod {
        USB, NET, BLUETOOTH
    }

    /**
     * The one setting updateConfig cannot change; it also tags the state broadcast.
     */
    private final String id;
    private ConnectMethod connMethod;
    private String ipAddress;
    private int port = 9100;
    private String bltAddress;
    private String bltName;
    private UsbDevice usbDevice;
    private Context context;

    private Socket socket;
    private BluetoothSocket bluetoothSocket;
    private OutputStream outputStream;
    private UsbDeviceConnection usbConnection;
    private UsbInterface usbInterface;
    private UsbEndpoint usbEndpoint;
    /**
     * True only between a successful open and the next closePort or failed probe; write refuses to
     * send while it is false.
     */
    private volatile boolean connected;
    private String lastError;

    private PrinterConnection(PrinterConnectionBuilder builder) {
        this.id = builder.id;
        apply(builder);
    }

    /**
     * Copies every setting except id; the builder's port is 9100 unless it was set.
     */
    private void apply(PrinterConnectionBuilder builder) {
        connMethod = builder.connMethod;
        ipAddress = builder.ipAddress;
        port = builder.port;
        bltAddress = builder.bltAddress;
        bltName = builder.bltName;
        usbDevice = builder.usbDevice;
        context = builder.context;
    }

    /** Takes the builder's settings; an open port is closed, as it may lead to the old device. */
    public synchronized void updateConfig(PrinterConnectionBuilder builder) {
        // Closing first means no handle to the old device outlives the change; the port stays
        // closed until the next openPort.
        closePort();
        apply(builder);
    }

    /** Opens the port; on failure the reason is kept for getLastError. */
    public synchronized boolean openPort() {
        try {
            // open first closes any old handle and sets connected only as its last step, so after
            // a throw connected is false and this method returns false.
            open();
            lastError = null;
        } catch (Exception e) {
            // Some exceptions carry no message, so toString is used instead and the error is never
            // null after a failure.
            lastError = e.getMessage() != null ? e.getMessage() : e.toString();
            LogUtil.logVerboseTagged(TAG, "openPort " + getPortName() + " failed: " + lastError);
        }
        return connected;
    }

    @SuppressLint("MissingPermission")
    private void open() throws IOException {
        // Clears any earlier handle so a reopen never keeps an old socket or USB claim; a null
        // connMethod then makes the switch throw, which openPort records as the error.
        closePort();
        switch (connMethod) {
            case NET:
                // The socket is stored in the field only after connect succeeds, so a failed
                // attempt leaves socket null and the half-made one is closed here.
                Socket s = new Socket();
                try {
                    // Blocks for at most CONNECT_TIMEOUT ms; keep-alive then lets the OS notice a
                    // dead peer on an idle link.
                    s.connect(new InetSocketAddress(ipAddress, port), CONNECT_TIMEOUT);
                    s.setKeepAlive(true);
                    outputStream = s.getOutputStream();
                } catch (IOException e) {
                    s.close();
                    throw e;
                }
                socket = s;
                break;
            case BLUETOOTH:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    throw new IOException("蓝牙未开启");
                }
                // Builds an RFCOMM socket to the stored address; connect below blocks until it
                // succeeds or fails.
                BluetoothSocket bs = adapter.getRemoteDevice(bltAddress).createRfcommSocketToServiceRecord(SPP_UUID);
                try {
                    bs.connect();
                    outputStream = bs.getOutputStream();
                } catch (IOException e) {
                    bs.close();
                    throw e;
                }
                bluetoothSocket = bs;
                break;
            case USB:
                if (usbDevice == null) {
                    throw new IOException("未找到USB打印机");
                }
                UsbManager usbManager = (UsbManager) appContext().getSystemService(Context.USB_SERVICE);
                if (!usbManager.hasPermission(usbDevice)) {
                    // the grant comes back as com.usb.printer.USB_PERMISSION; the next check reconnects
                    UsbDeviceScanner.getInstance().requestPermission(usbDevice);
                    throw new IOException("没有USB设备权限");
                }
                UsbDeviceConnection conn = usbManager.openDevice(usbDevice);
                if (conn == null) {
                    throw new IOException("USB设备无法打开");
                }
                UsbInterface intf = usbDevice.getInterface(0);
                UsbEndpoint out = null;
                // Scans every endpoint without stopping, so if interface 0 has several bulk-OUT
                // endpoints the last one is used.
                for (int i = 0; i < intf.getEndpointCount(); i++) {
                    UsbEndpoint ep = intf.getEndpoint(i);
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        out = ep;
                    }
                }
                // The interface is claimed only when an endpoint was found, and force true
                // detaches any kernel driver holding it; on either failure the device connection
                // is closed before throwing.
                if (out == null || !conn.claimInterface(intf, true)) {
                    conn.close();
                    throw new IOException("USB打印机接口不可用");
                }
                usbConnection = conn;
                usbInterface = intf;
                usbEndpoint = out;
                break;
        }
        // Reached only after the chosen branch has stored its handle.
        connected = true;
        LogUtil.logVerboseTagged(TAG, "openPort " + getPortName());
    }

    public synchronized void closePort() {
        // Also works with nothing open: each handle is closed only if it is set, and then all are
        // cleared.
        connected = false;
        try {
            if (socket != null) {
                socket.close();
            }
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (IOException ignored) {
        }
        if (usbConnection != null) {
            // The claimed interface is released before the device connection is closed.
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
        }
        socket = null;
        bluetoothSocket = null;
        outputStream = null;
        usbConnection = null;
    }

    public boolean connect() {
        return openPort();
    }

    /** Why the last openPort failed, or null. */
    public String getLastError() {
        return lastError;
    }

    public void disconnect() {
        closePort();
    }

    /**
     * A network port is alive until the printer closes the socket: a short read sees the end of
     * the stream (bytes the printer sends are status replies and are dropped).
     */
    public synchronized boolean isConnected() {
        // A closed port is not probed; only openPort can reopen it.
        if (!connected) {
            return false;
        }
        switch (connMethod) {
            case NET:
                try {
                    // A 1 ms read timeout turns the read into a poll; the timeout stays set on the
                    // socket afterwards.
                    socket.setSoTimeout(1);
                    InputStream in = socket.getInputStream();
                    // -1 means the printer closed its end, so the local handles are closed too.
                    if (in.read() == -1) {
                        closePort();
                    }
                } catch (SocketTimeoutException alive) {
                    // nothing to read: still open
                } catch (IOException e) {
                    closePort();
                }
                break;
            case BLUETOOTH:
                // Only the socket's own connection flag is checked; nothing is read or written.
                connected = bluetoothSocket.isConnected();
                break;
            case USB:
                // The device counts as present while the USB manager still lists its device name;
                // once it is unplugged it drops out and connected turns false, but the handles are
                // not closed here.
                connected = usbDevice != null && ((UsbManager) appContext().getSystemService(Context.USB_SERVICE))
                        .getDeviceList().containsKey(usbDevice.getDeviceName());
                break;
        }
        return connected;
    }

    public boolean isOnline() {
        return isConnected();
    }

    /**
     * Writes the bytes to the open port. A failure closes the port and asks PrinterPortService to
     * check (and so reconnect) its ports.
     */
    public synchronized boolean write(byte[] data) {
        // A closed port writes nothing and returns false without a broadcast.
        if (!connected) {
            return false;
        }
        try {
            if (connMethod == ConnectMethod.USB) {
                // For example, 40000 bytes go out as transfers of 16384, 16384 and 7232 bytes,
                // each with a 3000 ms timeout; a negative result on any chunk aborts the rest.
                for (int off = 0; off < data.length; off += USB_CHUNK) {
                    int len = Math.min(USB_CHUNK, data.length - off);
                    if (usbConnection.bulkTransfer(usbEndpoint, data, off, len, 3000) < 0) {
                        throw new IOException("bulkTransfer failed");
                    }
                }
            } else {
                // flush pushes buffered bytes to the socket before success is reported.
                outputStream.write(data);
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            LogUtil.logVerboseTagged(TAG, "write " + getPortName() + " failed: " + e);
            // The port is closed before broadcasting, so the check finds it down; getPortName
            // still works because the settings are kept.
            closePort();
            // setPackage limits delivery to receivers in this app; the extras name the port by id
            // and address, with state STATE_CHECK.
            appContext().sendBroadcast(new Intent("action_connect_state")
                    .setPackage(appContext().getPackageName())
                    .putExtra("id", id)
                    .putExtra("type", getPortName())
                    .putExtra("state", STATE_CHECK));
            return false;
        }
    }

    public boolean sendData(Vector<Byte> data) {
        // Unboxes the Vector into a plain array, as write and bulkTransfer take byte[].
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        return write(bytes);
    }

    private Context appContext() {
        // Falls back to the app-wide context when the builder gave none.
        return context != null ? context : AppConfig.appContext;
    }

    public String getId() {
        return id;
    }

    public ConnectMethod getConnMethod() {
        return connMethod;
    }

    public ConnectMethod getConnectMethod() {
        return connMethod;
    }

    /** For logs and state events: the address the port leads to. */
    public String getPortName() {
        // Examples: host:9100 for a network port and name(address) for Bluetooth; the default
        // branch, USB, gives product(deviceName), with empty strings when no device is set.
        switch (connMethod) {
            case NET:
                return ipAddress + ":" + port;
            case BLUETOOTH:
                return bltName + "(" + bltAddress + ")";
            default:
                return getUsbProductName() + "(" + getUsbDeviceName() + ")";
        }
    }

    /**
     * Unlike updateConfig, this leaves an open port as it is; the new device is used from the next
     * open and in the USB probe.
     */
    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public String getUsbDeviceName() {
        return usbDevice != null ? usbDevice.getDeviceName() : "";
    }

    public String getUsbProductName() {
        return usbDevice != null && usbDevice.getProductName() != null ? usbDevice.getProductName() : "";
    }

    /**
     * This and getProductId give 0 when no USB device is set.
     */
    public int getVendorId() {
        return usbDevice != null ? usbDevice.getVendorId() : 0;
    }

    public int getProductId() {
        return usbDevice != null ? usbDevice.getProductId() : 0;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public String getBltAddress() {
        return bltAddress;
    }

    public String getBltName() {
        return bltName;
    }

    /**
     * Collects the settings; every setter returns the builder for chaining, and nothing is checked
     * until openPort uses the values.
     */
    public static class PrinterConnectionBuilder {
        private final String id;
        private ConnectMethod connMethod;
        private String ipAddress;
        private int port = 9100;
        private String bltAddress;
        private String bltName;
        private UsbDevice usbDevice;
        private Context context;

        public PrinterConnectionBuilder(String id) {
            this.id = id;
        }

        public PrinterConnectionBuilder setConnMethod(ConnectMethod connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public PrinterConnectionBuilder setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public PrinterConnectionBuilder setPort(int port) {
            this.port = port;
            return this;
        }

        public PrinterConnectionBuilder setBltAddress(String bltAddress) {
            this.bltAddress = bltAddress;
            return this;
        }

        public PrinterConnectionBuilder setBltName(String bltName) {
            this.bltName = bltName;
            return this;
        }

        public PrinterConnectionBuilder setUsbDevice(UsbDevice usbDevice) {
            this.usbDevice = usbDevice;
            return this;
        }

        public PrinterConnectionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Label printers take TSPL instead of ESC/POS; the port itself is the same. */
        public PrinterConnectionBuilder setLabelPrinter(boolean labelPrinter) {
            return this;
        }

        /**
         * Each call makes a new, unopened connection from the current settings.
         */
        public PrinterConnection build() {
            return new PrinterConnection(this);
        }
    }
}
