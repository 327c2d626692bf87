package com.quarovo.common.utils;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ActivityCollector {

    private static ActivityCollector INSTANCE = new ActivityCollector();
    private ActivityCollector(){}

    public static ActivityCollector getInstance(){
        return INSTANCE;
    }

    /**
     * A set, so adding the same activity twice keeps one entry; entries are held weakly, so a
     * destroyed activity can be collected.
     */
    private static Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public void add(Activity activity) {
        try {
            activities.add(activity);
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
