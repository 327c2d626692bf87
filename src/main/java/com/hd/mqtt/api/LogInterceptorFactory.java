/*
 * Builds the OkHttp interceptor that logs HTTP traffic, silenced when the app is not debuggable.
 */
package com.hd.mqtt.api;

import com.hd.mqtt.HttpManager;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class LogInterceptorFactory {

    /**
     * Logs request and response bodies in debuggable builds only.
     */
    public static Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs headers and bodies; NONE leaves the interceptor in the chain but silent.
        interceptor.setLevel(HttpManager.isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
