package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC speech SDK (not served): the outcome of an utterance, code 0 when
 * it was spoken.
 */
public class SpeechError {
    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        String text = errorCode == 0 ? "播放完成" : "播放失败";
        return withCode ? text + "(" + errorCode + ")" : text;
    }
}
