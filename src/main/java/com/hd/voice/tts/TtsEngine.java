/*
 * Operations every speech engine implements, with init receiving the Context.
 */
package com.hd.voice.tts;

import android.content.Context;

public interface TtsEngine {
    void resume();
    void release();
    void stop();
    void pause();
    void speak(String msg, TtsCallback callback);
    void init(Context context);
}
