/*
 * Single-method callback that receives one value typed only as Object.
 */
package com.example.printlibrary.utils;

public interface ResultCallback {
    void onResult(Object value);
}
