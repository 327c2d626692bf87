package android.support.v4.view;

/**
 * Shim of the old support library class SmartRefreshLayout 2.1.0 (built without Jetifier) refers
 * to; it hands on to the androidx class (its static methods are inherited).
 */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
