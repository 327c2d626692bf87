package tools.iboxpay.artisan.tools;

import android.app.Application;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Class 进程工具类
 *
 */
public class ProcessTools {

    /**
     * 获取进程名: reads /proc/<pid>/cmdline, then, for this process, asks the Application.
     * Returns null when neither knows the pid.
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
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
