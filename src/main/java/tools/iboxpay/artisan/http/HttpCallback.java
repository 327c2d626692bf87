/*
 * Callback that receives a request's tag together with either the response body or a failure
 * message.
 */
package tools.iboxpay.artisan.http;

public interface HttpCallback {
    void onSuccess(String tag, String data);

    void onFailure(String tag, String message);
}
