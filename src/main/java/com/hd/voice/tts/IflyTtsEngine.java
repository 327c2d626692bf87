/*
 * Wraps the speech SDK's SpeechSynthesizer behind the TtsEngine interface. The static initSdk
 * registers the app id with the SDK utility, while init stores the Context and creates the
 * synthesizer. Each speak deletes the cached PCM file, re-applies all synthesis parameters and
 * starts speaking with synthListener. That listener forwards begin and completion to the caller's
 * TtsCallback and, when storage write permission is granted, appends every synthesized audio
 * buffer to the PCM file. The Context saved by init is used for the permission check and the file
 * paths, so init must run before speak.
 */
package com.hd.voice.tts;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hd.voice.BuildConfig;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.io.RandomAccessFile;

public class IflyTtsEngine implements TtsEngine {
    private static String TAG = "IflyTTS";
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Stays null until init, and every public method checks for null before using it.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Replaced on each speak; synthListener always reports to the most recent caller's callback.
     */
    private TtsCallback callback;

    /**
     * Assigned only in deletePcmFile, which also needs write permission; buffer events append to
     * whichever file it last pointed at.
     */
    private File pcmFile;
    private Context context;

    /**
     * Selects the branch in applyParams; no method here changes either field, so the cloud branch
     * runs with this voice.
     */
    private String engineType = "cloud";
    private String voiceName = "xiaoyan";

    /**
     * Only logs a nonzero init code; the failure is not passed to any TtsCallback.
     */
    private InitListener initListener = code -> {
        Log.d(TAG, "InitListener init() code = " + code);
        if (code != 0) {
            Log.d(TAG, "onInit: failure：" + code
                    + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    };

    /**
     * Creates the file if needed, then appends the bytes after the current end, so successive
     * buffers form one continuous PCM stream; any exception is printed and swallowed, which drops
     * that chunk but lets speech continue.
     */
    private void appendToFile(File file, byte[] bytes) {
        try {
            if (!file.exists()) {
                //如果路径文件不存在,新建一个路径文件
                file.createNewFile();
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                // Seeking to the current length puts each write at the end, e.g. after two
                // 1024-byte buffers the third is written at offset 2048.
                randomAccessFile.seek(file.length());
                randomAccessFile.write(bytes);
            } finally {
                // Closed in finally so the handle is released even if the write throws.
                randomAccessFile.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onSpeakBegin and onCompleted reach the TtsCallback; pause, resume and progress are just
     * logged or ignored.
     */
    private SynthesizerListener synthListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            if (callback != null) {
                callback.onStart();
            }
            Log.d(TAG, "onSpeakBegin: ");
        }

        @Override
        public void onSpeakPaused() {
            Log.d(TAG, "onSpeakPaused: ");
        }

        @Override
        public void onSpeakResumed() {
            Log.d(TAG, "onSpeakResumed: ");
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError error) {
            // Called whether or not an error is present, so callers get the same completion signal
            // on failure; the error is only logged.
            if (callback != null) {
                callback.onComplete();
            }
            Log.e(TAG, "onCompleted: " + (error != null ? error.getPlainDescription(true) : "null"));
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            // session id event
            if (20001 == i) {
                String sid = bundle.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
            // synthesized audio buffer event
            if (21001 == i) {
                byte[] buf = bundle.getByteArray("buffer");
                Log.e(TAG, "EVENT_TTS_BUFFER = " + buf.length);
                // Permission is checked per buffer; if it is not granted, the buffer is dropped.
                if (canWriteStorage()) {
                    appendToFile(pcmFile, buf);
                }
            }
        }
    };

    /**
     * Builds a parameter string such as "appid=...,force_login=true" and enables SDK logging only
     * in debug builds; failures are printed and not rethrown.
     */
    public static void initSdk(Application context, boolean login) {
        try {
            SpeechUtility.createUtility(context, "appid=" + APP_ID + ",force_login=" + login);
            Setting.setShowLog(BuildConfig.DEBUG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before API 23 permissions are granted at install time, so only newer versions need the
     * runtime check.
     */
    private boolean canWriteStorage() {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Points pcmFile at tts_pcmFile.pcm in the external cache directory and deletes it, so each
     * utterance's buffers start a fresh file.
     */
    private void deletePcmFile() {
        try {
            if(canWriteStorage()) {
                pcmFile = new File(context.getExternalCacheDir().getAbsolutePath(),"tts_pcmFile.pcm");
                pcmFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyParams() {
        try {
            if (synthesizer != null) {
                // Clearing all parameters first stops values from an earlier call from carrying
                // over into this one.
                synthesizer.setParameter("params", null);
                if (engineType.equals("cloud")) {
                    synthesizer.setParameter("engine_type", "cloud");
                    synthesizer.setParameter("tts_data_notify", "1");
                    synthesizer.setParameter("voice_name", voiceName);
                    synthesizer.setParameter("speed", "45");
                    synthesizer.setParameter("pitch", "50");
                    synthesizer.setParameter("volume", "100");
                } else {
                    synthesizer.setParameter("engine_type", "local");
                    synthesizer.setParameter("voice_name", "");
                }
                synthesizer.setParameter("stream_type", "3");
                synthesizer.setParameter("request_audio_focus", "false");
                // The audio path under the external "msc" files directory is set only when writing
                // is permitted.
                if(canWriteStorage()) {
                    synthesizer.setParameter("audio_format", "pcm");
                    synthesizer.setParameter("tts_audio_path", context.getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void resume() {
        try {
            if (synthesizer != null) {
                synthesizer.resumeSpeaking();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            if (synthesizer != null) {
                synthesizer.pauseSpeaking();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void speak(String text, TtsCallback callback) {
        this.callback = callback;
        int code = 0;
        Log.e(TAG, "speak: mTts: " + synthesizer + "//" + text);
        // Null synthesizer or empty text completes at once so the caller is not left waiting for a
        // callback.
        if (synthesizer == null || TextUtils.isEmpty(text)) {
            if (this.callback != null) {
                this.callback.onComplete();
            }
            return;
        }
        // The old file is removed before parameters are applied and speech starts, so new buffers
        // do not append to the previous utterance.
        deletePcmFile();
        applyParams();
        try {
            code = synthesizer.startSpeaking(text, synthListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A nonzero start code is reported as an immediate onComplete and logged.
        if (code != 0) {
            if (this.callback != null) {
                this.callback.onComplete();
            }
            Log.e(TAG, "speak: failure: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    /**
     * Must be called before speak: the Context stored here is used for permission checks and file
     * paths.
     */
    @Override
    public void init(Context context) {
        this.context = context;
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
    }

    @Override
    public void release() {
        try {
            if (synthesizer != null) {
                // Stopping before destroy ends playback first; the field still refers to the
                // destroyed synthesizer afterwards.
                synthesizer.stopSpeaking();
                synthesizer.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike SystemTtsEngine.stop, this does not call the callback itself.
     */
    @Override
    public void stop() {
        try {
            if (synthesizer != null) {
                synthesizer.stopSpeaking();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
