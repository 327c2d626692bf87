/*
 * About screen that shows the app name with its version and lets the user check for an update. A
 * click shows a loading HUD and passes this fragment as the UpdateCallback to a new
 * CheckVersionManager. The HUD is dismissed by onFailed, complete, onForceUpdate and update;
 * onError only shows a toast.
 */
package com.hd.update.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quarovo.base.touch.ClickRateLimiter;
import com.quarovo.base.utils.ToastUtils;
import com.hd.update.CheckVersionManager;
import com.hd.update.R;
import com.hd.update.UpdateCallback;
import com.hd.update.preference.AppInfoUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

public class AboutFragment extends Fragment implements UpdateCallback {

    private KProgressHUD progressHud;
    private View contentView;

    private void init(){
        progressHud = KProgressHUD.create(getActivity());
        String versionTxt = "星河收款 "+ AppInfoUtils.getVersionName(getActivity());
        TextView appName = contentView.findViewById(R.id.app_name);
        appName.setText(versionTxt);

        contentView.findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickRateLimiter reports a fast click, so those taps start no
                // further check.
                if(ClickRateLimiter.isFastClick()){
                    return;
                }
                progressHud.show();
                // A new manager is created for each click, and the cast requires the host activity
                // to be an AppCompatActivity.
                CheckVersionManager checkVersionManager = new CheckVersionManager((AppCompatActivity) getActivity());
                checkVersionManager.checkForUpdate(AboutFragment.this);
            }
        });

    }

    @Override
    public void onFailed() {
        progressHud.dismiss();
    }

    @Override
    public void complete() {
        progressHud.dismiss();
    }

    @Override
    public void onError() {
        // Shows a toast only and leaves the HUD visible.
        ToastUtils.show("已是最新版本");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, then init runs, which needs contentView to be set first.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_about, null, false);
        init();
        return contentView;
    }

    @Override
    public void onForceUpdate() {
        progressHud.dismiss();
    }

    @Override
    public void update() {
        progressHud.dismiss();
    }
}
