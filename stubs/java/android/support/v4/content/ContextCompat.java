package android.support.v4.content;

/**
 * Shim of the old support library class SmartRefreshLayout 2.1.0 (built without Jetifier) refers
 * to; it hands on to the androidx class (its static methods are inherited).
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
