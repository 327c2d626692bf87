/*
 * Receives start and completion notices for an utterance from engines.
 */
package com.hd.voice.tts;

public interface TtsCallback {
    void onStart();
    void onComplete();
}
