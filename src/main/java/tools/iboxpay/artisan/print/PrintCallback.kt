/*
 * Receives one status map, or null, for each printer channel: BLE, Wi-Fi and USB.
 */
package tools.iboxpay.artisan.print

interface PrintCallback {
    fun onBlePrintChanged(map: Map<String,Int>?)
    fun onWifiPrintChanged(map: Map<String,Int>?)
    fun onUsbPrintChanged(map: Map<String,Int>?)
}
