/*
 * Builds a shared OkHttp client and the Retrofit builders that use it. okHttpClient creates the
 * client once under a lock, with ten-second timeouts, a header interceptor, a silent logging
 * interceptor and proxying turned off. retrofitBuilder and emptyBodyRetrofitBuilder both reuse
 * that client, and the lazy retrofit property comes from retrofitBuilder with
 * NetConstant.BASE_URL. On each request the interceptor adds fixed headers and the token. When
 * NetConstant.isShuoYu is set, it either moves requests tagged urlType "hezi" onto HE_ZI_URL or
 * adds merchant headers.
 */
package com.quarovo.base.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.quarovo.base.AppConfig
import com.quarovo.base.network.OkHttpClientFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

open class BaseApi{

    companion object {
         const val CHARSET_UTF_8 = "UTF-8"
    }

    /**
     * Null until okHttpClient first runs, then reused by every builder.
     */
    private var mOkHttpClient: OkHttpClient? = null
    private val readTimeOut = 10L
    private val connectTimeout = 10L
    private val writeTimeout = 10L
     /**
      * Built on first access, so it uses the default base URL and the Gson converter.
      */
     val retrofit: Retrofit by lazy {
        retrofitBuilder().build()
    }
    /**
     * Filled once at construction, so a later change to AppConfig.deviceSn is not sent; the token,
     * by contrast, is read on every request.
     */
    private var mHeaders: HashMap<String, String> = getHeaders()

    /*获取gson*/
    private fun getGsonBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        // Reads primitive ints through json.asInt, so a JSON string "5" still yields 5, while a
        // non-numeric string throws.
        val intJsonDeserializer: JsonDeserializer<Int> = JsonDeserializer { json, _, _ -> json.asInt }
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, intJsonDeserializer)
        return gsonBuilder
    }

    /**
     * Returns NO_PROXY for every URI, so system proxy settings are ignored, and connection
     * failures are not recorded.
     */
    private val mProxySelector: ProxySelector = object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    private fun getHeaders(): HashMap<String, String> {
        var headerMap: HashMap<String, String> = HashMap()
        headerMap["charset"] = CHARSET_UTF_8
        headerMap["X-deviceSn"] = AppConfig.deviceSn
        return headerMap
    }

    private inner class HeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var originRequest: Request = chain.request()
            try {
                val headerRequestBuilder: Request.Builder = originRequest.newBuilder()
                for (key in mHeaders.keys) {
                    // A null value is skipped rather than sent.
                    headerRequestBuilder.addHeader(key, mHeaders[key] ?: continue)
                }
                headerRequestBuilder.addHeader("token", AppConfig.token)

                when {
                    NetConstant.isShuoYu -> {
                        //碩語支付版本
                        when {
                            // The urlType header is not removed, so it still goes out with the
                            // rewritten request.
                            originRequest.headers["urlType"] == "hezi" -> {
                                val newBaseUrl: HttpUrl = NetConstant.HE_ZI_URL.toHttpUrl()
                                val url = originRequest.url.newBuilder()
                                url.scheme(newBaseUrl.scheme) // http or https
                                url.host(newBaseUrl.host)
                                url.port(newBaseUrl.port)
                                // Prefixes the base path and keeps the query; for example, a base
                                // path "/gw" with request path "/a/b" gives "/gw/a/b".
                                url.encodedPath(newBaseUrl.encodedPath + originRequest.url.encodedPath)
                                headerRequestBuilder.url(url.build())
                            }
                            else -> {
                                // header replaces any existing header of the same name, unlike
                                // addHeader above.
                                headerRequestBuilder.header("X-mchtNo", AppConfig.mchtNo)
                                headerRequestBuilder.header("X-mchtBizType", AppConfig.mchtType)
                                // Form encoding turns non-ASCII characters into percent escapes
                                // and spaces into '+', keeping the header value ASCII.
                                var mchtNoName = URLEncoder.encode(AppConfig.mchtNoName, "UTF-8")
                                headerRequestBuilder.header("X-mchtName", mchtNoName)
                                headerRequestBuilder.header("X-mchtUserId", AppConfig.mchtUserId)
                                //URLEncoder.encode 编码中文
                                var MchtUserName = URLEncoder.encode(AppConfig.mchtUserName, "UTF-8")
                                headerRequestBuilder.header("X-mchtUserName", MchtUserName)
                            }
                        }
                    }
                }
                originRequest = headerRequestBuilder.build()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return chain.proceed(originRequest)
        }

    }

    /**
     * No converter is added, so service methods can only return types Retrofit handles without
     * one, such as ResponseBody.
     */
    fun emptyBodyRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient())
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    @Synchronized
    fun okHttpClient(): OkHttpClient {
        if (mOkHttpClient == null) {

            var builder: OkHttpClient.Builder = OkHttpClientFactory.builder()
                    .readTimeout(readTimeOut, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor())

            // 日志拦截器，级别为 NONE
            val loggingInterceptor = HttpLoggingInterceptor()


            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                builder.addInterceptor(loggingInterceptor)

            // An explicit proxy takes precedence over the selector in OkHttp; both are set to
            // bypass proxies.
            builder.proxy(Proxy.NO_PROXY)
            builder.proxySelector(mProxySelector)
            mOkHttpClient = builder.build()
        }
        return mOkHttpClient!!
    }


    /**
     * Each call returns a new builder, but all of them share the cached client and the
     * Int-tolerant Gson.
     */
    fun retrofitBuilder(baseUrl: String = NetConstant.BASE_URL): Retrofit.Builder {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(getGsonBuilder().create()))
                .client(okHttpClient())
    }

}
