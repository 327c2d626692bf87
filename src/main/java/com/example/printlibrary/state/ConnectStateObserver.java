/*
 * Process-wide broadcaster of connection states. A notify call for one of four connection kinds
 * passes the boolean to every registered ConnectState in registration order, then records it in a
 * ConnectStateMsgQueue. Registering a listener replays the last recorded value of all four kinds
 * to every registered listener, not only the new one. A kind that has never been notified replays
 * as false.
 */
package com.example.printlibrary.state;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConnectStateObserver {
    private final String TAG = ConnectStateObserver.class.getSimpleName();

    private List<ConnectState> connectStateList = new ArrayList<>();
    // 存储4种设备最后一次状态
    private ConnectStateMsgQueue connectStateMsgQueue = new ConnectStateMsgQueue();

    /**
     * The instance is volatile, so a thread that skips the synchronized block still sees the fully
     * built object.
     */
    private static volatile ConnectStateObserver instance = null;

    public static ConnectStateObserver getInstance() {
        if (instance == null) {
            synchronized (ConnectStateObserver.class) {
                if (instance == null) {
                    instance = new ConnectStateObserver();
                }
            }
        }
        return instance;
    }

    private ConnectStateObserver() {
    }

    /**
     * 立即获得4种设备状态
     */
    private void notifyState() {
        // All four values are read before any callback runs. Re-notifying them stores the same
        // values back, so the recorded state stays unchanged while listeners are called again.
        boolean pollBul = connectStateMsgQueue.pollBul();
        boolean pollNet = connectStateMsgQueue.pollNet();
        boolean pollUsb = connectStateMsgQueue.pollUsb();
        boolean pollUsbLabel = connectStateMsgQueue.pollUsbLabel();

        notifyBlu(pollBul);
        notifyNet(pollNet);
        notifyUsb(pollUsb);
        notifyUsbLabel(pollUsbLabel);
    }

    public void notifyBlu(boolean isConnected) {
        // If a callback registers or unregisters a listener during this loop, the ArrayList
        // changes mid-iteration and the for-each can throw ConcurrentModificationException.
        for (ConnectState connectState : connectStateList) {
            connectState.BluConnectState(isConnected);
        }
        // The value is recorded only after the callbacks, and registerConnectState replays it to
        // later listeners.
        connectStateMsgQueue.offerBul(isConnected);

        Log.d(TAG, "接收到蓝牙连接状态" + (isConnected ? "成功" : "失败"));
    }

    public void notifyNet(boolean isConnected) {
        for (ConnectState connectState : connectStateList) {
            connectState.NetConnectState(isConnected);
        }
        connectStateMsgQueue.offerNet(isConnected);

        Log.d(TAG, "接收到网口连接状态" + (isConnected ? "成功" : "失败"));
    }

    public void notifyUsb(boolean isConnected) {
        for (ConnectState connectState : connectStateList) {
            connectState.UsbConnectState(isConnected);
        }
        connectStateMsgQueue.offerUsb(isConnected);

        Log.d(TAG, "接收到USB连接状态" + (isConnected ? "成功" : "失败"));
    }

    public void notifyUsbLabel(boolean isConnected) {
        for (ConnectState connectState : connectStateList) {
            connectState.UsbLabelConnectState(isConnected);
        }
        connectStateMsgQueue.offerUsbLabel(isConnected);

        Log.d(TAG, "接收到标签打印连接状态" + (isConnected ? "成功" : "失败"));
    }

    public void registerConnectState(ConnectState state) {
        // contains uses equals, so a listener is never added twice. A repeat registration still
        // triggers the replay below.
        if (!connectStateList.contains(state)) {
            connectStateList.add(state);
        }

        notifyState();
    }

    public void unregisterConnectState(ConnectState state) {
        // Removing a listener that was never registered has no effect.
        connectStateList.remove(state);
    }

}
