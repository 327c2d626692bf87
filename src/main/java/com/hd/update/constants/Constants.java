/*
 * Shared string constants for the update module: the preference file name, dialog titles, prompts,
 * button labels and stored-data keys.
 */
package com.hd.update.constants;

public class Constants {
    /**
     * Name of the SharedPreferences file used by every PreferenceHelper method except
     * getObjectFromSpName and putObjectToSpName, which take the file name as an argument.
     */
    public static final String SP_NAME = "quarovo_updata";
    public static final String DEFAULT_TITLE = "星河收款";
    public static final String DEFAULT_DESCRIPTION = "星河收款升级更新中,下载完成后点击打开";
    public static final String UPDATE_TITLE = "发现新版本";
    public static final String APP_NAME = "星河收款";
    public static final String APP_CODE = "haodashouyin";
    public static final String DEFAULT_FILE_PATH = "";
    public static final String DEFAULT_FILE_NAME = "update_quarovo";
    public static final String MUST_UPDATE = "1";
    public static final String NORMAL_UPDATE = "0";
    public static final String NEED_UPDATE = "1000";
    /**
     * UpdateDialog puts these texts into its tips view and confirm button when it enters the
     * install or retry state.
     */
    public static final String LOAD_INSTALL_TIPS = "本地有新的版本可用 是否安装？";
    public static final String PROGRESS_TIPS = "%下载中，请耐心等待";
    public static final String RETRY_TIPS = "下载新版本失败！";
    public static final String UPDATE_CONFIRM = "立即更新";
    public static final String LOAD_INSTALL_CONFIRM = "立即安装";
    public static final String RETRY_CONFIRM = "重试";

    public static final String DOWNLOAD_FILE_KEY ="downloadFile";
    public static final String KEY_DOWNLOAD_ID = "downloadId";
}
