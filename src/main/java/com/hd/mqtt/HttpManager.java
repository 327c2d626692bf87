/*
 * Process-wide singleton that holds the Application and lazily builds one OkHttpClient. The client
 * gets 60-second timeouts, a logging interceptor, and a network interceptor that rewrites
 * Cache-Control according to connectivity. It also bypasses every proxy. setApplication should be
 * called first: with no Application, isDebuggable returns false and the network is treated as
 * unavailable.
 */
package com.hd.mqtt;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hd.mqtt.api.LogInterceptorFactory;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {

    /**
     * The eager instance plus the private constructor give a single shared manager.
     */
    public static HttpManager instance = new HttpManager();

    public static boolean isDebuggable() {
        try {
            // The catch also covers a null application, which yields false.
            return (instance.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private HttpManager() {
    }

    public void reset(){

    }
    private Application application;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }


    private OkHttpClient client;
    private final int timeoutSeconds = 60;


    /**
     * Built on the first call and reused afterwards.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds,TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds,TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds,TimeUnit.SECONDS)
                        .addInterceptor(LogInterceptorFactory.createLoggingInterceptor())
                    .addNetworkInterceptor(cacheInterceptor);
            // Setting both a fixed NO_PROXY and a selector that returns NO_PROXY makes the client
            // ignore the system proxy settings.
            builder.proxy(Proxy.NO_PROXY);
            builder.proxySelector(new ProxySelector() {

                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

                }
            });
            client = builder.build();
        }
        return client;
    }

    /**
     * As a network interceptor it sees only responses fetched from the network, and it rewrites
     * their headers before OkHttp's cache stores them.
     */
    Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            int maxAge = 60;
            // 60 * 60 * 24 * 4 = 345600 seconds, which is four days.
            int maxStale = 60 * 60 * 24 * 4;

            Request request = chain.request();
            if (!isNetworkAvailable(application)) {
                request = request.newBuilder()
                        .build();
            }

            Response response = chain.proceed(request);

            // Connectivity is checked again after the call. Online responses may be reused for 60
            // seconds. Offline ones are marked only-if-cached, stale for up to four days.
            if (isNetworkAvailable(application)) {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }

    };


    /**
     * 检查当前网络是否可用
     */
    public boolean isNetworkAvailable(Context context) {
        // A null context, or no active network, returns false.
        if (context != null) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
