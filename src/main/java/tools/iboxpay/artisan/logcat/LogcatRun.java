/*
 * Wraps Logan behind a lazily created singleton. It writes log lines, joins several strings with
 * tabs, can flush right away, and uploads today's logs to the endpoint with the identifiers stored
 * by Logcat.
 */
package tools.iboxpay.artisan.logcat;

import com.dianping.logan.Logan;
import com.dianping.logan.SendLogCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import tools.iboxpay.artisan.tools.LogTools;

public class LogcatRun {

    /**
     * volatile so that the double-checked locking in with() gives other threads a fully
     * constructed instance.
     */
    private static volatile LogcatRun loganer;

    public static LogcatRun with(){
        if(loganer==null){
            synchronized(LogcatRun.class){
                if(loganer == null)
                    loganer =  new LogcatRun();
            }
        }
        return loganer;
    }

    /**
     * Only clears the static reference. The next with() creates a new instance, and callers still
     * holding the old one can keep using it.
     */
    public void recycle(){
        loganer = null;
    }

    public void logW(String log){
        logW(false, log);
    }

    public void logW(String... logs){
        logW(false, logs);
    }

    public void logW(boolean force, String log){
        Logan.w(log, 2);
        if(force){
            flush();
        }
    }

    public void logW(boolean force, String... logs){
        // Every item, including the last, is followed by a tab, so ("a","b") becomes "a\tb\t". A
        // null item is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        for(String item : logs) {
            sb.append(item).append("\t");
        }
        logW(force, sb.toString());
    }

    public void flush(){
        Logan.f();
    }

    public void upload(SendLogCallback logRequestListener) {
        // The date is formatted as yyyy-MM-dd in the device's default time zone and passed to
        // Logan.s together with the stored URL and identifiers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());

        LogTools.i(Logcat.getUrl() + ">>>>>>upload " + Logcat.getAppId() + ";;;" + Logcat.getMerchantId()+ ";;;;" + Logcat.getDeviceId() + ";;;" + Logcat.getBuildVersion() + ";;;" + Logcat.getAppVersion());

        Logan.s(Logcat.getUrl(), sdf.format(date), Logcat.getAppId(), Logcat.getMerchantId(), Logcat.getDeviceId(), Logcat.getBuildVersion(), Logcat.getAppVersion(), logRequestListener);
    }
}
