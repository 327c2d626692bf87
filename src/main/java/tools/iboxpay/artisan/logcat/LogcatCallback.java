/*
 * Callback reporting whether initialisation succeeded, with an accompanying message.
 */
package tools.iboxpay.artisan.logcat;

public interface LogcatCallback {
    void onInit(boolean success, String message);
}
