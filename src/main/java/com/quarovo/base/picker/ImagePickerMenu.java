/*
 * Bottom-sheet menu that lets the user pick an image source. The Builder gathers the host
 * activity, an optional callback and which of the three source rows to show; the constructor
 * inflates the menu into a dialog pinned to the bottom of the screen and wires the rows. show
 * resets the selection to CANCEL, a row click stores its action and dismisses the dialog, and the
 * dismiss listener then calls the callback for the online-gallery or gallery choice. Camera and
 * cancel reach no callback there.
 */
package com.quarovo.base.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarovo.base.R;
import com.quarovo.base.touch.ClickRateLimiter;

public class ImagePickerMenu implements PickerMenu {

    private Dialog dialog;
    private Activity activity;
    private PickerCallback callback;
    private boolean showOnlineGallery;
    private boolean showGallery;
    private boolean showCamera;

    public static enum Action {
        ONLINE_GALLERY,
        GALLERY,
        CAMERA,
        CANCEL
    }

    /**
     * Starts as CANCEL and is reset to CANCEL each time the menu is shown.
     */
    private Action selectedAction = Action.CANCEL;

    /**
     * Builder.activity must be set, because it supplies the inflater, the dialog context and the
     * screen width. The two listener fields are already assigned here, because instance
     * initialisers run before the constructor body.
     */
    public ImagePickerMenu(Builder builder) {
        activity = builder.activity;
        callback = builder.callback;
        showOnlineGallery = builder.showOnlineGallery;
        showGallery = builder.showGallery;
        showCamera = builder.showCamera;

        View view = LayoutInflater.from(activity).inflate(R.layout.image_picker_menu_window, null, false);
        dialog = new Dialog(activity, R.style.ImagePickerMenuDialog);
        dialog.setContentView(view);

        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
        // Uses the full screen width in pixels, so the sheet spans edge to edge.
        mLayoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Passing 0 for both specs means UNSPECIFIED, so the measured height is the menu's natural
        // content height, which becomes the window height.
        view.measure(0, 0);
        mLayoutParams.height = view.getMeasuredHeight();
        mLayoutParams.alpha = 9f;
        mWindow.setAttributes(mLayoutParams);
        dialog.setOnDismissListener(dismissListener);

        bindMenuItems(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (selectedAction) {
            case ONLINE_GALLERY:

                break;

            case GALLERY:

                break;

            case CAMERA:

                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void show() {
        // Resetting here means a dismissal by the back key or an outside touch, which never passes
        // through the click listener, reports CANCEL and fires no callback.
        selectedAction = Action.CANCEL;
        dialog.show();
    }

    protected void bindMenuItems(View menuRoot) {
        TextView onlineGalleryMenu = menuRoot.findViewById(R.id.menu_online_gallery);
        onlineGalleryMenu.setOnClickListener(menuClickListener);

        TextView galleryMenu = menuRoot.findViewById(R.id.menu_gallery);
        galleryMenu.setOnClickListener(menuClickListener);

        TextView cameraMenu = menuRoot.findViewById(R.id.menu_camera);
        cameraMenu.setOnClickListener(menuClickListener);

        TextView cancelMenu = menuRoot.findViewById(R.id.menu_cancel);
        cancelMenu.setOnClickListener(menuClickListener);

        // The three source rows start hidden, because the Builder flags default to false; the
        // cancel row is always shown.
        onlineGalleryMenu.setVisibility(showOnlineGallery ? View.VISIBLE : View.GONE);
        galleryMenu.setVisibility(showGallery ? View.VISIBLE : View.GONE);
        cameraMenu.setVisibility(showCamera ? View.VISIBLE : View.GONE);
        cancelMenu.setVisibility(View.VISIBLE);
    }

    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The limiter keys on this call site, so clicks in every ImagePickerMenu share one 200
            // ms window. A dropped click leaves the dialog open.
            if (ClickRateLimiter.isFastClick()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.menu_online_gallery) {
                selectedAction = Action.ONLINE_GALLERY;
            } else if (id == R.id.menu_gallery) {
                selectedAction = Action.GALLERY;
            } else if (id == R.id.menu_camera) {
                selectedAction = Action.CAMERA;
            } else {
                selectedAction = Action.CANCEL;
            }
            dialog.dismiss();
        }
    };

    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs after every dismissal and reads the action stored by the click listener, or the
            // CANCEL set in show.
            switch (selectedAction) {
                case ONLINE_GALLERY:
                    if (callback != null) {
                        callback.onOnlineGallerySelected();
                    }
                    break;

                case GALLERY:
                    if (callback != null) {
                        callback.onGallerySelected();
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Each fluent setter returns this for chaining. build hands the builder itself to the
     * constructor, which copies the values, so later changes to the builder do not affect that
     * menu.
     */
    public static class Builder {

        private Activity activity;
        private PickerCallback callback;
        private boolean showOnlineGallery;
        private boolean showGallery;
        private boolean showCamera;

        public Builder() {

        }

        public Activity getActivity() {
            return activity;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public PickerCallback getCallback() {
            return callback;
        }

        public Builder setCallback(PickerCallback callback) {
            this.callback = callback;
            return this;
        }

        public boolean isShowOnlineGallery() {
            return showOnlineGallery;
        }

        public Builder setShowOnlineGallery(boolean showOnlineGallery) {
            this.showOnlineGallery = showOnlineGallery;
            return this;
        }

        public boolean isShowGallery() {
            return showGallery;
        }

        public Builder setShowGallery(boolean showGallery) {
            this.showGallery = showGallery;
            return this;
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public ImagePickerMenu build() {
            return new ImagePickerMenu(Builder.this);
        }
    }
}
