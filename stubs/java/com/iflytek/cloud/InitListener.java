package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC speech SDK (vendor jar and native library, not served): the engine's
 * start result, 0 for success.
 */
public interface InitListener {
    void onInit(int code);
}
