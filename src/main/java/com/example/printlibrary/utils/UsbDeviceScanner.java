/*
 * Lists attached USB devices whose first interface is printer-class, and records whether any
 * HID-class device was seen under a shared-preferences key. One lazily built instance holds the
 * context, the device list and that flag. findDevices or setContext must set the context before a
 * scan or a permission request, since both read it. requestPermission either asks the system or,
 * when permission is already held, broadcasts the same permission action itself, and then rescans.
 */
package com.example.printlibrary.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.quarovo.base.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UsbDeviceScanner {

    public static final String TAG = "x";
    public static final String USB_PERMISSION_ACTION = "com.usb.printer.USB_PERMISSION";
    private UsbManager usbManager;
    private PendingIntent permissionIntent;
    private Context context;
    private List<UsbDevice> devices = new ArrayList<>();

    /**
     * Only ever set to true, so once any HID device is seen, the saved flag stays true for this
     * instance.
     */
    private boolean hasScanner = false;

    private static volatile UsbDeviceScanner instance;

    public static UsbDeviceScanner getInstance() {
        if (instance == null) {
            synchronized (UsbDeviceScanner.class) {
                if (instance == null) {
                    instance = new UsbDeviceScanner();
                }
            }
        }
        return instance;
    }

    private void scanDevices() {
        try {
            if (usbManager == null) {
                usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            }
            // Cleared on every scan, and findDevices returns this same list object, so references
            // returned earlier see the new contents.
            devices.clear();
            HashMap<String,UsbDevice> deviceList = usbManager.getDeviceList();

            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            if(deviceList.size() >0){
                while(iterator.hasNext()){
                    UsbDevice device = iterator.next();

                    if (device.getInterfaceCount() <= 0) {
                        continue;
                    }

                    // Only the first interface decides the class.
                    UsbInterface usbInterface  = device.getInterface(0);

                    Log.i(TAG, "getDeviceList: "+device);
                    if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        devices.add(device);
                    } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                        hasScanner = true;
                    }

                }
            }

            SpUtil.put("Device_Has_Scanner_Gun", hasScanner);

        } catch (Exception e) {
            // Any failure, such as a null context when usbManager is not yet set, is printed and
            // leaves the list as far as it was filled.
            e.printStackTrace();
        }

    }

    public void requestPermission(UsbDevice device) {
        try {
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // mutable, so the system can add the device and the grant; explicit, as API 34 requires
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(USB_PERMISSION_ACTION).setPackage(context.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

            if (device != null) {
                if (!usbManager.hasPermission(device)) {
                    usbManager.requestPermission(device, permissionIntent);
                } else {
                    // Permission is already granted, so this sends the same action with the device
                    // and a granted flag. A receiver for that action, such as the one
                    // UsbPrinterManager registers, then handles both cases alike.
                    Intent intent = new Intent(USB_PERMISSION_ACTION);
                    intent.putExtra(UsbManager.EXTRA_DEVICE, device);
                    intent.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED,true);
                    context.sendBroadcast(intent);
                }
            }

            findDevices(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UsbDevice> findDevices(Context context) {
        this.context = context;
        scanDevices();
        return devices;
    }

    public List<UsbDevice> getUsbDevices(Context context) {
        return findDevices(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
