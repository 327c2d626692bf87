/*
 * Single-method callback that delivers one boolean result to its caller.
 */
package com.example.printlibrary.utils.callback;

/**
 * 用于返回结果是boolean类型这类的回调
 */
public interface BooleanCallback {

    void onResult(boolean result);
}
