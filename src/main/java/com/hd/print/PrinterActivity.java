/*
 * Printer test screen that gathers paper settings and opens an IP or Bluetooth test dialog with
 * them. The paper width, 80 or 58, comes from a radio group and a height comes from a seek bar,
 * while a width and a code come from two text fields that are read when a test button is clicked.
 * On the Bluetooth path, if the adapter is off, a prompt asks to turn it on and a flag is set, and
 * the registered broadcast receiver opens the test dialog once the adapter reports it is on. If
 * this screen turned Bluetooth on, leaving the screen offers to turn it off again.
 */
package com.hd.print;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarovo.base.touch.ClickRateLimiter;
import com.quarovo.base.utils.ToastUtils;
import com.hd.print.dialogs.BluetoothTestDialogFragment;
import com.hd.print.dialogs.IPTestDialogFragment;

public class PrinterActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Fragment tags used to replace an open dialog and, for the Bluetooth dialog, to reach it from
     * the broadcast receiver.
     */
    private static final String TAG_IP = "ip";
    private static final String TAG_BLUETOOTH = "bluetooth";

    /**
     * Alias of this, passed as the click, radio and seek listener and as the dialog context.
     */
    private PrinterActivity activity = this;

    /**
     * Defaults that hold until the user touches the radio group or the seek bar.
     */
    private int paperWidth = 80;
    private int heightValue = 255;

    private EditText widthEdit;
    private EditText codeEdit;

    /**
     * Null on a device with no Bluetooth; onBluetoothTestClick checks for this before making any
     * other adapter call.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Set after an enable request; the receiver clears it on the first on-state broadcast, so the
     * test dialog opens only once.
     */
    private boolean waitingForEnable = false;
    /**
     * Becomes true once this screen's request has led to Bluetooth turning on; onBackPressed reads
     * it to offer switching Bluetooth off.
     */
    private boolean enabledByApp = false;
    /**
     * The enable prompt, built on first use and reused for later prompts.
     */
    private AlertDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.printer_rb_80) {
            paperWidth = 80;
        } else if (checkedId == R.id.printer_rb_58) {
            paperWidth = 58;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shifts progress up by one, so progress 0 gives a height of 1 and progress 254 gives 255.
        heightValue = progress + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        if (ClickRateLimiter.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.printer_btn_test_ip) {
            showIpTestDialog();
        } else if (id == R.id.printer_btn_test_bluetooth) {
            onBluetoothTestClick();
        } else if (id == R.id.printer_btn_test_usb) {
            showUsbNotSupported();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);

        Toolbar toolbar = findViewById(R.id.printer_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickRateLimiter.isFastClick()) {
                        onBackPressed();
                    }
                }
            });

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }

        findViewById(R.id.printer_btn_test_ip).setOnClickListener(activity);
        findViewById(R.id.printer_btn_test_bluetooth).setOnClickListener(activity);
        findViewById(R.id.printer_btn_test_usb).setOnClickListener(activity);

        widthEdit = findViewById(R.id.printer_edt_width);
        codeEdit = findViewById(R.id.printer_edt_code);


        RadioGroup radioGroup = findViewById(R.id.printer_rg_type);
        radioGroup.setOnCheckedChangeListener(activity);
        SeekBar heightSeek = findViewById(R.id.printer_sb_height);
        heightSeek.setOnSeekBarChangeListener(activity);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // Registered here for the life of the screen and unregistered in onDestroy. The two calls
        // must stay paired, or the receiver leaks or the unregister call throws.
        registerReceiver(stateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateReceiver);
    }

    private void showIpTestDialog() {
        int w = 500;
        try {
            // Empty or non-numeric text falls back to 500: "abc" keeps 500, while "384" gives 384.
            w = Integer.valueOf(widthEdit.getText().toString());
        } catch (Exception ignored) {

        }

        String code = codeEdit.getText().toString();

        // Removing any dialog already shown under this tag, in the same transaction, keeps only
        // one test dialog open; addToBackStack lets Back undo the transaction.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(TAG_IP);

        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);

        IPTestDialogFragment.newInstance(paperWidth, w, heightValue, code).show(transaction, TAG_IP);
    }

    /**
     * Same steps as the IP dialog, but under TAG_BLUETOOTH, which the receiver later looks up.
     */
    private void showBluetoothTestDialog() {
        int w = 500;
        try {
            w = Integer.valueOf(widthEdit.getText().toString());
        } catch (Exception ignored) {

        }

        String code = codeEdit.getText().toString();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(TAG_BLUETOOTH);

        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);

        BluetoothTestDialogFragment.newInstance(paperWidth, w, heightValue, code).show(transaction, TAG_BLUETOOTH);
    }

    private void showUsbNotSupported() {
        ToastUtils.showRes(R.string.printer_bluetooth_not_support);
    }

    private void onBluetoothTestClick() {
        if (bluetoothAdapter == null) {
            ToastUtils.showRes(R.string.printer_bluetooth_not_support);
            return;
        }

        // When Bluetooth is already on, any enable prompt still showing is dismissed and the test
        // dialog opens directly; otherwise the user is asked first.
        if (bluetoothAdapter.isEnabled()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showBluetoothTestDialog();
        } else {
            showBluetoothPermissionDialog();
        }
    }

    private void showBluetoothPermissionDialog() {
        // The negative button has no listener, so it only closes the prompt.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.printer_bluetooth_dlg_open);
            builder.setNegativeButton(R.string.printer_deny, null);
            builder.setPositiveButton(R.string.printer_allow, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (ClickRateLimiter.isFastClick()) {
                        return;
                    }
                    enableBluetooth();
                }
            });
            dialog = builder.create();
        }
        dialog.show();
    }

    private void enableBluetooth() {
        boolean enabled = true;

        // enable() returns false when it cannot start turning the adapter on; an adapter that is
        // already on counts as success.
        if (!bluetoothAdapter.isEnabled()) {
            enabled = bluetoothAdapter.enable();
        }

        // Set before the state broadcast can arrive, and also when falling back to the system
        // request, so whichever path turns Bluetooth on then opens the dialog.
        waitingForEnable = true;

        if (!enabled) {
            requestDiscoverable();
        }
    }

    private void requestDiscoverable() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // setAction replaces the enable action, so the intent actually sent is the discoverable
        // request, with a 120-second window.
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }

    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (bluetoothAdapter.isEnabled()) {
                    // The flag is cleared before the dialog is shown, so later on-state broadcasts
                    // do not open it again.
                    if (waitingForEnable) {
                        waitingForEnable = false;
                        showBluetoothTestDialog();

                        enabledByApp = true;
                    }
                } else {
                    // When the adapter turns off, an open Bluetooth test dialog is closed. State
                    // loss is allowed because a broadcast may arrive after state has been saved.
                    Fragment fragment = getFragmentManager().findFragmentByTag(TAG_BLUETOOTH);

                    if (fragment != null && fragment instanceof BluetoothTestDialogFragment) {
                        ((BluetoothTestDialogFragment) fragment).dismissAllowingStateLoss();
                    }
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Bond changes are forwarded only to a Bluetooth test dialog still found under its
                // tag.
                Fragment fragment = getFragmentManager().findFragmentByTag(TAG_BLUETOOTH);

                if (fragment != null && fragment instanceof BluetoothTestDialogFragment) {
                    ((BluetoothTestDialogFragment) fragment).onBondStateChanged();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Offer to turn Bluetooth off again if this screen turned it on
        if (enabledByApp && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // Choosing No or cancelling the prompt clears the flag and calls onBackPressed again,
            // which then falls through to the normal back handling.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.printer_bluetooth_dlg_close);
            builder.setNegativeButton(R.string.printer_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!ClickRateLimiter.isFastClick()) {
                        enabledByApp = false;
                        onBackPressed();
                    }
                }
            });
                    builder.setPositiveButton(R.string.printer_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ClickRateLimiter.isFastClick()) {
                                return;
                            }
                            // Whether disable() succeeds or not, the flag is cleared and back
                            // handling runs again; on failure the user also gets a toast and the
                            // system Bluetooth settings screen.
                            if (bluetoothAdapter.disable()) {
                                enabledByApp = false;
                                onBackPressed();
                            } else {
                                ToastUtils.showRes(R.string.printer_bluetooth_dlg_close_error);

                                enabledByApp = false;
                                onBackPressed();

                                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            }
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    enabledByApp = false;
                    onBackPressed();
                }
            });

            builder.create().show();

            // Returning here keeps the screen open until the user answers the prompt.
            return;
        }

        // Reached when Bluetooth was not turned on by this screen, is already off, or when an
        // answer to the prompt has cleared the flag.
        super.onBackPressed();
    }
}
