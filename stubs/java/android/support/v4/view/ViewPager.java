package android.support.v4.view;

import android.content.Context;

/**
 * Shim of the old support library class SmartRefreshLayout 2.1.0 (built without Jetifier) refers
 * to; it hands on to the androidx class; the app's pagers are androidx ones, so none is ever this type.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
