/*
 * Checks the push status of each stored key against a remote device-status endpoint and reports a
 * name-to-status-code map to one PushCallback. init must run before check, because init stores the
 * callback, builds the request URL and creates the HTTP client. check reads a JSON map from MMKV
 * on the executor and sends one POST per key. Each reply, or the stored data when there is nothing
 * to send, is posted as a Message to the handler, where handleMessage parses it and calls
 * onChanged.
 */
package tools.iboxpay.artisan.push

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.mmkv.MMKV
import tools.iboxpay.artisan.BaseFactory
import tools.iboxpay.artisan.bean.PushBean
import tools.iboxpay.artisan.http.HttpCallback
import tools.iboxpay.artisan.http.HttpEjector
import tools.iboxpay.artisan.tools.LogTools
import tools.iboxpay.artisan.tools.ProcessTools

class PushFactory : BaseFactory<PushCallback, PushFactory>() {
    companion object {
        /**
         * Message codes: 100 carries the raw stored JSON string in obj, 101 carries a Bundle with
         * the stored JSON, the server reply and the key, and 102 is handled like 100.
         */
        const val WHAT_LOCAL_STATE: Int = 100
        const val WHAT_SERVICE_SUCCESS: Int = 101
        const val WHAT_SERVICE_FAIL: Int = 102

        /**
         * Bundle keys for the 101 message: the stored JSON, the server's reply body, and the map
         * key that the reply belongs to.
         */
        const val KEY_LOCAL_TAG = "key_local_tag"
        const val KEY_SERVICE_TAG = "key_service_tag"
        const val KEY_LOCAL_KEY = "key_local_key"

        const val KEY_SERVICE_STATE = "key_service_state"
        const val SERVICE_STATE_SUCCESS = 1
        const val SERVICE_STATE_FAIL = 2

        val BASE_URL = "https://restapi.getui.com/v2/$"
        val API_DEVICE_STATUS = "/user/deviceStatus/$"
    }


    /**
     * Set by init and cleared by recycle; while it is null, every result is dropped.
     */
    private var callback: PushCallback? = null
    /**
     * Full request URL, empty until init builds it.
     */
    private var API:String=""
    /**
     * Null before init and after recycle; IRunnable then sends no request, so a non-empty stored
     * map produces no callback at all.
     */
    private var ejector: HttpEjector? = null


    override fun handleMessage(msg: Message): Boolean {
        LogTools.i("push factory handleMessage>>>" + msg.what)
        when (msg.what) {
            // Both codes carry the stored JSON string in obj, which may be null or empty. The
            // callback gets the parsed map, or null if obj is null, empty or unparseable, or if it
            // yields an empty map.
            WHAT_LOCAL_STATE, WHAT_SERVICE_FAIL -> {
                msg.obj?.let {
                    val former = it as String
                    LogTools.i("handleMessage>>>--former>>>" + former)
                    if (!TextUtils.isEmpty(former)) {
                        // Gson reads JSON numbers as Double, so values are converted with toInt;
                        // for example, {"a":2.0} becomes a to 2.
                        val map = try {
                            (Gson().fromJson(former, Map::class.java) as Map<String, Number>)
                                .mapValues { it.value.toInt() }
                        } catch (e: JsonParseException) {
                            null
                        }
                        LogTools.i("handleMessage>>>--map>>>" + map?.size)
                      if(!map.isNullOrEmpty()){

                          callback?.let {
                              it.onChanged(map)
                          }}else{
                          callback?.let {
                              it.onChanged(null)
                          }
                      }
                    } else {
                        callback?.let {
                            it.onChanged(null)
                        }
                    }
                } ?: let {
                    callback?.let {
                        it.onChanged(null)
                    }
                }

            }
            else -> {

                // Any other code, in practice 101, expects a Bundle in obj; any other obj type
                // throws ClassCastException here.
                val bundle = msg.obj as Bundle
                val local = bundle.getString(KEY_LOCAL_TAG)
                val service = bundle.getString(KEY_SERVICE_TAG)
                val cidKey = bundle.getString(KEY_LOCAL_KEY)

                LogTools.i("local>>>" + local)
                LogTools.i("service>>>" + service)
                LogTools.i("cidKey>>>" + cidKey)
                // Both the stored map and the server reply are needed; otherwise the callback gets
                // null.
                if (!TextUtils.isEmpty(local) && !TextUtils.isEmpty(service)) {
                    val map = (Gson().fromJson(local, Map::class.java) as Map<String, Number>)
                        .mapValues { it.value.toInt() }.toMutableMap()
                    val pushBean = Gson().fromJson<PushBean>(
                        service,
                        PushBean::class.java
                    )
                    LogTools.i("pushBean>>>" + pushBean)
                    // A non-zero code leaves the stored values unchanged, and the stored map is
                    // still delivered.
                    if (pushBean.code == 0) {
                        // map the server's cid/device status pair to a local status code
                        map[cidKey!!] = with(pushBean.data) {
                            // Example: cid_status online with device_status offline gives 2, so a
                            // stored {"a":0} becomes a to 2 when cidKey is a. Any other pair of
                            // values maps to 0.
                            when {
                                "offline" == cid_status && "offline" == device_status -> 0
                                "online" == cid_status && "online" == device_status -> 1
                                "online" == cid_status && "offline" == device_status -> 2
                                "offline" == cid_status && "online" == device_status -> 3
                                else -> 0
                            }
                        }
                    }


                    // Each success message yields a separate callback, so a stored map of three
                    // keys can trigger three calls, each with only its own key refreshed.
                    callback?.let {
                        it.onChanged(map)
                    }
                } else {
                    callback?.let {
                        it.onChanged(null)
                    }
                }
            }


        }
        // The return value comes from BaseFactory's handleMessage.
        return super.handleMessage(msg)
    }

