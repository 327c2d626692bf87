/*
 * Holds the app's endpoint addresses and a few header constants in one singleton. Most addresses
 * are properties backed by SpUtil: each read fetches the string stored under a key equal to the
 * property name, falling back to a built-in default, and each write stores the new value using
 * AppConfig.appContext. A change therefore persists and is seen by the next read. MQTT_TEST_URL
 * and isShuoYu are plain in-memory fields that return to their initial values when the process
 * restarts.
 */
package com.quarovo.base.api

import com.quarovo.base.AppConfig
import com.quarovo.base.utils.SpUtil

object NetConstant {

    var isShuoYu = false

    /**
     * 正式环境接口地址
     */
    var BASE_URL: String
        get() = SpUtil.get("BASE_URL", "http://api.example/mmp/gateway/").toString()
        set(value) {
            // The getter calls toString() on what SpUtil.get returns, so any type stored under
            // this key comes back as a string.
            SpUtil.put(AppConfig.appContext, "BASE_URL", value)
        }

    /**
     * 测试环境接口地址
     */
    var BASE_TEST_URL: String
        get() = SpUtil.get("BASE_TEST_URL", "http://api-test.example/mmp/gateway/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "BASE_TEST_URL", value)
        }

    var UPGRADE_URL: String
        get() = SpUtil.get("UPGRADE_URL", "https://opm.example/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "UPGRADE_URL", value)
        }

    var REPORT_URL: String
        get() = SpUtil.get("REPORT_URL", "https://upgrade.example/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "REPORT_URL", value)
        }

    /**
     * 日志服务地址
     */
    var LOG_URL: String
        get() = SpUtil.get("LOG_URL", "http://api.example/mmp/gateway/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "LOG_URL", value)
        }

    /**
     * mqtt地址
     */
    var MQTT_URL: String
        get() = SpUtil.get("MQTT_URL", "tcp://mqtt.example:1883").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "MQTT_URL", value)
        }

    /**
     * mqtt测试地址
     */
    var MQTT_TEST_URL: String = "tcp://mqtt-test.example:1883"

    /**
     * 接口地址
     */
    var HE_ZI_URL: String
        get() = SpUtil.get("HE_ZI_URL", "http://api.example/mmp/gateway/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "HE_ZI_URL", value)
        }

    /**
     * This stores a bucket name rather than a URL, but uses the same persisted get/put pattern
     * under its own key.
     */
    var LOG_BUCKET_NAME: String
        get() = SpUtil.get("LOG_BUCKET_NAME", "prod-log-bucket").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "LOG_BUCKET_NAME", value)
        }

    /**
     * 日志签名服务器
     */
    var LOG_SIGN_URL: String
        get() = SpUtil.get("LOG_SIGN_URL", "http://10.17.203.26:7500/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "LOG_SIGN_URL", value)
        }

    /**
     * 商户管理系统
     */
    var MERCHANT_ADMIN: String
        get() = SpUtil.get("MERCHANT_ADMIN", "http://ums-dev.example/").toString()
        set(value) {
            SpUtil.put(AppConfig.appContext, "MERCHANT_ADMIN", value)
        }

    /**
     * URL_TYPE is the header name and URL_HEZI its value; URL_HEZI_HEADER joins them in the
     * "name:value" form of a single header line, so a change to one must be mirrored in the other.
     */
    const val URL_TYPE = "urlType"

    const val URL_HEZI_HEADER = "urlType:hezi"

    const val URL_HEZI = "hezi"

}
