/*
 * Wraps one BluetoothDevice together with its RFCOMM socket, link flags and cached printer
 * details. connect() opens the socket on the calling thread and reports progress to a single
 * ConnectionListener. disconnect() closes the socket and reports STATE_DISCONNECTED, and reset()
 * drops the listener before disconnecting so no callback follows. querySerialNumber() asks the
 * printer for its serial number over the open socket and caches the reply.
 */
package com.example.printlibrary.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.text.TextUtils;

import com.example.printlibrary.connect.util.BluetoothReflect;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothDeviceInfo {
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_DISCONNECTED = 2;
    public static final int STATE_BUSY = 3;
    private BluetoothSocket socket;
    private String printerName = "";
    private BluetoothDevice device;
    private String serialNumber = "";
    private volatile String model = "";
    private volatile String firmware = "";
    private ConnectionListener listener;
    /**
     * These flags are volatile so that values written by the thread running connect() or
     * disconnect() are seen by other threads that read them.
     */
    private volatile boolean connecting = false;
    private volatile boolean connected = false;

    public String getAddress(){
        if(getDevice() != null)
            return getDevice().getAddress();
        else
            return "";
    }


    /**
     * Returns "" when not connected or on any error. Once a serial number has been read it is
     * returned from the cache, so only the first successful call talks to the printer.
     */
    public String querySerialNumber(){
        if(!isConnected())
            return "";

        if(!TextUtils.isEmpty(serialNumber))
            return serialNumber;

        try{
            // A three-byte request is written to the socket's output stream, and the reply is read
            // back from its input stream.
            byte[] request = new byte[]{0x1D, 0x49, 0x45};
            getOutputStream().write(request);

            byte[] possResponse = new byte[11];

            // Waits 500 ms, then checks available() up to 8 times with a 100 ms sleep after each
            // check, stopping early once 11 bytes are waiting. The worst case is about 500 + 8 ×
            // 100 = 1300 ms.
            Thread.sleep(500);
            int i = 0;
            int len = 0;
            do{
                len = getInputStream().available();
                i++;
                Thread.sleep(100);
            }while(i < 8 && len < 11);

            // If at least one byte arrived, up to 11 bytes are read and the whole 11-byte buffer
            // becomes the string. A shorter reply therefore leaves its unused positions as zero
            // characters.
            if(len > 0) {
                getInputStream().read(possResponse, 0, possResponse.length);
                serialNumber = new String(possResponse);
                return serialNumber;
            }
            else{
                return "";
            }
        }catch(Exception e){
            return "";
        }
    }

    public String getPrinterName() {
        return printerName;
    }

    public BluetoothDeviceInfo(BluetoothDevice bd){
        device = bd;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    public String getFirmware() {
        return firmware;
    }

    /**
     * A null socket and a stream error both yield null rather than an exception.
     */
    public InputStream getInputStream(){
        try {
            return socket.getInputStream();
        }catch (Exception e){
            return null;
        }
    }


    public String getDeviceName(){
        if(getDevice() != null)
            return getDevice().getName();
        else
            return "";
    }

    public OutputStream getOutputStream(){
        try {
            return socket.getOutputStream();
        }catch (Exception e){
            return null;
        }
    }

    public String getModel() {
        return model;
    }

    public boolean isBonded(){
        return this.device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public boolean isBonding(){
        return device.getBondState() == BluetoothDevice.BOND_BONDING;
    }

    public boolean isSocketConnected(){

        return socket != null && socket.isConnected();
    }

    public boolean isConnected() {
        return connected;
    }


    public boolean isConnecting(){
        return connecting;
    }

    /**
     * Clearing the listener first means disconnect() sends no STATE_DISCONNECTED callback.
     */
    public void reset(){
        this.listener = null;
        disconnect();
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Throws when there is no device and returns true at once if the device is already bonded.
     * Otherwise it returns whatever BluetoothReflect.createBond reports.
     */
    public boolean ensureBonded() throws Exception {
        if(device == null)
            throw new Exception();
        if(device.getBondState() == BluetoothDevice.BOND_BONDED)
            return true;
        return BluetoothReflect.createBond(device.getClass(), device);
    }

    /**
     * This method blocks, because socket.connect() runs on the calling thread. If a socket is
     * already connected, the listener gets STATE_BUSY and the existing socket is kept.
     */
    public void connect(final ConnectionListener listener){
        this.listener = listener;
        connecting = true;

        if(isSocketConnected()){
            connecting = false;
            if(listener != null)
                listener.onStateChanged(STATE_BUSY);
            return;
        }

        // The listener is already set at this point, so tearing down any previous socket here also
        // sends it STATE_DISCONNECTED.
        disconnect();

        // This is the standard Serial Port Profile UUID.
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                socket = device.createRfcommSocketToServiceRecord(uuid);
            else
                socket = device.createInsecureRfcommSocketToServiceRecord(uuid);

            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            socket.connect();
        }catch (Exception e) {
            //attempt fallback connection
            try {
                // When the UUID-based socket fails, a socket on RFCOMM channel 1 is created
                // through the hidden createRfcommSocket method. If that also fails, socket is left
                // null.
                Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                socket = (BluetoothSocket) m.invoke(device, 1);
                socket.connect();
            } catch (Exception e2) {
                socket = null;
            }
        }

        connecting = false;
        if(!isConnected() && listener != null)
            listener.onStateChanged(STATE_DISCONNECTED);

        if(listener != null)
            listener.onStateChanged(STATE_CONNECTED);
        connected = true;
    }

    /**
     * Close errors are ignored, and socket is nulled and connected cleared in every case, so the
     * same object can be connected again.
     */
    public void disconnect(){
        try{
            if(socket != null)
                socket.close();
        }catch(Exception e){}
        socket = null;

        if(listener != null)
            listener.onStateChanged(STATE_DISCONNECTED);

        connected = false;
    }

    /**
     * Receives one of the STATE_ constants on whichever thread runs connect() or disconnect().
     */
    public interface ConnectionListener{
        /**
         * STATE_CONNECTED
         * STATE_DISCONNECTED
         * STATE_BUSY
         */
        public void onStateChanged(int STATE);
    }
}
