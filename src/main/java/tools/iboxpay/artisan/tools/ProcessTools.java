package tools.iboxpay.artisan.tools;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Class 进程工具类
 *
 */
public class ProcessTools {

    /**
     * 获取进程名: reads /proc/<pid>/cmdline, then falls back to the running processes of the
     * ActivityManager. Returns null when neither knows the pid.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            if (name != null) {
                // cmdline ends with NUL padding
                name = name.trim().replace("\u0000", "");
                if (!name.isEmpty()) {
                    return name;
                }
            }
        } catch (Exception e) {
            LogTools.w("getProcessName>>>" + e.getMessage());
        }
        try {
            ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            LogTools.w("getProcessName>>>" + e.getMessage());
        }
        return null;
    }
}
