/*
 * Keeps only the latest boolean for each connection kind. Each offer overwrites its field, and
 * each poll returns that field without clearing it, so nothing is actually queued. Every field
 * starts false until its first offer.
 */
package com.example.printlibrary.state;

public class ConnectStateMsgQueue {
    private boolean lastBulDeviceState;
    private boolean lastNetDeviceState;
    private boolean lastUsbDeviceState;
    private boolean lastUsbLabelDeviceState;

    public void offerBul(boolean state) {
        lastBulDeviceState = state;
    }

    public void offerNet(boolean state) {
        lastNetDeviceState = state;
    }

    public void offerUsb(boolean state) {
        lastUsbDeviceState = state;
    }

    public void offerUsbLabel(boolean state) {
        lastUsbLabelDeviceState = state;
    }

    /**
     * Polling has no side effect, so ConnectStateObserver can replay the same values to every
     * newly registered listener.
     */
    public boolean pollBul() {
        return lastBulDeviceState;
    }

    public boolean pollNet() {
        return lastNetDeviceState;
    }

    public boolean pollUsb() {
        return lastUsbDeviceState;
    }

    public boolean pollUsbLabel() {
        return lastUsbLabelDeviceState;
    }
}
