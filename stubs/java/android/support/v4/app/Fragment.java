package android.support.v4.app;

import android.os.Bundle;

/**
 * Shim of the old support library's Fragment, which ARouter 1.5.2 tests routes against (and
 * arouter-compiler looks up); the app's fragments are androidx ones, so none is ever this type.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
