package com.quarovo.common.utils;

import android.os.Handler;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;

/**
 * 带部首的扫码枪支持
 */
public class BarcodeScanner {

    private StringBuffer buffer;

    private OnScanListener listener;

    private boolean shiftPressed;

    private final Handler handler;

    private final Runnable scanFinishRunnable;
    private static final long SCAN_TIMEOUT_MS = 500;

    public BarcodeScanner(OnScanListener listener) {
        this.listener = listener;
        this.buffer = new StringBuffer();
        this.handler = new Handler();
        this.scanFinishRunnable = new Runnable() {
            @Override
            public void run() {
                notifyResult();
            }
        };
    }

    public interface OnScanListener {
        void onScanSuccess(String barcode);
    }

    private void updateModifiers(KeyEvent event) {
        Log.e("TAG", "performScanSuccess: ");
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT
                || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            shiftPressed = (event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    private char keyEventToChar(KeyEvent event) {
        Log.e("TAG", "performScanSuccess: 22222222222" );
        int keyCode = event.getKeyCode();
        char ch = 0;

        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            ch = (char) ((shiftPressed ? 'A' : 'a') + (keyCode - KeyEvent.KEYCODE_A));
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            ch = (char) ('0' + (keyCode - KeyEvent.KEYCODE_0));
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_PERIOD:
                    ch = '.';
                    break;
                case KeyEvent.KEYCODE_MINUS:
                    ch = shiftPressed ? '_' : '-';
                    break;
                case KeyEvent.KEYCODE_BACKSLASH:
                    ch = shiftPressed ? '|' : '\\';
                    break;
                case KeyEvent.KEYCODE_SLASH:
                    ch = '/';
                    break;
            }
        }

        return ch;
    }



    private boolean isDeviceNamed(String name) {
        int[] devices = InputDevice.getDeviceIds();
        for (int deviceId : devices) {
            InputDevice device = InputDevice.getDevice(deviceId);
            if (device.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }


    private void notifyResult() {
        String data = buffer.toString();
        if (listener != null) {
            listener.onScanSuccess(data);
        }
        Log.e("TAG", "performScanSuccess: " + data);
        buffer.setLength(0);
    }

    public void onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        this.updateModifiers(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char ch = this.keyEventToChar(event);
            if (ch !='\u0000') {
                buffer.append(ch);
            }

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                Log.e("TAG", "performScanSuccess: " );
                handler.removeCallbacks(scanFinishRunnable);
                handler.post(scanFinishRunnable);
            } else {
                // 延迟短时间无输入则自动结束
                handler.removeCallbacks(scanFinishRunnable);
                handler.postDelayed(scanFinishRunnable, SCAN_TIMEOUT_MS);
            }
        }
    }

    // 清理方法
    public void release() {
        handler.removeCallbacks(scanFinishRunnable);
        listener = null;
    }
}