    /**
     * Dropping ejector and callback after the base cleanup means replies that arrive later no
     * longer reach the caller.
     */
    override fun recycle() {
        super.recycle()
        ejector = null
        callback = null
    }

    /**
     * The work runs on the executor, and results arrive later through handler messages, so
     * returning this only allows chaining.
     */
    override fun check(): PushFactory {
        executor.execute(IRunnable())
        return this
    }

    inner class IRunnable : Runnable {
        override fun run() {
            // Reads the saved status JSON from the MMKV instance with id artisan.
            val value = MMKV.mmkvWithID("artisan", 2).decodeString("artisan_push_status")
            LogTools.i(
                "run--value>>>>>>" + value + ";;Process" +
                        ProcessTools.getProcessName(Process.myPid())

            )
            // An empty value still produces a WHAT_LOCAL_STATE message, which handleMessage turns
            // into onChanged(null).
            if (!TextUtils.isEmpty(value)) {
                val map = try {
                    Gson().fromJson(value, Map::class.java) as Map<String, Int>
                } catch (e: JsonParseException) {
                    null
                }

                if(!map.isNullOrEmpty()){

                    // One request is sent per stored key. The key is used both as the request tag
                    // and as the JSON body, and all requests go to the same API URL.
                    for (entry in map.entries) {
                        ejector?.sendPostJson(
                            entry.key,
                            API,
                            entry.key,
                            object : HttpCallback {
                                // On failure, the whole stored JSON is reported unchanged instead
                                // of the server status.
                                override fun onFailure(tag: String?, error: String?) {
                                    LogTools.i("onFailure>>>" + error)
                                    LogTools.i("run--onFailure>>>" + value)
                                    //todo 直接使用本地数据
                                    val message = Message()
                                    message.what = WHAT_LOCAL_STATE
                                    message.obj = value
                                    handler?.let {
                                        it.sendMessage(message)
                                    }
                                }

                                // The entry key travels in the bundle so that handleMessage knows
                                // which map entry to overwrite.
                                override fun onSuccess(tag: String?, result: String?) {
                                    LogTools.i("${entry.key}；；；onSuccess>>>" + result)

                                    val message = Message()
                                    message.what = WHAT_SERVICE_SUCCESS
                                    message.arg1 = SERVICE_STATE_SUCCESS
                                    val bundle = Bundle()
                                    bundle.putString(KEY_LOCAL_TAG, value)
                                    bundle.putString(KEY_LOCAL_KEY, entry.key)
                                    bundle.putString(KEY_SERVICE_TAG, result)
                                    message.obj = bundle
                                    // The handler is inherited from BaseFactory; if it is null,
                                    // the result is dropped silently.
                                    handler?.let {
                                        it.sendMessage(message)
                                    }
                                }

                            })

                    }
        }else{
                    // Stored text that fails to parse, or that parses to an empty map, is passed
                    // on as is; handleMessage then reports null.
                    val message = Message()
                    message.what = WHAT_LOCAL_STATE
                    message.obj = value
                    handler?.let {
                        it.sendMessage(message)
                    }


                }
            } else {
                val message = Message()
                message.what = WHAT_LOCAL_STATE
                message.obj = value
                handler?.let {
                    it.sendMessage(message)
                }
            }
        }
    }

    /**
     * Must be called before check: it builds the endpoint from PushConfig's app id and cid and
     * creates a fresh HttpEjector.
     */
    override fun init(context: Context,callback: PushCallback?): PushFactory {
        this.callback = callback
        API= BASE_URL+PushConfig.getAppId()+API_DEVICE_STATUS+PushConfig.getCid()
        ejector = HttpEjector()
        return this
    }

}
