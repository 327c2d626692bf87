/*
 * Scan event callback from BluetoothHelper: 1 started, 2 stopped, 3 found.
 */
package com.example.printlibrary.listener;

public interface BluetoothStateListener {
    public static final int EVENT_STARTED = 1;
    public static final int EVENT_STOPPED = 2;
    public static final int EVENT_FOUND = 3;
    public void onEvent(int EVENT);
}
