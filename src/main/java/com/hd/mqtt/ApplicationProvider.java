package com.hd.mqtt;

import android.content.Context;

import com.quarovo.base.AppConfig;

/**
 * The application context for code that has no context of its own (event log, WorkManager).
 */
public class ApplicationProvider {

    public static Context getContext() {
        return AppConfig.appContext;
    }
}
