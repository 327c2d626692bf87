/*
 * Lists Bluetooth devices from a scan and test-prints on the one tapped. onCreateDialog starts the
 * scan, whose results replace devices, and refresh mirrors them into the adapter rows. A tap on a
 * bonded device builds a Bluetooth PrinterConnection and hands it to print. An unbonded device is
 * kept in pairing while a bond is requested. When onBondStateChanged later finds that device
 * bonded, it repeats the tap, so the print follows the pairing. Dismissal stops the scan.
 */
package com.hd.print.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.printlibrary.bluetooth.BluetoothDeviceInfo;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.utils.BluetoothPrintManager;
import com.hd.print.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Test print on a Bluetooth printer: the paired and the discovered devices are listed; a tapped
 * device is paired first if need be (the print follows once the bond is made), then printed on
 * over the serial-port profile.
 */
@SuppressLint("MissingPermission")
public class BluetoothTestDialogFragment extends TestPrintDialogFragment {

    /**
     * Kept in the same order as the adapter rows, so a row's position indexes this list.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Device waiting for its bond before printing; null when there is none.
     */
    private BluetoothDevice pairing;

    public static BluetoothTestDialogFragment newInstance(int paperWidth, int width, int height, String code) {
        return withArgs(new BluetoothTestDialogFragment(), paperWidth, width, height, code);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflateView();
        // The network address and port fields are not used for Bluetooth.
        view.findViewById(R.id.printer_test_ip).setVisibility(View.GONE);
        view.findViewById(R.id.printer_test_port).setVisibility(View.GONE);
        ListView list = view.findViewById(R.id.printer_test_devices);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, v, position, id) -> onDeviceClick(devices.get(position)));
        BluetoothPrintManager.getInstance().scanDevices(getActivity(), result -> {
            // A null result leaves the current list as it is; otherwise the whole list is
            // replaced.
            if (result != null) {
                devices.clear();
                devices.addAll((List<BluetoothDevice>) result);
                refresh();
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.printer_test_title)
                .setView(view)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The scan is stopped however the dialog closes.
        BluetoothPrintManager.getInstance().stopScan();
        super.onDismiss(dialog);
    }

    private void refresh() {
        adapter.clear();
        for (BluetoothDevice device : devices) {
            // Each row shows the name and address, with a paired mark for bonded devices.
            adapter.add(device.getName() + "  " + device.getAddress()
                    + (device.getBondState() == BluetoothDevice.BOND_BONDED ? "  已配对" : ""));
        }
    }

    private void onDeviceClick(BluetoothDevice device) {
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            print(new PrinterConnection.PrinterConnectionBuilder("bluetooth_test")
                    .setConnMethod(PrinterConnection.ConnectMethod.BLUETOOTH)
                    .setBltAddress(device.getAddress())
                    .setBltName(device.getName())
                    .build());
            return;
        }
        try {
            // Remembered before the bond is requested so onBondStateChanged can find it.
            pairing = device;
            statusView.setText(R.string.printer_test_pairing);
            new BluetoothDeviceInfo(device).ensureBonded();
        } catch (Exception e) {
            // A failure to start pairing is shown in the status line; pairing stays set.
            statusView.setText(getString(R.string.printer_test_failed, e.toString()));
        }
    }

    /** A bond changed: the list shows it, and the device being paired is printed on once bonded. */
    public void onBondStateChanged() {
        // Before onCreateDialog has run there is no list to update.
        if (adapter == null) {
            return;
        }
        refresh();
        if (pairing != null && pairing.getBondState() == BluetoothDevice.BOND_BONDED) {
            BluetoothDevice device = pairing;
            // Cleared before printing so a further bond event doesn't print again.
            pairing = null;
            onDeviceClick(device);
        }
    }
}
