/*
 * Generic response envelope that pairs a result of type T with result and error code strings and
 * an error description.
 */
package com.hd.mqtt.net.bean;

public class RespBean<T> {
    private String errorCode;
    private String errorDesc;
    /**
     * Nothing here ties result to the code fields: it stays null unless setResult is called, so
     * callers must check resultCode or errorCode themselves.
     */
    private T result;
    private String resultCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public T getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
