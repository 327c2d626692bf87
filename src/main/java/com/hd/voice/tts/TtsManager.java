/*
 * Lazily created singleton that implements TtsEngine by forwarding every call to a delegate
 * engine, which init sets to an IflyTtsEngine. Around each speak it raises the music stream to its
 * maximum and restores the saved volume when the wrapped callback completes. volumeRaised makes
 * sure only the level before the first raise is saved. The download and service helpers act only
 * when the delegate is a SystemTtsEngine.
 */
package com.hd.voice.tts;

import android.content.Context;
import android.media.AudioManager;

public class TtsManager implements TtsEngine {

    private TtsEngine delegate;
    /**
     * volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TtsManager instance;
    private AudioManager audioManager;
    private int savedVolume;
    private boolean volumeRaised;

    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    private void maximizeVolume() {
        try {
            if (audioManager != null) {
                // Saving only on the first raise keeps the user's level. For example, at volume 5
                // of 15 the first speak saves 5 and sets 15; a second speak before completion
                // leaves 5 saved, and completion restores 5.
                if (!volumeRaised) {
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    volumeRaised = true;
                }
                int targetVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreVolume() {
        try {
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                // Clearing the flag lets the next speak save the current level again.
                volumeRaised = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void speak(String msg, TtsCallback callback) {
        if (delegate != null) {
            maximizeVolume();
            // The wrapper forwards each event and restores the volume after the caller's
            // onComplete has run.
            delegate.speak(msg, new TtsCallback() {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onComplete() {
                    callback.onComplete();
                    restoreVolume();
                }
            });
        } else {
            // Without a delegate, the caller gets an immediate completion and no volume change
            // happens.
            callback.onComplete();
        }
    }

    public boolean downloadEngineByBrowser(Context context) {
        if (delegate != null && delegate instanceof SystemTtsEngine) {
            SystemTtsEngine engine = (SystemTtsEngine) delegate;
            engine.downloadEngineIfMissing(context);
        }
        return false;
    }

    public void stopEngineService(Context context) {
        if (delegate != null && delegate instanceof SystemTtsEngine) {
            SystemTtsEngine engine = (SystemTtsEngine) delegate;
            engine.stopVoiceService(context);
        }
    }

    @Override
    public void init(Context context) {
        // The volume helpers do nothing until this AudioManager is set.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        delegate = new IflyTtsEngine();
        // The delegate needs the Context before any speak, because IflyTtsEngine uses it for
        // permissions and file paths.
        delegate.init(context);
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }
}
