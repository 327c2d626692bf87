package com.hd.setting.callback2;

import android.view.View;

/**
 * Click listener that passes the position it was created with
 * to the callback together with the clicked view.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * 点击的回调
     */
    public interface ClickCallback {

        /**
         * Called when the view has been clicked.
         *
         * @param position The position stored in the listener.
         * @param v        The view that was clicked.
         */
        void onItemClick(int position, View v);


    }

    /**
     * Fixed when the listener is built, so a listener reused after its item moves reports the old
     * position.
     */
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // No null check on callback; a listener built with null throws NullPointerException on the
        // first click.
        callback.onItemClick(position, v);
    }
}
