/*
 * Test-prints on a network printer at the IP address and port typed into the dialog. Each tap
 * builds a network connection and passes it to the shared print of TestPrintDialogFragment.
 */
package com.hd.print.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.printlibrary.connection.PrinterConnection;
import com.hd.print.R;

/**
 * Test print on a network printer: its IP address and port (9100 unless changed) are typed in.
 */
public class IPTestDialogFragment extends TestPrintDialogFragment {

    public static IPTestDialogFragment newInstance(int paperWidth, int width, int height, String code) {
        return withArgs(new IPTestDialogFragment(), paperWidth, width, height, code);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflateView();
        // The device list is for Bluetooth only.
        view.findViewById(R.id.printer_test_devices).setVisibility(View.GONE);
        EditText ipEdit = view.findViewById(R.id.printer_test_ip);
        EditText portEdit = view.findViewById(R.id.printer_test_port);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.printer_test_title)
                .setView(view)
                .setPositiveButton(R.string.printer_test_print, null)
                .create();
        // set on show, so a tap keeps the dialog open to show the outcome
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String ip = ipEdit.getText().toString().trim();
            // An empty address ignores the tap and leaves the dialog as it is.
            if (TextUtils.isEmpty(ip)) {
                return;
            }
            // A blank or non-numeric port keeps 9100: "abc" prints to 9100, "9101" to 9101.
            int port = 9100;
            try {
                port = Integer.parseInt(portEdit.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
            // Each tap builds a new connection, so a changed address or port is used on the next
            // tap.
            print(new PrinterConnection.PrinterConnectionBuilder("ip_test")
                    .setConnMethod(PrinterConnection.ConnectMethod.NET)
                    .setIpAddress(ip)
                    .setPort(port)
                    .build());
        }));
        return dialog;
    }
}
