package com.quarovo.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public class ActivityCollector {

    private static ActivityCollector INSTANCE = new ActivityCollector();
    private ActivityCollector(){}

    public static ActivityCollector getInstance(){
        return INSTANCE;
    }

    /**
     * A set, so adding the same activity twice keeps one entry; entries are held strongly.
     */
    private static HashSet<Activity> activities = new HashSet<Activity>();

    private static boolean callbacksRegistered = false;

    private static void registerCallbacks(Activity activity) {
        if (callbacksRegistered || activity.getApplication() == null) return;
        callbacksRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
        });
    }

    public void add(Activity activity) {
        try {
            activities.add(activity);
            registerCallbacks(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAll(){
        try {
            for (Activity activity : activities) {
                if(null != activity){
                    // finish() only asks each activity to close; the activities stay in the set
                    // afterwards.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
