package com.quarovo.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.KeyEvent;

public class KeyboardScanner {

    private StringBuilder buffer;
    public OnScanResultListener listener;
    private boolean shiftPressed;

    public KeyboardScanner(OnScanResultListener listener) {
        this.listener = listener;
        buffer = new StringBuilder();
    }

    public interface OnScanResultListener {
        void onScanResult(String result);
    }

    private void updateModifiers(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT ||
                keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            shiftPressed = (event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    private char mapSymbol(boolean shiftPressed, int keyCode) {
        char ch = 0;
        switch (keyCode) {
            case KeyEvent.KEYCODE_GRAVE: // `
                ch = shiftPressed ? '~' : '`';
                break;
            case KeyEvent.KEYCODE_COMMA:
                ch = shiftPressed ? '<' : ',';
                break;
            case KeyEvent.KEYCODE_PERIOD:
                ch = shiftPressed ? '>' : '.';
                break;
            case KeyEvent.KEYCODE_SLASH:
                ch = shiftPressed ? '?' : '/';
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                ch = shiftPressed ? ':' : ';';
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                ch = shiftPressed ? '"' : '\'';
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                ch = shiftPressed ? '{' : '[';
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                ch = shiftPressed ? '}' : ']';
                break;
            case KeyEvent.KEYCODE_BACKSLASH:
                ch = shiftPressed ? '|' : '\\';
                break;
            case KeyEvent.KEYCODE_MINUS:
                ch = shiftPressed ? '_' : '-';
                break;
            case KeyEvent.KEYCODE_EQUALS:
                ch = shiftPressed ? '+' : '=';
                break;
            case KeyEvent.KEYCODE_NUMPAD_ADD:
                ch = '+';
                break;
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                ch = '-';
                break;

            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                int orignIndex = (keyCode - KeyEvent.KEYCODE_0);
                char s[] = {')','!','@','#','$','%', '^','&','*','('};
                ch = shiftPressed ? s[orignIndex] : (char)('0'+orignIndex);
                break;
        }
        return ch;
    }


    private char keyCodeToChar(boolean shiftPressed, int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            int index = keyCode - KeyEvent.KEYCODE_A;
            char base = shiftPressed ? 'A' : 'a';
            return (char) (base + index);
        } else {
            return mapSymbol(shiftPressed, keyCode);
        }
    }

    /**
     * 处理键盘按键输入，回车时回调已输入的内容
     */
    public void onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        updateModifiers(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char ch = keyCodeToChar(shiftPressed,event.getKeyCode());
            if(ch !='\u0000') {
                buffer.append(ch);
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER) {

                if(null != listener) {
                    listener.onScanResult(buffer.toString());
                }
                buffer.delete(0,buffer.length());
            }
        }
    }


    /**
     * 检测外接键盘是否接入过
     */
    public boolean isKeyboardEvent(Context ctx, KeyEvent ev) {
        InputDevice device = ev.getDevice();
        if (device == null) return false;
        // 排除返回键和音量键
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK ||
                ev.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN||ev.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) return false;
        // 方法1：根据设备输入源判断（排除输入源恰为键盘加方向键的设备）
        if ((ev.getDevice().getSources() == (InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_DPAD))) return false;
        //2.2. 检查键盘硬件类型是否已定义
        Configuration config = ctx.getResources().getConfiguration();
        if ((config.keyboard != Configuration.KEYBOARD_UNDEFINED)) return true;
        return  false;
    }
}
