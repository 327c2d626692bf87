/*
 * Process-wide crash hook. init records the previous default uncaught-exception handler, installs
 * the singleton in its place, and stores the application and the class name of the page to reopen.
 * On an uncaught exception the stack trace is printed, the page is started when a previous handler
 * was recorded, and the process is then killed.
 */
package com.quarovo.base.crash;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

/**
 * 单例 APP崩溃处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

  private static CrashHandler INSTANCE = new CrashHandler();//单例
  private Thread.UncaughtExceptionHandler mDefaultCrashHandler;

  private String mRestartActivityName;
  private Application mContext;

  private CrashHandler() {

  }

  public static CrashHandler getInstance() {
    return INSTANCE;
  }

  /**
   * 注册为默认的未捕获异常处理器
   *
   * @param context     上下文
   * @param restartPage 想要重启的页面的全类名
   */
  public CrashHandler init(Application context, String restartPage) {
    //获取系统默认的处理程序
    mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
    //将自定义的处理程序设置为系统的默认处理程序
    Thread.setDefaultUncaughtExceptionHandler(this);
    mRestartActivityName = restartPage;
    mContext = context;
    return this;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    e.printStackTrace();
    // The previous handler is only tested for null here; it is never called.
    if (mDefaultCrashHandler != null) {
      Intent intent = new Intent();
      // NEW_TASK is needed because the start comes from the Application context, not from an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setComponent(new ComponentName(mContext, mRestartActivityName));
      mContext.startActivity(intent);
    }
    Process.killProcess(Process.myPid());
  }
}
