/*
 * OkHttp interceptor that copies each outgoing request and sets merchant and user headers on it.
 * The merchant number is read from preferences on every request. The other values come from
 * AppConfig, and the two names are URL-encoded as UTF-8 before being sent.
 */
package com.quarovo.base.network

import com.quarovo.base.AppConfig.mchtNoName as AppMchNoName
import com.quarovo.base.AppConfig.mchtUserName as AppMchUserName
import com.quarovo.base.AppConfig.mchtType
import com.quarovo.base.AppConfig.mchtUserId
import com.quarovo.base.utils.SpUtil
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder: Request.Builder = chain.request().newBuilder()
        // Read per request, so a changed merchant number applies from the next call onward.
        val mchtNo = SpUtil.get("mchtNo",  "") as String
        newBuilder.header("X-mchtNo", mchtNo)//商户号
        newBuilder.header("X-mchtBizType", mchtType)//商户业务类型
        // OkHttp rejects non-ASCII characters in header values, so names that may contain them are
        // URL-encoded first.
        newBuilder.header("X-mchtName",  URLEncoder.encode(AppMchNoName,"UTF-8"))//商户名称
        newBuilder.header("X-mchtUserId",mchtUserId)//用户id
        newBuilder.header("X-mchtUserName",URLEncoder.encode(AppMchUserName,"UTF-8"))//用户名称
        return chain.proceed(newBuilder.build())
    }
}
