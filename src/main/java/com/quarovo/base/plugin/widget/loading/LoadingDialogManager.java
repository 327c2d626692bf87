/*
 * Holds one shared LoadingDialog and a showing flag, so repeated show calls add the dialog once
 * and dismiss acts only after a show.
 */
package com.quarovo.base.plugin.widget.loading;

import androidx.fragment.app.FragmentManager;

public class LoadingDialogManager {
    private LoadingDialog loadingDialog;
    private boolean showing;

    /**
     * The holder class builds the instance on the first call, and class initialisation makes that
     * thread safe.
     */
    public static LoadingDialogManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void dismiss() {
        if (loadingDialog != null && showing) {
            // Clears the flag so the next show adds the dialog again.
            loadingDialog.dismissAllowingStateLoss();
            showing = false;
        }
    }

    public void ensureDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
    }

    public synchronized void show(FragmentManager manager) {
        showWithMessage(manager, "loading");
    }

    public synchronized void showWithMessage(FragmentManager manager, String msg) {
        // A null manager or a dialog that is already showing makes the call do nothing.
        if (manager != null) {
            if (loadingDialog != null) {
                if (!showing) {
                    loadingDialog.showDialog(manager, "loading_dialog");
                    loadingDialog.setMessage(msg);
                    showing = true;
                }
            }
        }
    }

    private LoadingDialogManager() {
        ensureDialog();
    }

    private static class InstanceHolder {
        private static LoadingDialogManager instance = new LoadingDialogManager();
    }
}
