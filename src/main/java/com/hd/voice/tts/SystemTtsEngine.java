/*
 * Wraps the platform TextToSpeech behind the TtsEngine interface. init creates the engine through
 * checkDefaultEngine and, if the device reports no default engine, replaces it with one bound to
 * the IFLYTEK_CLOUD_PACKAGE engine. Initialization completes asynchronously in initListener, which
 * sets the Chinese locale and decides engineReady. Until that happens, speak reports onComplete
 * immediately. progressListener forwards start, done and error to the latest callback, and
 * downloadEngineIfMissing opens a browser chooser and stops VoiceService when that package is not
 * installed.
 */
package com.hd.voice.tts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hd.voice.VoiceService;

import java.util.List;
import java.util.Locale;

public class SystemTtsEngine implements TtsEngine {
    private static String TAG = "TTSHelper";
    private static String IFLYTEK_SUITE_PACKAGE = "com.iflytek.speechsuite";
    private static String IFLYTEK_CLOUD_PACKAGE = "com.iflytek.speechcloud";
    private static String BAIDU_TTS_PACKAGE = "com.baidu.duersdk.opensdk";
    private static String GOOGLE_TTS_PACKAGE = "com.google.android.tts";
    private static String BROWSER_DOWNLOAD_URL = "https://voice-app.example/assets/generate/1647920639158.html";
    private static String UTTERANCE_ID = "voice_tts";
    private TextToSpeech engine;
    /**
     * Stays false until onInit succeeds with a usable language, so early or failed setups never
     * queue speech.
     */
    private boolean engineReady = false;
    private TtsCallback callback;
    private TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            Log.d(TAG, "onInit: status:" + status);
            if (status == TextToSpeech.SUCCESS) {
                // Any available code (language, country or variant) marks the engine ready;
                // missing data or an unsupported language leaves speak on its immediate
                // onComplete path.
                int result = engine.setLanguage(Locale.CHINESE);
                engineReady = result >= TextToSpeech.LANG_AVAILABLE;
                Log.d(TAG, "onInit: result:" + result);
                // Pitch and rate are multipliers of the normal 1.0 and are applied even when the
                // language check failed.
                engine.setPitch(1.5f);
                engine.setSpeechRate(1.3f);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d(TAG, "onInit: result:" + result + "--not support TTS");
                }
            } else {
                Log.d(TAG, "onInit: engine init failed");
            }
        }
    };

    /**
     * Both onError and onDone map to onComplete, so callers see one completion signal for either
     * outcome.
     */
    private UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            if (callback != null) {
                callback.onStart();
            }
            Log.d(TAG, "onStart: "+utteranceId);
        }

        @Override
        public void onError(String utteranceId) {
            if (callback != null) {
                callback.onComplete();
            }
            Log.d(TAG, "onError: "+utteranceId);
        }

        @Override
        public void onDone(String utteranceId) {
            if (callback != null) {
                callback.onComplete();
            }
            Log.d(TAG, "onDone: "+utteranceId);
        }
    };

    /**
     * Empty: the platform TextToSpeech has no pause or resume, so these calls have no effect.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void speak(String msg, TtsCallback callback) {
        // The previous callback is kept so it can still be completed when this call cuts its
        // utterance off.
        TtsCallback previous = this.callback;
        this.callback=callback;
        try {
            Log.d(TAG, "speak: engineStatus:"+engineReady+"  msg:"+msg);
            if (engine == null || TextUtils.isEmpty(msg)) {
                return;
            }
            if (engineReady) {
                Bundle bundle = new Bundle();
                // Full volume on the platform's 0 to 1 scale for this utterance.
                bundle.putFloat("volume", 1f);
                // QUEUE_FLUSH drops the utterance still playing without calling onDone, so its
                // caller gets onComplete here instead.
                if (previous != null && engine.isSpeaking()) {
                    previous.onComplete();
                }
                // Every call uses the same utterance id, so the listener cannot tell utterances
                // apart and relies on the current callback field.
                engine.speak(msg, TextToSpeech.QUEUE_FLUSH, bundle, UTTERANCE_ID);
            } else {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Assigns the engine field as a side effect, which init relies on. Returns true only when the
     * default engine name is non-empty, and logs each installed engine.
     */
    public boolean checkDefaultEngine(Context context) {
        engine = new TextToSpeech(context, initListener);
        engine.setOnUtteranceProgressListener(progressListener);
        String defaultEngine = engine.getDefaultEngine();
        List<TextToSpeech.EngineInfo> engines = engine.getEngines();
        boolean has = !TextUtils.isEmpty(defaultEngine);
        Log.d(TAG, "checkTTSEngine: defaultEngine:" + defaultEngine);
        for (TextToSpeech.EngineInfo info : engines) {
            Log.d(TAG, "checkTTSEngine: EngineInfo:" + info.toString());
        }
        return has;
    }


    /**
     * Returns whether the package was installed before any action. When it is missing, a browser
     * chooser opens the download page and VoiceService is stopped; if no activity can handle the
     * intent, only a toast is shown.
     */
    public boolean downloadEngineIfMissing(Context context) {
        boolean hasEngine = isCloudEngineInstalled(context);
        try {
            if (!hasEngine) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(BROWSER_DOWNLOAD_URL);
                intent.setData(uri);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    stopVoiceService(context);
                } else {
                    Log.d(TAG, "downloadEngineByBrowser: 链接错误或未安装浏览器");
                    Toast.makeText(context.getApplicationContext(), "链接错误或未安装浏览器", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasEngine;
    }

    /**
     * Linear scan of installed packages for an exact match on IFLYTEK_CLOUD_PACKAGE.
     */
    public boolean isCloudEngineInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(IFLYTEK_CLOUD_PACKAGE)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void init(Context context) {
        // With no default engine, the first instance is shut down and a new one is bound to
        // IFLYTEK_CLOUD_PACKAGE; its own onInit sets engineReady again.
        if (!checkDefaultEngine(context)) {
            engine.shutdown();
            engine = new TextToSpeech(context, initListener, IFLYTEK_CLOUD_PACKAGE);
        }
        // Set again because the replacement instance does not inherit the listener set in
        // checkDefaultEngine.
        engine.setOnUtteranceProgressListener(progressListener);
    }

    public void stopVoiceService(Context context) {
        Intent intent = new Intent(context, VoiceService.class);
        context.stopService(intent);
    }

    @Override
    public void release() {
        try {
            if (engine != null) {
                engine.stop();
                engine.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while speaking; stop does not trigger onDone, so the callback is completed here
     * directly.
     */
    @Override
    public void stop() {
        try {
            if (engine != null && engine.isSpeaking()) {
                engine.stop();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
