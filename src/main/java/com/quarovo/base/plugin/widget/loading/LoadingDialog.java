/*
 * Shows a transparent, untitled dialog fragment with one line of text that the back key cannot
 * close. The chained setters only store values, and onCreateView applies them when it builds the
 * view, so calls made after that change nothing on screen.
 */
package com.quarovo.base.plugin.widget.loading;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarovo.base.R;

import java.lang.reflect.Field;

/**
 * 加载提醒对话框
 */

public class LoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private boolean cancelOnTouchOutside = false;

    private String message = "loading";

    public LoadingDialog setMessage(String message) {
        // An empty string keeps the current message.
        if (!message.isEmpty()) {
            this.message = message;
        }
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.cancelOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * The two private DialogFragment flags are set by reflection before the fragment is added
     * under the given tag. If a field is missing or inaccessible, the error is printed and the
     * transaction still runs.
     */
    public void showDialog(FragmentManager fragmentManager, String dialogTag) {
        try {
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, dialogTag);
        // Unlike commit, this does not throw when the host's state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Requested before the content view exists, because a window feature cannot be requested
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        View view = inflater.inflate(R.layout.ios_dialog_loading, container);
        TextView tvHint = view.findViewById(R.id.tv_ios_loading_dialog_hint);
        tvHint.setText(message);
        dialog.setOnKeyListener(this);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for the back key, on both press and release, consumes it so it cannot
        // cancel the dialog; other keys get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
