package android.support.v4.view;

import android.view.View;

/**
 * Shim of the old support library class SmartRefreshLayout 2.1.0 (built without Jetifier) refers
 * to; it hands on to the androidx class.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
