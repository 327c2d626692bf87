/*
 * Reads three stored printer status strings, for BLE, Wi-Fi and USB, from the multi-process MMKV
 * store on the executor. It packs them into one message Bundle under the same keys. The handler
 * parses each string as a JSON object of String to Int and calls the matching callback method
 * once, with either the map or null, in the order BLE, Wi-Fi, USB. init sets the callback and must
 * run before check, and recycle leaves the callback in place.
 */
package tools.iboxpay.artisan.print

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import tools.iboxpay.artisan.BaseFactory
import tools.iboxpay.artisan.tools.LogTools

class PrintFactory: BaseFactory<PrintCallback?,PrintFactory>() {

    companion object{
        const val WHAT_LOCAL_STATE = 100
    }

    /**
     * Nullable because init accepts a null callback; in that case handled messages report nothing.
     */
    private var callback: PrintCallback? = null


    /**
     * Each of the three channels is handled on its own. A missing or empty string, or a JSON object
     * with no entries, reports null.
     */
    override fun handleMessage(msg: Message): Boolean {
        // getData creates an empty Bundle when none was set, so a message without data sends null
        // to all three callbacks.
        val bundle = msg.data
        when(msg.what){
            WHAT_LOCAL_STATE->{
                // get returns null both for a missing key and for a key stored with a null string,
                // and both cases end in onBlePrintChanged(null).
                val bleFormer = bundle.get("artisan_print_ble")
                bleFormer?.let {
                    // IRunnable writes these keys only through putString, so the cast holds.
                    val former = it as String
                    LogTools.i("bleFormer>>>$former")
                    if (!TextUtils.isEmpty(former)){
                        val map: Map<String, Int>? = try {
                            // Malformed JSON becomes null. For example, "{"a":1}" gives a=1, while
                            // "{}" gives an empty map, which is reported as null.
                            Gson().fromJson(former, object : TypeToken<Map<String, Int>>() {}.type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (map != null && map.isNotEmpty()){
                            callback?.onBlePrintChanged(map)
                        }else{
                            callback?.onBlePrintChanged(null)
                        }
                    }else{
                        callback?.onBlePrintChanged(null)
                    }
                }?:run {
                    callback?.onBlePrintChanged(null)
                }

                // Handled exactly like the BLE entry, but through onWifiPrintChanged.
                val wifiFormer = bundle.get("artisan_print_wifi")
                wifiFormer?.let {
                    val former = it as String
                    LogTools.i("wifiFormer>>>$former")
                    if (!TextUtils.isEmpty(former)){
                        val map: Map<String, Int>? = try {
                            Gson().fromJson(former, object : TypeToken<Map<String, Int>>() {}.type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (map != null && map.isNotEmpty()){
                            callback?.onWifiPrintChanged(map)
                        }else{
                            callback?.onWifiPrintChanged(null)
                        }
                    }else{
                        callback?.onWifiPrintChanged(null)
                    }
                }?:run {
                    callback?.onWifiPrintChanged(null)
                }

                // Same handling again, through onUsbPrintChanged.
                val usbFormer = bundle.get("artisan_print_usb")
                usbFormer?.let {
                    val former = it as String
                    LogTools.i("usbFormer>>>$former")
                    if (!TextUtils.isEmpty(former)){
                        val map: Map<String, Int>? = try {
                            Gson().fromJson(former, object : TypeToken<Map<String, Int>>() {}.type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (map != null && map.isNotEmpty()){
                            callback?.onUsbPrintChanged(map)
                        }else{
                            callback?.onUsbPrintChanged(null)
                        }
                    }else{
                        callback?.onUsbPrintChanged(null)
                    }
                }?:run {
                    callback?.onUsbPrintChanged(null)
                }
            }
            else->{}
        }
        return super.handleMessage(msg)
    }

    /**
     * Only the base cleanup runs, and the callback stays set.
     */
    override fun recycle() {
        super.recycle()
    }

    override fun check(): PrintFactory {
        // The store reads happen on the executor, and the results come back through handleMessage.
        executor.execute(IRunnable())
        return this
    }

    override fun init(context: Context, t: PrintCallback?): PrintFactory {
        callback = t
        return this
    }

    inner class IRunnable: Runnable{

        override fun run() {
            // The store keys double as Bundle keys, so handleMessage reads the values back by the
            // same names.
            val bleValue = MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString("artisan_print_ble")
            val wifiValue = MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString("artisan_print_wifi")
            val usbValue = MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString("artisan_print_usb")
            LogTools.i("bleValue>>>$bleValue")
            LogTools.i("wifiValue>>>$wifiValue")
            LogTools.i("usbValue>>>$usbValue")
            // One message carries all three values, so the three callbacks fire together within a
            // single handleMessage call.
            val msg = Message()
            msg.what = WHAT_LOCAL_STATE
            val bundle = Bundle()
            bundle.putString("artisan_print_ble",bleValue)
            bundle.putString("artisan_print_wifi",wifiValue)
            bundle.putString("artisan_print_usb",usbValue)
            msg.data = bundle
            // With no handler, the message is dropped and no callback fires.
            handler?.sendMessage(msg)
        }
    }
}
