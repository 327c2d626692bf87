/*
 * Centered popup that walks the user through an app update: a prompt with release notes, a
 * download progress view, then an install or retry prompt. Each show method sets state, toggles
 * the view groups, tips text and confirm label, then shows the popup if it isn't already visible.
 * The confirm click dispatches on state to UpdateListener callbacks, and the close button does
 * nothing while downloading. The caller moves it on with updateProgress, showInstallPrompt or
 * showRetryPrompt as download events arrive.
 */
package com.hd.update.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.quarovo.base.touch.SafeClickListener;
import com.hd.update.R;
import com.hd.update.constants.Constants;

import razerdp.basepopup.BasePopupWindow;

public class UpdateDialog extends BasePopupWindow {
    private View rootView;
    private TextView describeText;
    private TextView titleText;
    private TextView tipsText;
    private TextView confirmButton;
    private ImageView closeButton;

    private ProgressBar progressBar;
    private TextView progressText;

    private Group onlineGroup;
    private Group progressGroup;

    private UpdateListener listener;
    // current dialog state, decides what the confirm button does
    private int state;
    /**
     * These final ints with constant initializers are compile-time constants, which lets the
     * switch use them as case labels. state starts at 0, which matches no case, so confirm does
     * nothing until a show method runs.
     */
    private final int stateInstall = 1;
    private final int stateRetry = 2;
    private final int stateUpdate = 3;
    private final int stateDownloading = 4;

    /**
     * onCreateContentView inflates the layout and runs init here, so all view fields are set once
     * the constructor returns. The listener is attached later and may be null, hence the null
     * checks in the click handlers.
     */
    public UpdateDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }
    private void init(){
        describeText = rootView.findViewById(R.id.describe);
        titleText = rootView.findViewById(R.id.title);
        tipsText = rootView.findViewById(R.id.tips);
        confirmButton = rootView.findViewById(R.id.confirm);
        onlineGroup = rootView.findViewById(R.id.online);
        progressGroup = rootView.findViewById(R.id.progress_group);
        progressBar = rootView.findViewById(R.id.progress);
        progressText = rootView.findViewById(R.id.progress_text);
        closeButton = rootView.findViewById(R.id.close);

        describeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // stateDownloading has no case, so confirm is a no-op during a download, when
                // showDownloading also hides it.
                switch (state){
                    case stateInstall:
                        if(listener!=null) listener.onInstall();
                        break;
                    case stateRetry:
                        if(listener!=null) listener.onRetry();
                        break;
                    case stateUpdate:
                        if(listener!=null) listener.onStartDownload();
                        // Runs after the listener starts the download and moves state to
                        // stateDownloading, which also blocks the close button.
                        showDownloading();
                        break;
                }
            }
        });
        closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // While downloading, close neither fires onClose nor dismisses.
                if(state==stateDownloading) return;

                if(listener!=null){
                    listener.onClose();
                }
                dismiss();
            }
        });
        setPopupGravity(Gravity.CENTER);
        // Outside taps neither dismiss the popup nor pass through to the screen behind it.
        // Back-key handling is set per update kind in showForcedUpdate and showOptionalUpdate.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

    }
    /**
     * Shared entry for forced and optional updates: it sets stateUpdate, fills the release notes
     * and shows the update layout with the progress view hidden.
     */
    private void showUpdatePrompt(String describe){
        state = stateUpdate;
        titleText.setText(Constants.UPDATE_TITLE);
        describeText.setText(describe);
        onlineGroup.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.GONE);
        confirmButton.setText(Constants.UPDATE_CONFIRM);
        progressGroup.setVisibility(View.GONE);
        displayPopup();
    }
    /**
     * Max is set before progress so the new value isn't clamped to the old max. When size reaches
     * maxSize, for example 500 of 500, the progress group hides and confirm returns in the install
     * state with the install label. A maxSize of 0 with size 0 also counts as finished.
     */
    public void updateProgress(int maxSize,int size){
        progressBar.setMax(maxSize);
        progressBar.setProgress(size);
        if(size>=maxSize){
            state = stateInstall;
            confirmButton.setVisibility(View.VISIBLE);
            progressGroup.setVisibility(View.GONE);
            confirmButton.setText(Constants.LOAD_INSTALL_CONFIRM);
        }
    }
    public void displayPopup(){
        if(!isShowing()){
            showPopupWindow();
        }
    }

    public void showDownloading(){
        state = stateDownloading;
        onlineGroup.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        progressGroup.setVisibility(View.VISIBLE);
        displayPopup();
    }
    /**
     * Switches to the tips-only layout with the local-install text, and confirm then calls
     * onInstall.
     */
    public void showInstallPrompt(){
        state =stateInstall;
        onlineGroup.setVisibility(View.GONE);
        tipsText.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressGroup.setVisibility(View.GONE);
        tipsText.setText(Constants.LOAD_INSTALL_TIPS);
        confirmButton.setText(Constants.LOAD_INSTALL_CONFIRM);
        displayPopup();
    }
    /**
     * Same layout as the install prompt, but state and texts are for retry, so confirm calls
     * onRetry.
     */
    public void showRetryPrompt(){
        state = stateRetry;
        onlineGroup.setVisibility(View.GONE);
        tipsText.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressGroup.setVisibility(View.GONE);
        tipsText.setText(Constants.RETRY_TIPS);
        confirmButton.setText(Constants.RETRY_CONFIRM);
        displayPopup();
    }
    /**
     * Keeps the update layout and update label but sets the install state, so confirm calls
     * onInstall rather than onStartDownload.
     */
    public void showUpdateReady(){
        state = stateInstall;
        onlineGroup.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.GONE);
        confirmButton.setText(Constants.UPDATE_CONFIRM);
        progressGroup.setVisibility(View.GONE);
        displayPopup();
    }
    public void showForcedUpdate(String updateInfo){
        // Forced updates disable the back key; showOptionalUpdate enables it. Both then share
        // showUpdatePrompt.
        setBackPressEnable(false);
        showUpdatePrompt(updateInfo);
    }
    public void showOptionalUpdate(String updateInfo){
        setBackPressEnable(true);
        showUpdatePrompt(updateInfo);
    }

    public View onCreateContentView() {
        // Inflated without a parent; the returned view becomes the popup's content in the
        // constructor.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null, false);
        init();
        return rootView;
    }
    public void setOnUpdateDialogEvent(UpdateListener listener){
        this.listener = listener;
    }
    /**
     * onStartDownload fires before the dialog switches to its progress view, and onClose fires
     * before dismiss.
     */
    public interface UpdateListener{

        void onInstall();


        void onClose();


        void onRetry();


        void onStartDownload();

    }
}
