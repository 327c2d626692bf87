package android.support.design.widget;

import android.content.Context;

/**
 * Shim of the old support library class SmartRefreshLayout 2.1.0 (built without Jetifier) refers
 * to; it hands on to the androidx class; the app's layouts are androidx ones, so none is ever this type.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
