/*
 * Keeps a deduplicated list of nearby and bonded Bluetooth devices, each wrapped in a
 * BluetoothDeviceInfo, and drives discovery through the default adapter. startScan, startScanFor
 * and startQuickScan register a broadcast receiver that feeds devices into addDevice, answer
 * pairing requests through BluetoothReflect, start discovery and schedule stopScan on a Timer.
 * loadBondedDevices only reads the bonded set on a thread. The adapter, receiver, timer, context
 * and listener stored by a start call are what stopScan later cancels, unregisters and notifies,
 * so stopScan depends on the context the receiver was registered with.
 */
package com.example.printlibrary.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.example.printlibrary.listener.BluetoothStateListener;
import com.example.printlibrary.connect.util.BluetoothReflect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class BluetoothHelper {

    /**
     * These match BluetoothStateListener's EVENT_ values and are what this class passes to
     * onEvent.
     */
    public static final int EVENT_STARTED = 1;
    public static final int EVENT_STOPPED = 2;
    public static final int EVENT_FOUND = 3;

    /**
     * Set by each start call and nulled by stopScan. getConnection fetches the default adapter
     * again when this field is null.
     */
    BluetoothAdapter adapter;
    /**
     * Shared by the receivers, the background threads and callers. getConnections hands out this
     * live list, not a copy.
     */
    private volatile List<BluetoothDeviceInfo> devices = new ArrayList<>();
    private BroadcastReceiver receiver = null;
    private boolean scanning = false;
    private Timer timer;
    private BluetoothStateListener listener;
    private Context context;
    /**
     * Empty until startScanFor sets it. It then stays set for later scans and for getTarget.
     */
    private String targetAddress = "";

    /**
     * Adds dev only if it has a non-empty name and its address is not already listed, comparing
     * addresses without regard to case. A listed device with the same name and an address one
     * character away counts as the same printer seen twice and may be replaced. All exceptions are
     * swallowed.
     */
    public synchronized void addDevice(BluetoothDevice dev) {
        try {
            if (dev != null) {
                if (!TextUtils.isEmpty(dev.getName())) {
                    if (isValidName(dev.getName())) {
                        if (!hasAddress(dev.getAddress())) {
                            BluetoothDeviceInfo info = findSimilarDevice(dev.getName(), dev.getAddress());

                            if (info != null) {
                                //Replace the similar device only if the new one is classic, or on older APIs if the known one is not bonded
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                    if (dev.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC)
                                        return;
                                } else {
                                    if (info.getDevice().getBondState() == BluetoothDevice.BOND_BONDED)
                                        return;
                                }

                                // The similar entry is removed before the new one is appended, so
                                // the list never holds both.
                                getConnections().remove(info);
                            }

                            getConnections().add(new BluetoothDeviceInfo(dev));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each device's errors are caught separately, so one failure does not stop the rest from
     * disconnecting.
     */
    public void disconnectAll() {
        for (BluetoothDeviceInfo info : getConnections()) {
            try {
                info.disconnect();
            } catch (Exception e) {
            }
        }
    }

    public void enableBluetooth() {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return;

        if (!adapter.isEnabled())
            adapter.enable();
    }

    public BluetoothDeviceInfo getTarget() {
        return getConnection(targetAddress);
    }

    /**
     * Returns the listed entry for the address if there is one. Otherwise, with Bluetooth on, it
     * returns a fresh BluetoothDeviceInfo that is not added to the list, so two calls give
     * different objects. An empty address, a disabled adapter or an address that getRemoteDevice
     * rejects gives null.
     */
    public BluetoothDeviceInfo getConnection(final String address) {
        if (TextUtils.isEmpty(address))
            return null;
        BluetoothDeviceInfo its = findByAddress(address);
        if (its != null)
            return its;
        if (adapter == null)
            adapter = BluetoothAdapter.getDefaultAdapter();

        if (!adapter.isEnabled())
            return null;

        try {
            BluetoothDevice bd = adapter.getRemoteDevice(address);
            return new BluetoothDeviceInfo(bd);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first entry whose address matches without regard to case wins, and entries without a
     * device are skipped.
     */
    public synchronized BluetoothDeviceInfo findByAddress(String address) {
        try {
            for (BluetoothDeviceInfo info : getConnections()) {
                if (info.getDevice() != null)
                    if (info.getDevice().getAddress().equalsIgnoreCase(address))
                        return info;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public synchronized List<BluetoothDeviceInfo> getConnections() {
        return devices;
    }

    public synchronized boolean hasAddress(String address) {
        try {
            for (BluetoothDeviceInfo info : getConnections()) {
                if (info.getDevice() != null)
                    if (info.getDevice().getAddress().equalsIgnoreCase(address))
                        return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Devices with an empty name never match, and the comparison ignores case.
     */
    public synchronized BluetoothDeviceInfo findByName(String name) {
        try {
            for (BluetoothDeviceInfo info : getConnections()) {
                if (info.getDevice() != null) {
                    if (!TextUtils.isEmpty(info.getDevice().getName())) {
                        if (info.getDevice().getName().equalsIgnoreCase(name))
                            return info;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Used by addDevice to spot one printer listed twice: a listed device with the same name,
     * ignoring case, but a non-identical address. Example: two addresses equal except for their
     * last character give different == 1 and match. An empty name or address, or an empty list,
     * gives null.
     */
    public BluetoothDeviceInfo findSimilarDevice(String name, String address) {
        if (TextUtils.isEmpty(name))
            return null;
        if (TextUtils.isEmpty(address))
            return null;
        if (getConnections().isEmpty())
            return null;

        try {
            for (int i = 0; i < getConnections().size(); i++) {
                BluetoothDeviceInfo info = getConnections().get(i);

                if (info == null)
                    continue;

                if (info.getDevice() == null)
                    continue;

                if (TextUtils.isEmpty(info.getDevice().getName()))
                    continue;

                if (TextUtils.isEmpty(info.getDevice().getAddress()))
                    continue;

                if (!name.equalsIgnoreCase(info.getDevice().getName()))
                    continue;

                // Identical addresses are already caught by hasAddress, so only near-matches go on
                // to the character count.
                if (address.equalsIgnoreCase(info.getDevice().getAddress()))
                    continue;

                //Addresses must have the same length
                if (address.length() != info.getDevice().getAddress().length())
                    continue;

                char[] cA = address.toCharArray();
                char[] cB = info.getDevice().getAddress().toCharArray();

                //Addresses must differ in exactly one character
                int different = 0;
                for (int j = 0; j < cA.length; j++) {
                    if (cA[j] != cB[j])
                        different++;
                }
                if (different == 1) {
                    return info;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Accepts any non-empty name.
     */
    public boolean isValidName(String name) {
        return (!TextUtils.isEmpty(name));
    }

    /**
     * Clearing the listener first keeps stopScan from sending EVENT_STOPPED. Each device is then
     * reset, which drops its listener and closes its socket, before the list is emptied.
     */
    public void stop() {
        listener = null;
        stopScan();
        resetAll();
        devices.clear();
    }

    public void resetAll() {
        for (BluetoothDeviceInfo info : getConnections()) {
            try {
                info.reset();
            } catch (Exception e) {
            }
        }
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * Example of the type rule: DEVICE_TYPE_DUAL (3) sorts before DEVICE_TYPE_CLASSIC (1), and
     * type is compared only on API 18 and later. Collections.sort is stable, so entries that
     * compare equal keep their insertion order.
     */
    public synchronized void sortDevices() {
        Collections.sort(getConnections(), new Comparator<BluetoothDeviceInfo>() {
            @Override
            public int compare(BluetoothDeviceInfo cA, BluetoothDeviceInfo cB) {

                boolean bondedA = cA.getDevice().getBondState() == BluetoothDevice.BOND_BONDED;
                boolean bondedB = cB.getDevice().getBondState() == BluetoothDevice.BOND_BONDED;
                if (bondedA != bondedB) {
                    //bonded first
                    return bondedA ? -1 : 1;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                        && cA.getDevice().getType() != cB.getDevice().getType()) {
                    //higher device type first
                    return cA.getDevice().getType() > cB.getDevice().getType() ? -1 : 1;
                } else {
                    //others
                    return 0;
                }
            }
        });
    }

    /**
     * Stops any earlier scan first, which sends EVENT_STOPPED to the previous listener. It then
     * returns silently if context or listener is null.
     */
    public void startScan(final Context context, final BluetoothStateListener listener) {
        stopScan();

        if (context == null || listener == null)
            return;
        this.context = context;
        this.listener = listener;

        adapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only requests that the radio turn on. If isEnabled() is still false here, the
        // scan ends with EVENT_STOPPED and no receiver is registered.
        adapter.enable();
        if (!adapter.isEnabled()) {
            listener.onEvent(EVENT_STOPPED);
            return;
        }
        scanning = true;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Pairing requests are consumed here. The broadcast is aborted and pairing is
                // confirmed through reflection, falling back to cancelling user input. PIN "1234"
                // is tried first, then "0000" if that setPin returns false.
                if (action.equals("android.bluetooth.device.action.PAIRING_REQUEST")) {//配对请求
                    this.abortBroadcast();
                    try {
                        BluetoothReflect.setPairingConfirmation(device.getClass(), device, true);
                    } catch (Exception e) {
                        try {
                            BluetoothReflect.cancelPairingUserInput(device);
                        } catch (Exception exe) {
                            exe.printStackTrace();
                            return;
                        }
                    }
                    try {
                        if (!BluetoothReflect.setPin(device.getClass(), device, "1234")) {
                            BluetoothReflect.setPin(device.getClass(), device, "0000");
                        }
                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                } else {
                    //if name is not null
                    if (device != null)
                        if (device.getName() != null)
                            if (!TextUtils.isEmpty(device.getName())) {
                                //Skip if the connection already exists
                                if (!hasAddress(device.getAddress())) {
                                    // Actions without EXTRA_DEVICE, such as adapter state changes,
                                    // leave device null and add nothing. A bond-state change for
                                    // an unlisted named device adds it just as a discovery would.
                                    addDevice(device);
                                    if (listener != null)
                                        listener.onEvent(EVENT_FOUND);
                                }
                            }
                }
            }
        };

        //add the target address and the bonded devices in the background
        new Thread(new Runnable() {
            // Reads the adapter field before each step, so once stopScan has nulled it the thread
            // returns early. EVENT_FOUND is sent after the bonded set even if nothing new was
            // added.
            public void run() {
                if (!TextUtils.isEmpty(targetAddress)) {
                    if (adapter == null)
                        return;

                    try {
                        // getRemoteDevice accepts any well-formed address, so the target is listed
                        // even before it is seen in range.
                        BluetoothDevice device = adapter.getRemoteDevice(targetAddress);
                        if (device != null) {
                            addDevice(device);
                            if (listener != null)
                                listener.onEvent(EVENT_FOUND);
                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    if (adapter == null)
                        return;
                    Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();

                    for (BluetoothDevice device : pairedDevices) {
                        addDevice(device);
                    }

                    if (listener != null)
                        listener.onEvent(EVENT_FOUND);
                } catch (Exception e) {
                }
            }
        }).start();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        // The receiver is tied to this context, and stopScan unregisters it through the stored
        // context field.
        context.registerReceiver(receiver, filter);
        adapter.startDiscovery();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                stopScan();
            }
        };

        timer = new Timer();
        // After 30 s stopScan runs on the Timer's thread, so that EVENT_STOPPED reaches the
        // listener off the calling thread.
        timer.schedule(task, 30000);//30s

        // Sent after the background thread has started, so an EVENT_FOUND from that thread can
        // reach the listener before EVENT_STARTED.
        listener.onEvent(EVENT_STARTED);
    }

    /**
     * Stores targetAddress before starting, so the background thread in startScan adds that device
     * first.
     */
    public void startScanFor(final Context context, final BluetoothStateListener listener, String targetAddress) {
        this.targetAddress = targetAddress;
        startScan(context, listener);
    }

    /**
     * Works like startScan, but first disconnects and clears every known device. It loads no
     * bonded devices, answers pairing requests only for targetAddress, and stops after 15 s.
     */
    public void startQuickScan(final Context context, final BluetoothStateListener listener) {
        stopScan();

        if (context == null || listener == null)
            return;
        this.context = context;
        this.listener = listener;

        adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        if (!adapter.isEnabled())
        {
            listener.onEvent(EVENT_STOPPED);
            return;
        }

        disconnectAll();
        devices.clear();

        scanning = true;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (action.equals("android.bluetooth.device.action.PAIRING_REQUEST")) {//配对请求
                    // Requests that carry no device, or a device other than the target, are left
                    // to the system.
                    if (device == null || !device.getAddress().equalsIgnoreCase(targetAddress))
                        return;
                    this.abortBroadcast();
                    try {
                        BluetoothReflect.setPairingConfirmation(device.getClass(), device, true);
                    } catch (Exception e) {
                        try {
                            BluetoothReflect.cancelPairingUserInput(device);
                        } catch (Exception exe) {
                            exe.printStackTrace();
                            return;
                        }
                    }
                    try {
                        if (!BluetoothReflect.setPin(device.getClass(), device, "1234")) {
                            BluetoothReflect.setPin(device.getClass(), device, "0000");
                        }
                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                } else {
                    //if name is not null
                    if (device != null)
                        if (device.getName() != null)
                            if (!TextUtils.isEmpty(device.getName())) {
                                //Skip if the connection already exists
                                if (!hasAddress(device.getAddress())) {
                                    addDevice(device);
                                    listener.onEvent(EVENT_FOUND);
                                }
                            }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        context.registerReceiver(receiver, filter);
        adapter.startDiscovery();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                stopScan();
            }
        };

        timer = new Timer();
        timer.schedule(task, 15000);//15s

        listener.onEvent(EVENT_STARTED);
    }

    /**
     * Lists bonded devices without discovery or a receiver, and returns with no event if Bluetooth
     * is off. The thread reports EVENT_FOUND, then clears scanning and reports EVENT_STOPPED.
     */
    public void loadBondedDevices(final Context context, final BluetoothStateListener listener) {
        if (context == null || listener == null)
            return;
        this.context = context;
        this.listener = listener;

        adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled())
            return;

        scanning = true;
        listener.onEvent(EVENT_STARTED);

        // The thread uses this local copy because stopScan can null the adapter field while the
        // thread runs.
        final BluetoothAdapter bondedAdapter = adapter;
        new Thread(new Runnable() {
            public void run() {
                Set<BluetoothDevice> pairedDevices = bondedAdapter.getBondedDevices();
                for (BluetoothDevice device : pairedDevices) {
                    addDevice(device);
                }
                listener.onEvent(EVENT_FOUND);
                scanning = false;
                listener.onEvent(EVENT_STOPPED);
            }
        }).start();
    }

    /**
     * Can run repeatedly and from the Timer's thread, since each step checks for null first. If
     * unregisterReceiver throws, the exception is ignored and receiver keeps its value.
     */
    public void stopScan() {

        scanning = false;

        if (timer != null)
            timer.cancel();
        timer = null;

        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            receiver = null;
        } catch (Exception e) {
        }

        if (adapter != null)
            adapter.cancelDiscovery();
        // Nulling the adapter also makes startScan's background thread return early, and it makes
        // getConnection fetch the default adapter again.
        adapter = null;

        // Notifies whichever listener the last start call stored. stop() clears the listener first
        // so this stays silent.
        if (listener != null) {
            listener.onEvent(EVENT_STOPPED);
        }
    }


}
