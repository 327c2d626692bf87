/*
 * Looks up BluetoothDevice methods by name and invokes them on the given device; any lookup or
 * invocation failure reaches the caller as the thrown exception.
 */
package com.example.printlibrary.connect.util;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Calls BluetoothDevice's pairing methods by reflection, as the hidden API once required.
 */
public class BluetoothReflect {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        return (Boolean) createBond.invoke(device);
    }

    public static void setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean confirm) throws Exception {
        // getDeclaredMethod finds only a method declared on btClass itself, while the getMethod
        // lookups also find inherited public ones.
        Method method = btClass.getDeclaredMethod("setPairingConfirmation", boolean.class);
        method.invoke(device, confirm);
    }

    public static void cancelPairingUserInput(BluetoothDevice device) throws Exception {
        Method method = device.getClass().getMethod("cancelPairingUserInput");
        method.invoke(device);
    }

    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
        Method setPin = btClass.getDeclaredMethod("setPin", byte[].class);
        // The pin's bytes in the platform's default charset are the single argument.
        return (Boolean) setPin.invoke(device, new Object[]{pin.getBytes()});
    }
}
