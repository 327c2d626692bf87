/*
 * Receives a parsed String-to-Int status map, or null when no usable value was found.
 */
package tools.iboxpay.artisan.mqtt

interface MqttCallback {
    fun onChanged(map: Map<String,Int>?)
}
