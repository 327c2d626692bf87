/*
 * Gets the UsbManager system service from a Context, reads its map of attached USB devices keyed
 * by device name, and walks each device in that map.
 */
package tools.iboxpay.artisan.tools;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Class UsbDevice查询工具类
 *
 */
public class UsbDeviceUtils {

    private void search(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = devices.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
        }
    }

}
