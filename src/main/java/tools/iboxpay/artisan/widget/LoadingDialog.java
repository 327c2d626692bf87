/*
 * Shows a loading layout in an AlertDialog with a transparent window background. getInstance hands
 * out one shared instance, created on the first call. showLoading shows the dialog if it is
 * hidden. dismissLoading hides it and clears both the dialog and the shared instance, so the next
 * getInstance builds a fresh one with the Context it is given.
 */
package tools.iboxpay.artisan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import tools.iboxpay.artisan.R;

/**
 * Class 加载中Dialog
 *
 */
public class LoadingDialog {
    private static LoadingDialog loadingDialog = null;
    private AlertDialog alertDialog;

    public LoadingDialog(Context context) {
        alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        ColorDrawable drawable = new ColorDrawable();
        window.setBackgroundDrawable(drawable);
        // The back button cancels the dialog, but touches outside it do not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        synchronized (LoadingDialog.class) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
        }
        return loadingDialog;
    }

    /**
     * Content is set after show() because AlertDialog installs its own layout when first shown,
     * which would replace content set earlier.
     */
    public void showLoading() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.setContentView(R.layout.dialog_loading_view);
        }
    }


    /**
     * After this the instance stays unusable, since showLoading finds a null dialog; callers must
     * fetch a new one through getInstance.
     */
    public void dismissLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        loadingDialog = null;
    }

}
