/*
 * Reads a stored device-status string from the multi-process MMKV store on the executor and posts
 * it to the handler. The handler parses it as a JSON object of String to Int and reports it to the
 * callback. init must run before check so that the callback is set. Each handled message of this
 * kind leads to one onChanged call, with either a non-empty map or null, unless the callback is
 * null.
 */
package tools.iboxpay.artisan.mqtt

import android.content.Context
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import tools.iboxpay.artisan.BaseFactory
import tools.iboxpay.artisan.http.HttpEjector
import tools.iboxpay.artisan.tools.LogTools

class MqttFactory: BaseFactory<MqttCallback?,MqttFactory>() {

    companion object{
        val BASE_URL = "https://restapi.getui.com/v2/$"
        val API_DEVICE_STATUS = "/user/deviceStatus/$"

        const val WHAT_LOCAL_STATE = 100
    }

    /**
     * Set by init, cleared by recycle, and read in handleMessage.
     */
    private var callback: MqttCallback? = null
    private var ejector :HttpEjector?=null
    private var API: String = ""


    /**
     * Runs on the handler's thread. A missing or empty string, or a JSON object with no entries,
     * reports null.
     */
    override fun handleMessage(msg: Message): Boolean {
        when(msg.what){
            WHAT_LOCAL_STATE->{
                msg.obj?.let {
                    // IRunnable, the sender shown here, posts the String? returned by
                    // decodeString, so the cast holds for its messages.
                    val value = it as String
                    if (!TextUtils.isEmpty(value)){
                        // Malformed JSON yields null instead of throwing, so it is reported like a
                        // missing value. For example, "{"a":1}" gives a=1, while "{}" gives an
                        // empty map and so reports null.
                        val map: Map<String, Int>? = try {
                            Gson().fromJson(value, object : TypeToken<Map<String, Int>>() {}.type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (map != null && map.isNotEmpty()){
                            callback?.onChanged(map)
                        }else{
                            callback?.onChanged(null)
                        }
                    }else{
                        callback?.onChanged(null)
                    }
                }?:run {
                    callback?.onChanged(null)
                }
            }
            else->{}
        }
        return super.handleMessage(msg)
    }

    override fun recycle() {
        super.recycle()
        ejector = null
        callback = null
    }

    override fun check() :MqttFactory{
        // The store read runs on the executor, not on the caller's thread, and the result arrives
        // later through handleMessage.
        executor.execute(IRunnable())
        return this
    }

    override fun init(context: Context, t: MqttCallback?): MqttFactory {
        callback = t
        // Built from MqttConfig's values when init runs, so later changes to that config are not
        // picked up until init runs again.
        API = BASE_URL + MqttConfig.getAppId() + API_DEVICE_STATUS + MqttConfig.getCid()
        ejector = HttpEjector()
        return this
    }


    /**
     * Inner so that it can reach the outer factory's handler.
     */
    inner class IRunnable : Runnable {

        override fun run() {
            // Reads the stored status and hands it to the handler thread
            val value = MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString("artisan_mqtt_status")
            LogTools.i("MqttFactory>>>--value>>>$value")
            val msg = Message()
            msg.what = WHAT_LOCAL_STATE
            msg.obj = value
            // If the handler is null, the message is dropped and no callback fires.
            handler?.sendMessage(msg)
        }
    }
}
