/*
 * Receives connectivity results: whether a ping succeeded, a network type label, and ping
 * round-trip figures as strings.
 */
package tools.iboxpay.artisan.network;

public interface NetworkCallback {
    void onConnect(boolean success);
    void onNetType(String type);
    void onNetSpeed(String[] speed);
}
