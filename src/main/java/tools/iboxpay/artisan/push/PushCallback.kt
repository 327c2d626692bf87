/*
 * Callback that receives a map of names to push status codes, or null.
 */
package tools.iboxpay.artisan.push

interface PushCallback{
    fun onChanged(map: Map<String,Int>?)
}
