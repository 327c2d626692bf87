/*
 * Listener interface with one boolean state callback for each of four connection kinds.
 */
package com.example.printlibrary.state;

public interface ConnectState {
    void BluConnectState(boolean state);

    void NetConnectState(boolean state);

    void UsbConnectState(boolean state);

    void UsbLabelConnectState(boolean state);
}
