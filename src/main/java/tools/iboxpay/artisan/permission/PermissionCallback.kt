/*
 * Receives two Boolean results, one for each check that PermissionFactory runs.
 */
package tools.iboxpay.artisan.permission

interface PermissionCallback {
    fun onNotice(notice:Boolean)

    fun onIgnoreBattery(ignora:Boolean)
}
