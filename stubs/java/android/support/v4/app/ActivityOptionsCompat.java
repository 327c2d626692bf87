package android.support.v4.app;

import android.os.Bundle;

/**
 * Shim of the old support library's ActivityOptionsCompat, the type ARouter 1.5.2's
 * Postcard.withOptionsCompat takes: plain options, no bundle.
 */
public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
